package com.bravemex.android.revamp.di.module;

import dagger.internal.Preconditions;

import alvinor.api.AlvinorApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;

/**
 * Builds a AlvinorApi from a Retrofit. Every get() calls retrofitProvider.get() and then ApiModule,
 * so no AlvinorApi is reused by this factory itself.
 */
public final class ApiModule_ProvideAlvinorServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAlvinorServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideAlvinorServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAlvinorServiceFactory(retrofitProvider);
  }

  public static AlvinorApi provideAlvinorService(Retrofit retrofit) {
    AlvinorApi alvinorApi = ApiModule.INSTANCE.provideAlvinorService(retrofit);
    Preconditions.checkNotNull(alvinorApi);
    return alvinorApi;
  }

  @Override
  public AlvinorApi get() {
    return provideAlvinorService(retrofitProvider.get());
  }
}
