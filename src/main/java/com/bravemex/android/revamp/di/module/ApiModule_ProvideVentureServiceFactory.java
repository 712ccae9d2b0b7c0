/*
 * Supplies a VentureApi that ApiModule makes from a Retrofit. The factory stores only a Retrofit
 * provider, which get() resolves and passes to the static provideVentureService; that method
 * delegates to the module and null-checks the result.
 */
package com.bravemex.android.revamp.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.venture.api.VentureApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class ApiModule_ProvideVentureServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVentureServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideVentureServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVentureServiceFactory(retrofitProvider);
  }

  public static VentureApi provideVentureService(Retrofit retrofit) {
    VentureApi ventureApi = ApiModule.INSTANCE.provideVentureService(retrofit);
    Preconditions.checkNotNull(ventureApi);
    return ventureApi;
  }

  @Override
  public VentureApi get() {
    // Resolves the Retrofit anew each time, then calls the module again.
    return provideVentureService(retrofitProvider.get());
  }
}
