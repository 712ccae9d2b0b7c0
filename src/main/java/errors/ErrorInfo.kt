package errors

/**
 * The error a Resource carries: a message, and the throwable it came from if any.
 */
open class ErrorInfo(val msg: String?, cause: Throwable? = null) : Exception(msg, cause) {
    constructor(cause: Throwable) : this(cause.message, cause)
}
