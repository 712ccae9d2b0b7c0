// Placeholder until P0 brings errors/ErrorInfo
package errors

open class ErrorInfo : Exception {
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause?.message, cause)
}
