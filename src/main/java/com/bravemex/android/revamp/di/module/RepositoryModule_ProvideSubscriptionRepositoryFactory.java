/*
 * Supplies a SubscriptionRepository built from a SubscriptionApi. get() reads the API from its
 * provider and goes through provideSubscriptionRepository, which calls the module singleton and
 * null-checks the result.
 */
package com.bravemex.android.revamp.di.module;

import app.data.remote.SubscriptionRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import subscription.SubscriptionApi;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideSubscriptionRepositoryFactory implements Factory {
  /**
   * This yields the SubscriptionApi that the module turns into the repository, once per get()
   * call.
   */
  private final Provider<SubscriptionApi> subscriptionRepositoryProvider;

  public RepositoryModule_ProvideSubscriptionRepositoryFactory(
      Provider<SubscriptionApi> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public SubscriptionRepository get() {
    return provideSubscriptionRepository(subscriptionRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideSubscriptionRepositoryFactory create(
      Provider<SubscriptionApi> subscriptionRepositoryProvider) {
    return new RepositoryModule_ProvideSubscriptionRepositoryFactory(subscriptionRepositoryProvider);
  }

  /**
   * This can be called directly with an existing SubscriptionApi, and it applies the same null
   * check as get().
   */
  public static SubscriptionRepository provideSubscriptionRepository(
      SubscriptionApi subscriptionApi) {
    SubscriptionRepository subscriptionRepository = RepositoryModule.INSTANCE.provideSubscriptionRepository(subscriptionApi);
    // A null result becomes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(subscriptionRepository);
    return subscriptionRepository;
  }
}
