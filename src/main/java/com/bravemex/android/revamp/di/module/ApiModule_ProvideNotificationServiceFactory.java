/*
 * Supplies a NotificationApi that ApiModule builds from a Retrofit. get() resolves the Retrofit
 * from retrofitProvider, hands it to the static provideNotificationService, and returns the
 * module's result after a null check. No instance is cached, so each get() calls the module again.
 */
package com.bravemex.android.revamp.di.module;

import dagger.internal.Preconditions;

import app.notification.NotificationApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class ApiModule_ProvideNotificationServiceFactory implements Factory {
  /**
   * Set once in the constructor and read on each get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideNotificationServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideNotificationServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideNotificationServiceFactory(retrofitProvider);
  }

  public static NotificationApi provideNotificationService(Retrofit retrofit) {
    NotificationApi notificationApi = ApiModule.INSTANCE.provideNotificationService(retrofit);
    Preconditions.checkNotNull(notificationApi);
    return notificationApi;
  }

  @Override
  public NotificationApi get() {
    return provideNotificationService(retrofitProvider.get());
  }
}
