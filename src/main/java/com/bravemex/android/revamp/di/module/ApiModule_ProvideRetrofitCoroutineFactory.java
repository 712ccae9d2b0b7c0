/*
 * Supplies a Retrofit that ApiModule assembles from an OkHttpClient and a GsonConverterFactory
 * through provideRetrofitCoroutine. Both inputs are held as providers and resolved only when get()
 * runs, then passed to the static provideRetrofitCoroutine, which null-checks the module's result.
 */
package com.bravemex.android.revamp.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;

public final class ApiModule_ProvideRetrofitCoroutineFactory implements Factory {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public ApiModule_ProvideRetrofitCoroutineFactory(Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  public static ApiModule_ProvideRetrofitCoroutineFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new ApiModule_ProvideRetrofitCoroutineFactory(clientProvider, gsonConverterFactoryProvider);
  }

  public static Retrofit provideRetrofitCoroutine(OkHttpClient client,
      GsonConverterFactory gsonConverterFactory) {
    Retrofit retrofit = ApiModule.INSTANCE.provideRetrofitCoroutine(client, gsonConverterFactory);
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }

  @Override
  public Retrofit get() {
    // Each get() takes fresh values from both providers and calls the module again. This factory
    // caches nothing, so any sharing depends on the providers and the module.
    return provideRetrofitCoroutine(clientProvider.get(), gsonConverterFactoryProvider.get());
  }
}
