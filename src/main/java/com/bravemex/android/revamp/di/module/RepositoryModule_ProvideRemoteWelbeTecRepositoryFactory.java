/*
 * Adapts RepositoryModule.provideRemoteWelbeTecRepository to a Factory. The constructor stores
 * both providers, get() resolves them, and the static method forwards the values to the module
 * singleton and refuses null.
 */
package com.bravemex.android.revamp.di.module;

import app.welbetec.WelbeTecRepository;

import android.content.Context;

import app.library.data.LibraryApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds the remote WelbeTecRepository from a LibraryApi and a Context. The API comes first,
 * the reverse of the network data-source factory.
 */
public final class RepositoryModule_ProvideRemoteWelbeTecRepositoryFactory implements Factory {
  /**
   * LibraryApi and Context differ in type, so listing them in the wrong order in create() fails to
   * compile instead of miswiring.
   */
  private final Provider<LibraryApi> libraryServiceProvider;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideRemoteWelbeTecRepositoryFactory(
      Provider<LibraryApi> libraryServiceProvider, Provider<Context> contextProvider) {
    this.libraryServiceProvider = libraryServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WelbeTecRepository get() {
    // The LibraryApi provider is asked first, then the Context provider.
    return provideRemoteWelbeTecRepository(libraryServiceProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvideRemoteWelbeTecRepositoryFactory create(
      Provider<LibraryApi> libraryServiceProvider, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideRemoteWelbeTecRepositoryFactory(libraryServiceProvider, contextProvider);
  }

  public static WelbeTecRepository provideRemoteWelbeTecRepository(
      LibraryApi libraryService, Context context) {
    WelbeTecRepository remoteRepository = RepositoryModule.INSTANCE.provideRemoteWelbeTecRepository(libraryService, context);
    // This throws a NullPointerException rather than returning a null remote repository.
    Preconditions.checkNotNullFromProvides(remoteRepository);
    return remoteRepository;
  }
}
