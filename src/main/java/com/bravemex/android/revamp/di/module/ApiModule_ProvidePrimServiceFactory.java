/*
 * Supplies a PrimeApi that ApiModule makes from a Retrofit. get() resolves the Retrofit through
 * retrofitProvider and passes it to the static providePrimService, which calls the module and
 * verifies that the result is not null.
 */
package com.bravemex.android.revamp.di.module;

import dagger.internal.Preconditions;

import prime.api.PrimeApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class ApiModule_ProvidePrimServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePrimServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvidePrimServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePrimServiceFactory(retrofitProvider);
  }

  public static PrimeApi providePrimService(Retrofit retrofit) {
    PrimeApi primeApi = ApiModule.INSTANCE.providePrimService(retrofit);
    // Throws NullPointerException when the module yields null.
    Preconditions.checkNotNull(primeApi);
    return primeApi;
  }

  @Override
  public PrimeApi get() {
    return providePrimService(retrofitProvider.get());
  }
}
