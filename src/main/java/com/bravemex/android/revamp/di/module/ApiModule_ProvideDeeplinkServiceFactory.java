/*
 * Yields an AppLinkService by giving Retrofit to ApiModule.INSTANCE.provideDeeplinkService,
 * rejecting a null result with a NullPointerException.
 */
package com.bravemex.android.revamp.di.module;

import app.api.AppLinkService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class ApiModule_ProvideDeeplinkServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideDeeplinkServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideDeeplinkServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideDeeplinkServiceFactory(retrofitProvider);
  }

  public static AppLinkService provideDeeplinkService(Retrofit retrofit) {
    AppLinkService service = ApiModule.INSTANCE.provideDeeplinkService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }

  @Override
  public AppLinkService get() {
    // Each call resolves Retrofit anew and delegates to the static method, so the direct and
    // provider-based paths share one null check.
    return provideDeeplinkService(retrofitProvider.get());
  }
}
