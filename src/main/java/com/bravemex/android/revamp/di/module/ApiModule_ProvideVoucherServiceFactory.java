/*
 * Supplies a VoucherService that ApiModule builds from a Retrofit. The factory is created with a
 * Retrofit provider through create() or its constructor. get() resolves that provider and
 * delegates to the static provideVoucherService, which callers holding a Retrofit can also use
 * directly.
 */
package com.bravemex.android.revamp.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.voucher.model.VoucherService;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class ApiModule_ProvideVoucherServiceFactory implements Factory {
  /**
   * This is the only state the factory keeps; no service is stored.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVoucherServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideVoucherServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVoucherServiceFactory(retrofitProvider);
  }

  public static VoucherService provideVoucherService(Retrofit retrofit) {
    VoucherService voucherService = ApiModule.INSTANCE.provideVoucherService(retrofit);
    // The static path and get() both run the service through Preconditions.checkNotNull.
    // get() also fetches the Retrofit again on every call.
    Preconditions.checkNotNull(voucherService);
    return voucherService;
  }

  @Override
  public VoucherService get() {
    return provideVoucherService(retrofitProvider.get());
  }
}
