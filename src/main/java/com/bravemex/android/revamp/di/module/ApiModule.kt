/*
 * Dagger providers for the networking stack: one Gson instance feeds the converter factory, four
 * interceptors feed two OkHttp clients, and the clients feed three Retrofit instances. The unnamed
 * client and Retrofit are the defaults. The "cache" pair adds a 10 MiB disk cache and two cache
 * interceptors, and the "coroutine" Retrofit reuses the default client without an RxJava call
 * adapter. Every service interface below is created from the unnamed Retrofit, so all of them go
 * through the default client. Every binding is a singleton, built once per component.
 */
package com.bravemex.android.revamp.di.module

import android.content.Context
import api.AuthHeaderInterceptor
import api.CacheInterceptor
import api.ErrorInterceptor
import api.OfflineCacheInterceptor
import api.newspaper.NewspaperService
import app.api.AppLinkService
import app.config.ConfigApi
import app.library.data.LibraryApi
import app.notification.NotificationApi
import app.venture.api.VentureApi
import app.voucher.model.VoucherService
import app.selrodex.api.ZineApi
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import member.MemberService
import metadata.MetadataService
import hotspot.HotspotApi
import purchase.PurchaseService
import subscription.SubscriptionApi
import network.api.VersionApi
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import alvinor.api.AlvinorApi
import prime.api.PrimeApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import banner.BannerService
import bookapi.BookService
import app.service.BookmarkService
import device.DeviceService

@Module
object ApiModule {

