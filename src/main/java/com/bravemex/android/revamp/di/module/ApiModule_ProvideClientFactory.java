/*
 * Builds an OkHttpClient from a StethoInterceptor, an AuthHeaderInterceptor, an ErrorInterceptor
 * and an HttpLoggingInterceptor by passing them to ApiModule.INSTANCE.provideClient. Unlike the
 * cache-aware variant, it takes no okhttp3 Cache. Dependencies are held as providers and are
 * resolved only when get() is called.
 */
package com.bravemex.android.revamp.di.module;

import api.AuthHeaderInterceptor;
import api.ErrorInterceptor;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;

public final class ApiModule_ProvideClientFactory implements Factory {
  private final Provider<StethoInterceptor> stethoInterceptorProvider;

  private final Provider<AuthHeaderInterceptor> headerInterceptorProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * The constructor only records the providers and calls none of them, so building the factory
   * triggers no interceptor creation.
   */
  public ApiModule_ProvideClientFactory(Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<AuthHeaderInterceptor> headerInterceptorProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.stethoInterceptorProvider = stethoInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  public static ApiModule_ProvideClientFactory create(
      Provider<StethoInterceptor> stethoInterceptorProvider,
      Provider<AuthHeaderInterceptor> headerInterceptorProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new ApiModule_ProvideClientFactory(stethoInterceptorProvider, headerInterceptorProvider, errorInterceptorProvider, httpLoggingInterceptorProvider);
  }

  /**
   * Static so that a caller holding the four interceptors can get a client directly. A null from
   * the module throws a NullPointerException here.
   */
  public static OkHttpClient provideClient(StethoInterceptor stethoInterceptor,
      AuthHeaderInterceptor headerInterceptor, ErrorInterceptor errorInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    OkHttpClient client = ApiModule.INSTANCE.provideClient(stethoInterceptor, headerInterceptor, errorInterceptor, httpLoggingInterceptor);
    Preconditions.checkNotNull(client);
    return client;
  }

  @Override
  public OkHttpClient get() {
    // The four providers are asked in argument order on every call, and the module builds a client
    // each time; this factory caches nothing itself.
    return provideClient(stethoInterceptorProvider.get(), headerInterceptorProvider.get(), errorInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }
}
