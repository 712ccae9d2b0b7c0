/*
 * Adapts RepositoryModule.provideDeviceRepository to a Factory. On each get() call a DeviceService
 * comes from its provider, and the resulting ConfigDeviceSource is null-checked before it is
 * returned.
 */
package com.bravemex.android.revamp.di.module;

import app.data.remote.ConfigDeviceSource;

import device.DeviceService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideDeviceRepositoryFactory implements Factory {
  private final Provider<DeviceService> deviceServiceProvider;

  public RepositoryModule_ProvideDeviceRepositoryFactory(Provider<DeviceService> deviceServiceProvider) {
    this.deviceServiceProvider = deviceServiceProvider;
  }

  @Override
  public ConfigDeviceSource get() {
    return provideDeviceRepository(deviceServiceProvider.get());
  }

  public static RepositoryModule_ProvideDeviceRepositoryFactory create(
      Provider<DeviceService> deviceServiceProvider) {
    // create() and the constructor behave alike; create() gives callers a static entry point that
    // takes only the provider.
    return new RepositoryModule_ProvideDeviceRepositoryFactory(deviceServiceProvider);
  }

  /**
   * This can be used without a factory instance when the caller already has a DeviceService.
   */
  public static ConfigDeviceSource provideDeviceRepository(DeviceService deviceService) {
    ConfigDeviceSource deviceRepository = RepositoryModule.INSTANCE.provideDeviceRepository(deviceService);
    Preconditions.checkNotNullFromProvides(deviceRepository);
    return deviceRepository;
  }
}
