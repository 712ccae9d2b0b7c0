/*
 * Supplies a Retrofit that ApiModule builds from an OkHttpClient and a GsonConverterFactory. get()
 * resolves the client and then the converter from their providers and passes both to the static
 * provideRetrofit, which returns the module's Retrofit after a null check.
 */
package com.bravemex.android.revamp.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;

public final class ApiModule_ProvideRetrofitFactory implements Factory {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> gsonConverterProvider;

  public ApiModule_ProvideRetrofitFactory(Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterProvider) {
    this.clientProvider = clientProvider;
    this.gsonConverterProvider = gsonConverterProvider;
  }

  public static ApiModule_ProvideRetrofitFactory create(Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterProvider) {
    return new ApiModule_ProvideRetrofitFactory(clientProvider, gsonConverterProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient client,
      GsonConverterFactory gsonConverter) {
    Retrofit retrofit = ApiModule.INSTANCE.provideRetrofit(client, gsonConverter);
    // A null from the module becomes a NullPointerException here.
    Preconditions.checkNotNull(retrofit);
    return retrofit;
  }

  @Override
  public Retrofit get() {
    // Both providers are consulted again on every call.
    return provideRetrofit(clientProvider.get(), gsonConverterProvider.get());
  }
}
