/*
 * Produces the LibraryRepository binding from an AppDataManagerFactory. get() asks the provider
 * for that dependency and passes it through provideLibraryRepository to the module singleton.
 */
package com.bravemex.android.revamp.di.module;

import app.data.remote.LibraryRepository;

import app.library.data.AppDataManagerFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideLibraryRepositoryFactory implements Factory {
  /**
   * This is held as a Provider so the AppDataManagerFactory is obtained only when a repository is
   * requested, not when this factory is built.
   */
  private final Provider<AppDataManagerFactory> libraryApiDataProvider;

  public RepositoryModule_ProvideLibraryRepositoryFactory(
      Provider<AppDataManagerFactory> libraryApiDataProvider) {
    this.libraryApiDataProvider = libraryApiDataProvider;
  }

  @Override
  public LibraryRepository get() {
    return provideLibraryRepository(libraryApiDataProvider.get());
  }

  public static RepositoryModule_ProvideLibraryRepositoryFactory create(
      Provider<AppDataManagerFactory> libraryApiDataProvider) {
    return new RepositoryModule_ProvideLibraryRepositoryFactory(libraryApiDataProvider);
  }

  public static LibraryRepository provideLibraryRepository(AppDataManagerFactory libraryApiData) {
    LibraryRepository libraryRepository = RepositoryModule.INSTANCE.provideLibraryRepository(libraryApiData);
    // This throws a NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(libraryRepository);
    return libraryRepository;
  }
}
