/*
 * Feeds two WelbeTecRepository instances through
 * RepositoryModule.INSTANCE.provideWelbeTecRepository and returns its result after a null check.
 * get() resolves them from the remote and local providers, remote first.
 */
package com.bravemex.android.revamp.di.module;

import app.welbetec.WelbeTecRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Combines two WelbeTecRepository instances, remote and local, into the single one the
 * module returns.
 */
public final class RepositoryModule_ProvideWelbeTecRepositoryFactory implements Factory {
  /**
   * Both providers have the same type, so the compiler cannot tell them apart. Passing them to
   * create() or the constructor in swapped order would hand the local repository to the remote
   * parameter without any error.
   */
  private final Provider<WelbeTecRepository> remoteWelbeTecRepositoryProvider;

  private final Provider<WelbeTecRepository> localWelbeTecRepositoryProvider;

  public RepositoryModule_ProvideWelbeTecRepositoryFactory(
      Provider<WelbeTecRepository> remoteWelbeTecRepositoryProvider,
      Provider<WelbeTecRepository> localWelbeTecRepositoryProvider) {
    this.remoteWelbeTecRepositoryProvider = remoteWelbeTecRepositoryProvider;
    this.localWelbeTecRepositoryProvider = localWelbeTecRepositoryProvider;
  }

  @Override
  public WelbeTecRepository get() {
    // Each call resolves both providers again; whether they return fresh or shared instances
    // depends on how those bindings are provided.
    return provideWelbeTecRepository(remoteWelbeTecRepositoryProvider.get(), localWelbeTecRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideWelbeTecRepositoryFactory create(
      Provider<WelbeTecRepository> remoteWelbeTecRepositoryProvider,
      Provider<WelbeTecRepository> localWelbeTecRepositoryProvider) {
    return new RepositoryModule_ProvideWelbeTecRepositoryFactory(remoteWelbeTecRepositoryProvider, localWelbeTecRepositoryProvider);
  }

  public static WelbeTecRepository provideWelbeTecRepository(
      WelbeTecRepository remoteWelbeTecRepository,
      WelbeTecRepository localWelbeTecRepository) {
    WelbeTecRepository welbeTecRepository = RepositoryModule.INSTANCE.provideWelbeTecRepository(remoteWelbeTecRepository, localWelbeTecRepository);
    // This throws a NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(welbeTecRepository);
    return welbeTecRepository;
  }
}
