package app.util2

import errors.ErrorInfo

/**
 * A result with its status: the data on success, the error (an ErrorInfo, a Throwable or a
 * message) otherwise. flag is the caller's own marker.
 */
class Resource<out T> @JvmOverloads constructor(
    val status: ResourceStatus,
    val data: T?,
    error: Any? = null,
    val message: String = "",
    val flag: Boolean = false
) {
    val exception: ErrorInfo? = when (error) {
        null -> null
        is ErrorInfo -> error
        is Throwable -> ErrorInfo(error)
        else -> ErrorInfo(error.toString())
    }

    /** False when the server refused the member's session (HTTP 401). */
    val isValidSession: Boolean
        get() = (exception?.cause as? retrofit2.HttpException)?.code() != 401

    override fun toString() = "Resource(status=$status, data=$data, message=$message)"
}
