/*
 * Turns network failures and unsuccessful HTTP responses into the app's own exception types. A
 * response outside 200..299 is read for its first error text and thrown as HttpErrorException. The
 * catch then maps whatever was thrown, including failures while reading that error body.
 */
package api

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class ErrorInterceptor @Inject constructor(private val gson: Gson): Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {

            val request = chain.request()
            val response = chain.proceed(request)

            if (!response.isSuccessful) {
                val errorMessage = parseErrorMessage(response.body)
                throw HttpErrorException(response.code, errorMessage)
            }

            response
        } catch (e: Throwable) {
            // Order matters: timeout and connect exceptions are IOExceptions, so they must come
            // before the IOException branch, and a malformed error body lands in
            // JsonParseException.
            when (e) {
                is SocketTimeoutException -> throw NetworkTimeoutException.instance
                is ConnectException -> throw NetworkTimeoutException.instance
                is HttpErrorException -> throw e
                is IOException -> throw IoFailureException.instance
                is JsonSyntaxException -> throw JsonParseException.instance
                else -> throw UnknownError(e)
            }
        }
    }

    /**
     * Returns "" when the body is null, data is absent or errors is empty.
     */
    private fun parseErrorMessage(body: ResponseBody?): String {
        val errorType= object : TypeToken<ApiResponse<ErrorResponse>>() {}.type
        if (body == null) return ""
        val erres: ApiResponse<ErrorResponse>? = gson.fromJson(body.string(), errorType)
        val res=erres?.data
        return res?.errors?.getOrNull(0) ?:""
    }
}
