/*
 * Assembles an OkHttpClient from four interceptors and an okhttp3 Cache by handing them to
 * ApiModule.INSTANCE.provideClientCache. The constructor only stores providers, so nothing is
 * built until get() runs. Each get() then resolves all five dependencies and asks the module for a
 * client. checkNotNull turns a null client into a NullPointerException at this point.
 */
package com.bravemex.android.revamp.di.module;

import api.AuthHeaderInterceptor;
import api.ErrorInterceptor;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;

public final class ApiModule_ProvideClientCacheFactory implements Factory {
  /**
   * The five provider fields are stored in the same order as the module method's parameters, and
   * get() passes them through in that order.
   */
  private final Provider<StethoInterceptor> stethoInterceptorProvider;

  private final Provider<AuthHeaderInterceptor> headerInterceptorProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  public ApiModule_ProvideClientCacheFactory(Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<AuthHeaderInterceptor> headerInterceptorProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Cache> cacheProvider) {
    this.stethoInterceptorProvider = stethoInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  public static ApiModule_ProvideClientCacheFactory create(
      Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<AuthHeaderInterceptor> headerInterceptorProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Cache> cacheProvider) {
    return new ApiModule_ProvideClientCacheFactory(stethoInterceptorProvider, headerInterceptorProvider, errorInterceptorProvider, httpLoggingInterceptorProvider, cacheProvider);
  }

  /**
   * Takes the same four interceptors as provideClient plus a Cache. Callers that already hold the
   * objects can build a client here without creating the factory.
   */
  public static OkHttpClient provideClientCache(StethoInterceptor stethoInterceptor,
      AuthHeaderInterceptor headerInterceptor, ErrorInterceptor errorInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor, Cache cache) {
    OkHttpClient client = ApiModule.INSTANCE.provideClientCache(stethoInterceptor, headerInterceptor, errorInterceptor, httpLoggingInterceptor, cache);
    Preconditions.checkNotNull(client);
    return client;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the providers are queried in this order: Stetho,
    // header, error, logging, then cache. All five are resolved again on every call, and this
    // class reuses nothing.
    return provideClientCache(stethoInterceptorProvider.get(), headerInterceptorProvider.get(), errorInterceptorProvider.get(), httpLoggingInterceptorProvider.get(), cacheProvider.get());
  }
}
