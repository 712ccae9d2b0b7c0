/*
 * Supplies a DeviceService by passing Retrofit to ApiModule.INSTANCE.provideDeviceService; a null
 * result stops with a NullPointerException.
 */
package com.bravemex.android.revamp.di.module;

import device.DeviceService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class ApiModule_ProvideDeviceServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideDeviceServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideDeviceServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideDeviceServiceFactory(retrofitProvider);
  }

  public static DeviceService provideDeviceService(Retrofit retrofit) {
    DeviceService service = ApiModule.INSTANCE.provideDeviceService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }

  @Override
  public DeviceService get() {
    // Retrofit is requested only here, at call time. Every get() repeats the module call, and no
    // service is stored in this class.
    return provideDeviceService(retrofitProvider.get());
  }
}
