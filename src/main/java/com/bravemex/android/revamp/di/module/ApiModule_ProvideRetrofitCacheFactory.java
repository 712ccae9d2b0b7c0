/*
 * Supplies a Retrofit that ApiModule builds from an OkHttpClient and a GsonConverterFactory. The
 * two inputs come from separate providers, and get() resolves both before calling the static
 * provideRetrofitCache, which asks the module for the Retrofit and rejects a null result.
 */
package com.bravemex.android.revamp.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;

public final class ApiModule_ProvideRetrofitCacheFactory implements Factory {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public ApiModule_ProvideRetrofitCacheFactory(Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  public static ApiModule_ProvideRetrofitCacheFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new ApiModule_ProvideRetrofitCacheFactory(clientProvider, gsonConverterFactoryProvider);
  }

  public static Retrofit provideRetrofitCache(OkHttpClient client,
      GsonConverterFactory gsonConverterFactory) {
    Retrofit retrofit = ApiModule.INSTANCE.provideRetrofitCache(client, gsonConverterFactory);
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client provider runs before the converter
    // provider; if the client provider throws, the converter provider is never called.
    return provideRetrofitCache(clientProvider.get(), gsonConverterFactoryProvider.get());
  }
}
