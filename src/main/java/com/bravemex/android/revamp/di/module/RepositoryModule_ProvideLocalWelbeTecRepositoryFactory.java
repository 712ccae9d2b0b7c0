package com.bravemex.android.revamp.di.module;

import app.welbetec.WelbeTecRepository;

import com.bravemex.android.revamp.db.welbetec.WelbeTecDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * This has the same input and output types as the local data-source factory. It calls
 * provideLocalWelbeTecRepository on the module, so the two may build different objects.
 */
public final class RepositoryModule_ProvideLocalWelbeTecRepositoryFactory implements Factory {
  private final Provider<WelbeTecDao> daoProvider;

  public RepositoryModule_ProvideLocalWelbeTecRepositoryFactory(
      Provider<WelbeTecDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public WelbeTecRepository get() {
    // Each call resolves the DAO and calls the module, with no caching here.
    return provideLocalWelbeTecRepository(daoProvider.get());
  }

  public static RepositoryModule_ProvideLocalWelbeTecRepositoryFactory create(
      Provider<WelbeTecDao> daoProvider) {
    return new RepositoryModule_ProvideLocalWelbeTecRepositoryFactory(daoProvider);
  }

  public static WelbeTecRepository provideLocalWelbeTecRepository(
      WelbeTecDao dao) {
    WelbeTecRepository localRepository = RepositoryModule.INSTANCE.provideLocalWelbeTecRepository(dao);
    Preconditions.checkNotNullFromProvides(localRepository);
    return localRepository;
  }
}
