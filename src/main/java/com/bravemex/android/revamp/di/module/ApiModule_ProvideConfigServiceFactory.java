/*
 * Creates a ConfigApi from Retrofit through ApiModule.INSTANCE.provideConfigService and throws a
 * NullPointerException if the module yields null.
 */
package com.bravemex.android.revamp.di.module;

import app.config.ConfigApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class ApiModule_ProvideConfigServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideConfigServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideConfigServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideConfigServiceFactory(retrofitProvider);
  }

  public static ConfigApi provideConfigService(Retrofit retrofit) {
    ConfigApi service = ApiModule.INSTANCE.provideConfigService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }

  @Override
  public ConfigApi get() {
    // Retrofit is fetched from its provider on each get(), so this factory depends on that
    // provider for reuse rather than holding an instance.
    return provideConfigService(retrofitProvider.get());
  }
}
