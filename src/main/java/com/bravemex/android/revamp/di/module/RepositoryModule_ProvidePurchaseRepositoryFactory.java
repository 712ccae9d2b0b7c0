/*
 * Exposes a TransactionRepository built from a PurchaseService by
 * RepositoryModule.INSTANCE.providePurchaseRepository. get() supplies the service from its
 * provider, and the result is null-checked before it is returned.
 */
package com.bravemex.android.revamp.di.module;

import app.data.remote.TransactionRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import purchase.PurchaseService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvidePurchaseRepositoryFactory implements Factory {
  /**
   * This is resolved only inside get(), so building this factory does not create a
   * PurchaseService.
   */
  private final Provider<PurchaseService> purchaseServiceProvider;

  public RepositoryModule_ProvidePurchaseRepositoryFactory(
      Provider<PurchaseService> purchaseServiceProvider) {
    this.purchaseServiceProvider = purchaseServiceProvider;
  }

  @Override
  public TransactionRepository get() {
    return providePurchaseRepository(purchaseServiceProvider.get());
  }

  public static RepositoryModule_ProvidePurchaseRepositoryFactory create(
      Provider<PurchaseService> purchaseServiceProvider) {
    return new RepositoryModule_ProvidePurchaseRepositoryFactory(purchaseServiceProvider);
  }

  /**
   * This can also be called directly with an existing PurchaseService, bypassing the provider.
   */
  public static TransactionRepository providePurchaseRepository(PurchaseService purchaseService) {
    TransactionRepository purchaseRepository = RepositoryModule.INSTANCE.providePurchaseRepository(purchaseService);
    // A null from the module surfaces here as a NullPointerException.
    Preconditions.checkNotNullFromProvides(purchaseRepository);
    return purchaseRepository;
  }
}
