/*
 * Supplies a ZineApi that ApiModule creates from a Retrofit. get() obtains the Retrofit from
 * retrofitProvider and passes it to the static provideZineService, which asks the module for the
 * ZineApi and checks it for null.
 */
package com.bravemex.android.revamp.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.selrodex.api.ZineApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class ApiModule_ProvideZineServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideZineServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideZineServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideZineServiceFactory(retrofitProvider);
  }

  public static ZineApi provideZineService(Retrofit retrofit) {
    ZineApi zineApi = ApiModule.INSTANCE.provideZineService(retrofit);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNull(zineApi);
    return zineApi;
  }

  @Override
  public ZineApi get() {
    return provideZineService(retrofitProvider.get());
  }
}
