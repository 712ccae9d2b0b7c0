/*
 * Supplies a SubscriptionApi that ApiModule builds from a Retrofit. get() resolves the Retrofit
 * through retrofitProvider and calls the static provideSubscriptionService, which returns the
 * module's object once it passes a null check. The factory keeps nothing between calls.
 */
package com.bravemex.android.revamp.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import subscription.SubscriptionApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class ApiModule_ProvideSubscriptionServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSubscriptionServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideSubscriptionServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSubscriptionServiceFactory(retrofitProvider);
  }

  public static SubscriptionApi provideSubscriptionService(Retrofit retrofit) {
    SubscriptionApi subscriptionApi = ApiModule.INSTANCE.provideSubscriptionService(retrofit);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNull(subscriptionApi);
    return subscriptionApi;
  }

  @Override
  public SubscriptionApi get() {
    return provideSubscriptionService(retrofitProvider.get());
  }
}
