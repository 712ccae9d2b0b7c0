package com.bravemex.android.revamp.di.module;

import database.LibraryDatabaseHolder;

import javax.inject.Provider;

import app.voucher.model.VoucherService;

import retrofit2.Retrofit;

import inject.provider.InjectFactory;

/**
 * Builds a VoucherService from a Retrofit.
 */
public final class ApiModule_ProvideVoucherServiceFactory implements InjectFactory {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVoucherServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideVoucherServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVoucherServiceFactory(retrofitProvider);
  }

  public static VoucherService provideVoucherService(Retrofit retrofit) {
    VoucherService voucherService = ApiModule.INSTANCE.provideVoucherService(retrofit);
    // The static path and get() both run the service through LibraryDatabaseHolder.checkNotNull.
    // get() also fetches the Retrofit again on every call.
    LibraryDatabaseHolder.checkNotNull(voucherService);
    return voucherService;
  }

  @Override
  public VoucherService get() {
    return provideVoucherService(retrofitProvider.get());
  }
}
