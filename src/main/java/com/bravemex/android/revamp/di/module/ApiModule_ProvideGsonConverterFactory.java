/*
 * Supplies the GsonConverterFactory that ApiModule makes from a Gson. get() resolves the Gson
 * through gsonProvider and routes it through the static provideGsonConverter, which callers that
 * already hold a Gson can call directly without the provider.
 */
package com.bravemex.android.revamp.di.module;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;

public final class ApiModule_ProvideGsonConverterFactory implements Factory {
  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideGsonConverterFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static ApiModule_ProvideGsonConverterFactory create(Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideGsonConverterFactory(gsonProvider);
  }

  public static GsonConverterFactory provideGsonConverter(Gson gson) {
    GsonConverterFactory factory = ApiModule.INSTANCE.provideGsonConverter(gson);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNull(factory);
    return factory;
  }

  @Override
  public GsonConverterFactory get() {
    return provideGsonConverter(gsonProvider.get());
  }
}
