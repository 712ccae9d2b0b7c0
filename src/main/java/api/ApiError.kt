/*
 * Error types that a failed call is turned into, all IOExceptions so that I/O code paths can throw
 * them. HttpErrorException carries the HTTP status. The other three have fixed Indonesian messages
 * and a single shared instance each.
 */
package api

import java.io.IOException

/**
 * The failures ErrorInterceptor maps a call's error onto.
 */
abstract class ApiError(message: String? = null) : IOException(message)

/**
 * code is the HTTP status the server returned, such as 404.
 */
class HttpErrorException(val code: Int, message: String) : ApiError(message)

class NetworkTimeoutException : ApiError("Koneksi terputus") {
    companion object {
        /**
         * One shared instance; its stack trace records where it was created, not where it is
         * thrown.
         */
        @JvmField
        val instance = NetworkTimeoutException()
    }
}

class IoFailureException : ApiError("Gagal membaca data") {
    companion object {
        @JvmField
        val instance = IoFailureException()
    }
}

class JsonParseException : ApiError("Data tidak dapat dibaca") {
    companion object {
        @JvmField
        val instance = JsonParseException()
    }
}
