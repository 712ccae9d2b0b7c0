/*
 * Exposes a DeeplinkRepository built from an AppLinkService. get() resolves the service and defers
 * to provideDeeplinkRepository, which calls the module and null-checks its answer.
 */
package com.bravemex.android.revamp.di.module;

import app.data.remote.DeeplinkRepository;

import app.api.AppLinkService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideDeeplinkRepositoryFactory implements Factory {
  private final Provider<AppLinkService> deeplinkServiceProvider;

  public RepositoryModule_ProvideDeeplinkRepositoryFactory(Provider<AppLinkService> deeplinkServiceProvider) {
    this.deeplinkServiceProvider = deeplinkServiceProvider;
  }

  @Override
  public DeeplinkRepository get() {
    // Nothing is cached here, so every get() call runs the module method again.
    return provideDeeplinkRepository(deeplinkServiceProvider.get());
  }

  public static RepositoryModule_ProvideDeeplinkRepositoryFactory create(
      Provider<AppLinkService> deeplinkServiceProvider) {
    return new RepositoryModule_ProvideDeeplinkRepositoryFactory(deeplinkServiceProvider);
  }

  public static DeeplinkRepository provideDeeplinkRepository(AppLinkService deeplinkService) {
    DeeplinkRepository deeplinkRepository = RepositoryModule.INSTANCE.provideDeeplinkRepository(deeplinkService);
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive a null repository.
    Preconditions.checkNotNullFromProvides(deeplinkRepository);
    return deeplinkRepository;
  }
}
