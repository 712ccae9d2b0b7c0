package com.bravemex.android.revamp.di.module;

import app.welbetec.WelbeTecRepository;

import com.bravemex.android.revamp.db.welbetec.WelbeTecDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Turns a WelbeTecDao into a WelbeTecRepository. The local-repository factory takes
 * and returns the same types, and the two differ only in the module method each one calls.
 */
public final class RepositoryModule_ProvideLocalWelbeTecDataSourceFactory implements Factory {
  private final Provider<WelbeTecDao> welbeTecDaoProvider;

  public RepositoryModule_ProvideLocalWelbeTecDataSourceFactory(
      Provider<WelbeTecDao> welbeTecDaoProvider) {
    this.welbeTecDaoProvider = welbeTecDaoProvider;
  }

  @Override
  public WelbeTecRepository get() {
    // The DAO provider is resolved on every call.
    return provideLocalWelbeTecDataSource(welbeTecDaoProvider.get());
  }

  public static RepositoryModule_ProvideLocalWelbeTecDataSourceFactory create(
      Provider<WelbeTecDao> welbeTecDaoProvider) {
    return new RepositoryModule_ProvideLocalWelbeTecDataSourceFactory(welbeTecDaoProvider);
  }

  public static WelbeTecRepository provideLocalWelbeTecDataSource(
      WelbeTecDao welbeTecDao) {
    WelbeTecRepository localDataSource = RepositoryModule.INSTANCE.provideLocalWelbeTecDataSource(welbeTecDao);
    // The module's result is checked before it is returned from either entry point.
    Preconditions.checkNotNullFromProvides(localDataSource);
    return localDataSource;
  }
}
