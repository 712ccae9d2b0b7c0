/*
 * Sends the request, and if the response's Cache-Control is missing or contains no-store,
 * no-cache, must-revalidate or max-stale=0, sends it again with a request directive accepting
 * cached data up to one day stale.
 */
package api

import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        val cacheControl = response.header("Cache-Control")

        if (cacheControl == null || cacheControl.contains("no-store") || cacheControl.contains(
                "no-cache"
            ) ||
            cacheControl.contains("must-revalidate") || cacheControl.contains("max-stale=0")
        ) {
            val cacheControl = CacheControl.Builder()
                .maxStale(1, TimeUnit.DAYS)
                .build()

            val newRequest = request.newBuilder()
                .cacheControl(cacheControl)
                .build()
            // The first response must be closed before its replacement is fetched, or its body and
            // connection stay held.
            response.close()
            response = chain.proceed(newRequest)
        }
        return response
    }
}
