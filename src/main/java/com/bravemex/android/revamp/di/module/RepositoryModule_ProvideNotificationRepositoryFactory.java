/*
 * Supplies a NotificationSource built from a NotificationApi. get() resolves the API from its
 * provider and calls provideNotificationRepository, which delegates to RepositoryModule.INSTANCE
 * and null-checks the result.
 */
package com.bravemex.android.revamp.di.module;

import app.data.remote.NotificationSource;

import dagger.internal.Preconditions;

import app.notification.NotificationApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideNotificationRepositoryFactory implements Factory {
  private final Provider<NotificationApi> notificationServiceProvider;

  public RepositoryModule_ProvideNotificationRepositoryFactory(
      Provider<NotificationApi> notificationServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public NotificationSource get() {
    // Nothing is cached here; each call asks the provider again and builds a new result through
    // the module.
    return provideNotificationRepository(notificationServiceProvider.get());
  }

  public static RepositoryModule_ProvideNotificationRepositoryFactory create(
      Provider<NotificationApi> notificationServiceProvider) {
    return new RepositoryModule_ProvideNotificationRepositoryFactory(notificationServiceProvider);
  }

  /**
   * This can be called without a factory when a NotificationApi is already at hand, and it applies
   * the same null check as get().
   */
  public static NotificationSource provideNotificationRepository(
      NotificationApi notificationService) {
    NotificationSource notificationRepository = RepositoryModule.INSTANCE.provideNotificationRepository(notificationService);
    Preconditions.checkNotNullFromProvides(notificationRepository);
    return notificationRepository;
  }
}
