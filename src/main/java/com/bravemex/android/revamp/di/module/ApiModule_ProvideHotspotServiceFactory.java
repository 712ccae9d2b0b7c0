/*
 * Supplies a HotspotApi that ApiModule makes from a Retrofit. get() first resolves the Retrofit
 * from retrofitProvider, then calls the static provideHotspotService, which null-checks the
 * module's result before returning it.
 */
package com.bravemex.android.revamp.di.module;

import hotspot.HotspotApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class ApiModule_ProvideHotspotServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideHotspotServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideHotspotServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideHotspotServiceFactory(retrofitProvider);
  }

  public static HotspotApi provideHotspotService(Retrofit retrofit) {
    HotspotApi hotspotApi = ApiModule.INSTANCE.provideHotspotService(retrofit);
    Preconditions.checkNotNull(hotspotApi);
    return hotspotApi;
  }

  @Override
  public HotspotApi get() {
    // An exception from retrofitProvider.get() propagates before ApiModule is called.
    return provideHotspotService(retrofitProvider.get());
  }
}