    /**
     * The default Retrofit: the unnamed client plus the RxJava2 call adapter and the shared Gson
     * converter.
     */
    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, factory: GsonConverterFactory): Retrofit {
        // The base URL comes from the reader.api.url system property when it is set, otherwise
        // from a fixed default; the same lookup is repeated in the other two Retrofit builders, so
        // changing one means changing all three.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("reader.api.url") ?: "https://api.reader.example")
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(factory)
            .build()
    }

    @Provides
    @Singleton
    @Named("cache")
    fun provideRetrofitCache(
        @Named("cache") client: OkHttpClient, gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        // Uses the "cache" client, so calls through services built from this Retrofit can be
        // answered from the disk cache.
        return Retrofit.Builder().baseUrl(System.getProperty("reader.api.url") ?: "https://api.reader.example")
            .client(client)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    @Named("coroutine")
    fun provideRetrofitCoroutine(client: OkHttpClient, gsonConverterFactory: GsonConverterFactory): Retrofit {
      // No call adapter factory is added, so service interfaces built from this instance can use
      // only Retrofit's built-in return types such as Call, not RxJava2 types.
      return Retrofit.Builder().baseUrl(System.getProperty("reader.api.url") ?: "https://api.reader.example")
          .client(client)
          .addConverterFactory(gsonConverterFactory)
          .build()
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // Default Gson settings; the same instance is shared by the converter factory and
        // ErrorInterceptor.
        return GsonBuilder().create()
    }

    @Provides
    @Singleton
    fun provideGsonConverter(gson: Gson): GsonConverterFactory {
        return GsonConverterFactory.create(gson)
    }

    @Provides
    @Singleton
    fun provideStethoInterceptor(): StethoInterceptor {
        return StethoInterceptor()
    }

    @Provides
    @Singleton
    fun provideApiHeaderInterceptor(): AuthHeaderInterceptor {
        return AuthHeaderInterceptor()
    }

    @Provides
    @Singleton
    fun provideErrorInterceptor(gson: Gson): ErrorInterceptor {
        return ErrorInterceptor(gson)
    }

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // NONE logs nothing, so this interceptor sits in both clients but produces no output
            // unless the level is changed here.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    @Provides
    @Singleton
    fun provideClient(
        stethoInterceptor: StethoInterceptor,
        headerInterceptor: AuthHeaderInterceptor,
        errorInterceptor: ErrorInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // Application interceptors run in the order added, so AuthHeaderInterceptor handles the
        // request before ErrorInterceptor and the logger. Stetho is a network interceptor, so it
        // runs after all of them, once per actual network call. Connect and read timeouts are 120
        // seconds each.
        return OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(errorInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .addNetworkInterceptor(stethoInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideCache(context: Context): Cache {
        HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
        // 10L * 1024 * 1024 is 10,485,760 bytes (10 MiB), stored in offlineCache under the app's
        // cache directory.
        val dir = File(context.cacheDir, "offlineCache")
        return Cache(dir, 10L * 1024 * 1024)
    }

    @Provides
    @Singleton
    @Named("cache")
    fun provideClientCache(
        stethoInterceptor: StethoInterceptor,
        headerInterceptor: AuthHeaderInterceptor,
        errorInterceptor: ErrorInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        cache:Cache
    ): OkHttpClient {
        // Same timeouts and Stetho network interceptor as the default client. Here the logger runs
        // first, then the header and error interceptors, then CacheInterceptor and
        // OfflineCacheInterceptor. All of these application interceptors run before OkHttp's own
        // cache lookup.
        return OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(headerInterceptor)
            .addInterceptor(errorInterceptor)
            .addInterceptor(CacheInterceptor())
            .addInterceptor(OfflineCacheInterceptor())
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .addNetworkInterceptor(stethoInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideHotspotService(retrofit: Retrofit): HotspotApi {
        // Each service provider turns an interface into a Retrofit proxy from the unnamed
        // instance; adding a service means adding one more provider of this shape.
        return retrofit.create(HotspotApi::class.java)
    }

    @Provides
    @Singleton
    fun provideBannerService(retrofit: Retrofit): BannerService {
        return retrofit.create(BannerService::class.java)
    }

    @Provides
    @Singleton
    fun provideDeviceService(retrofit: Retrofit): DeviceService {
        return retrofit.create(DeviceService::class.java)
    }

    @Provides
    @Singleton
    fun provideMemberService(retrofit: Retrofit): MemberService {
        return retrofit.create(MemberService::class.java)
    }

    @Provides
    @Singleton
    fun provideNewspaperService(retrofit: Retrofit): NewspaperService {
        return retrofit.create(NewspaperService::class.java)
    }

    @Provides
    @Singleton
    fun providePurchaseService(retrofit: Retrofit): PurchaseService {
        return retrofit.create(PurchaseService::class.java)
    }

    @Provides
    @Singleton
    fun provideBookRepository(retrofit: Retrofit): BookService {
        return retrofit.create(BookService::class.java)
    }

    @Provides
    @Singleton
    fun provideMetadata(retrofit: Retrofit): MetadataService {
        return retrofit.create(MetadataService::class.java)
    }

    @Provides
    @Singleton
    fun provideNotificationService(retrofit: Retrofit): NotificationApi {
        return retrofit.create(NotificationApi::class.java)
    }

    @Provides
    @Singleton
    fun providePrimService(retrofit: Retrofit): PrimeApi {
        return retrofit.create(PrimeApi::class.java)
    }

    @Provides
    @Singleton
    fun provideLibraryService(retrofit: Retrofit): LibraryApi {
        return retrofit.create(LibraryApi::class.java)
    }

    @Provides
    @Singleton
    fun provideSubscriptionService(retrofit: Retrofit): SubscriptionApi {
        return retrofit.create(SubscriptionApi::class.java)
    }

    @Provides
    @Singleton
    fun provideVentureService(retrofit: Retrofit): VentureApi {
        return retrofit.create(VentureApi::class.java)
    }

    @Provides
    @Singleton
    fun provideVoucherService(retrofit: Retrofit): VoucherService {
        return retrofit.create(VoucherService::class.java)
    }

    @Provides
    @Singleton
    fun provideBookmarkService(retrofit: Retrofit): BookmarkService {
        return retrofit.create(BookmarkService::class.java)
    }

    @Provides
    @Singleton
    fun provideDeeplinkService(retrofit: Retrofit): AppLinkService {
        return retrofit.create(AppLinkService::class.java)
    }

    @Provides
    @Singleton
    fun provideZineService(retrofit: Retrofit): ZineApi {
        return retrofit.create(ZineApi::class.java)
    }

    @Provides
    @Singleton
    fun provideConfigService(retrofit: Retrofit): ConfigApi {
        return retrofit.create(ConfigApi::class.java)
    }

    @Provides
    @Singleton
    fun provideVersionService(retrofit: Retrofit): VersionApi {
        return retrofit.create(VersionApi::class.java)
    }

    @Provides
    @Singleton
    fun provideAlvinorService(retrofit: Retrofit): AlvinorApi {
        return retrofit.create(AlvinorApi::class.java)
    }
}
