/*
 * Wraps RepositoryModule.provideNetworkWelbeTecDataSource as a Factory. Both dependencies are held
 * as providers, resolved when get() runs, and passed to the static method. That method calls the
 * module singleton and throws if it returns null.
 */
package com.bravemex.android.revamp.di.module;

import app.welbetec.WelbeTecRepository;

import android.content.Context;

import app.library.data.LibraryApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a WelbeTecRepository from a Context and a LibraryApi. Context comes first here,
 * while the remote-repository factory takes the API first.
 */
public final class RepositoryModule_ProvideNetworkWelbeTecDataSourceFactory implements Factory {
  /**
   * Context is listed first, matching the parameter order of the module method this factory calls.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LibraryApi> libraryServiceProvider;

  public RepositoryModule_ProvideNetworkWelbeTecDataSourceFactory(
      Provider<Context> contextProvider, Provider<LibraryApi> libraryServiceProvider) {
    this.contextProvider = contextProvider;
    this.libraryServiceProvider = libraryServiceProvider;
  }

  @Override
  public WelbeTecRepository get() {
    // Context is resolved before LibraryApi because Java evaluates arguments left to right.
    return provideNetworkWelbeTecDataSource(contextProvider.get(), libraryServiceProvider.get());
  }

  public static RepositoryModule_ProvideNetworkWelbeTecDataSourceFactory create(
      Provider<Context> contextProvider, Provider<LibraryApi> libraryServiceProvider) {
    return new RepositoryModule_ProvideNetworkWelbeTecDataSourceFactory(contextProvider, libraryServiceProvider);
  }

  public static WelbeTecRepository provideNetworkWelbeTecDataSource(Context context,
      LibraryApi libraryService) {
    WelbeTecRepository networkDataSource = RepositoryModule.INSTANCE.provideNetworkWelbeTecDataSource(context, libraryService);
    // A null result turns into a NullPointerException rather than a null WelbeTecRepository.
    Preconditions.checkNotNullFromProvides(networkDataSource);
    return networkDataSource;
  }
}
