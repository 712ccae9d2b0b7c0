/*
 * Builds the Retrofit client for API calls: Gson converts bodies, RxJava2 adapts calls, and
 * AuthHeaderInterceptor runs before ErrorInterceptor, so errors are mapped on requests that
 * already carry headers.
 */
package api

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    fun createRetrofit(): Retrofit {

        // The setting reader.api.url points the client elsewhere (the tests' stand-in server).
        val newURL = System.getProperty("reader.api.url") ?: "https://api.service.example"

        // Each call makes a new OkHttpClient, and a base URL that has a path must end in a slash
        // or Retrofit throws.
        val retrofit = Retrofit.Builder()
            .baseUrl(newURL)
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(AuthHeaderInterceptor())
                    .addInterceptor(ErrorInterceptor(GsonBuilder().create()))
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .build()
            )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(
                GsonConverterFactory.create(GsonBuilder().create())
            )
            .build()
        return retrofit
    }

}
