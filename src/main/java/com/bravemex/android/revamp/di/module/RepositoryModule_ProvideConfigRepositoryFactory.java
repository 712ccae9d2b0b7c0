/*
 * Builds the AppInfoSource binding from three dependencies: a ConfigApi, a VersionApi and an
 * Android Context, each held as a Provider until get() runs. get() resolves them and passes them
 * to the static provideConfigRepository. That method calls the module singleton and rejects a null
 * result before returning.
 */
package com.bravemex.android.revamp.di.module;

import app.data.remote.AppInfoSource;

import app.config.ConfigApi;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import network.api.VersionApi;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideConfigRepositoryFactory implements Factory {
  private final Provider<ConfigApi> configServiceProvider;

  private final Provider<VersionApi> versionServiceProvider;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideConfigRepositoryFactory(
      Provider<ConfigApi> configServiceProvider, Provider<VersionApi> versionServiceProvider,
      Provider<Context> contextProvider) {
    this.configServiceProvider = configServiceProvider;
    this.versionServiceProvider = versionServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInfoSource get() {
    // Java evaluates arguments left to right, so the config provider is queried first, then the
    // version provider, then the context provider. A provider that throws stops the later ones
    // from being asked.
    return provideConfigRepository(configServiceProvider.get(), versionServiceProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvideConfigRepositoryFactory create(
      Provider<ConfigApi> configServiceProvider, Provider<VersionApi> versionServiceProvider,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideConfigRepositoryFactory(configServiceProvider, versionServiceProvider, contextProvider);
  }

  public static AppInfoSource provideConfigRepository(ConfigApi configService,
      VersionApi versionService, Context context) {
    AppInfoSource configRepository = RepositoryModule.INSTANCE.provideConfigRepository(configService, versionService, context);
    Preconditions.checkNotNullFromProvides(configRepository);
    return configRepository;
  }
}
