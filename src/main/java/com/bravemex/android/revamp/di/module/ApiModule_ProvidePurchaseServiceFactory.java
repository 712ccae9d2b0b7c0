/*
 * Supplies a PurchaseService that ApiModule builds from a Retrofit. get() resolves the Retrofit
 * from retrofitProvider and forwards it to the static providePurchaseService. Code that already
 * holds a Retrofit can also call the static method on its own. The factory keeps no state besides
 * the provider.
 */
package com.bravemex.android.revamp.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import purchase.PurchaseService;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class ApiModule_ProvidePurchaseServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePurchaseServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvidePurchaseServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePurchaseServiceFactory(retrofitProvider);
  }

  public static PurchaseService providePurchaseService(Retrofit retrofit) {
    PurchaseService purchaseService = ApiModule.INSTANCE.providePurchaseService(retrofit);
    // Both paths pass the service through Preconditions.checkNotNull before returning it.
    Preconditions.checkNotNull(purchaseService);
    return purchaseService;
  }

  @Override
  public PurchaseService get() {
    return providePurchaseService(retrofitProvider.get());
  }
}
