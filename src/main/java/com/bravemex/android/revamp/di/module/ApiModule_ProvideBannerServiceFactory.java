/*
 * Produces a BannerService by passing a Retrofit instance to
 * ApiModule.INSTANCE.provideBannerService, and throws a NullPointerException if that returns null.
 */
package com.bravemex.android.revamp.di.module;

import banner.BannerService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class ApiModule_ProvideBannerServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideBannerServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideBannerServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideBannerServiceFactory(retrofitProvider);
  }

  public static BannerService provideBannerService(Retrofit retrofit) {
    BannerService service = ApiModule.INSTANCE.provideBannerService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }

  @Override
  public BannerService get() {
    // Asks the Retrofit provider again on each call. This class stores no result, so any reuse has
    // to come from the provider or the module.
    return provideBannerService(retrofitProvider.get());
  }
}
