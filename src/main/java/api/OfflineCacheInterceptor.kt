/*
 * Tries the network first; if that throws, it retries once, asking only for a cached response at
 * most one day stale.
 */
package api

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class OfflineCacheInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response
        try {
            response = chain.proceed(chain.request())
        } catch (e: Exception) {
            val cacheControl = CacheControl.Builder()
                .onlyIfCached()
                .maxStale(1, TimeUnit.DAYS)
                .build()

            val newRequest = chain.request().newBuilder()
                .cacheControl(cacheControl)
                .build()
            response = chain.proceed(newRequest)
        }
        return response
    }
}
