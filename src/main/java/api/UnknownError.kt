/*
 * ApiError wrapping a throwable; ErrorInterceptor uses it for failures with no specific mapping.
 */
package api

data class UnknownError(
    val throwable: Throwable
) : ApiError()
