/*
 * Forwards an AlvinorApi and a Context to RepositoryModule.INSTANCE.providePerpustakaanRepository
 * and returns the CollectionSource it builds. get() and the static providePerpustakaanRepository
 * share that path, and only get() goes through the providers.
 */
package com.bravemex.android.revamp.di.module;

import app.data.remote.CollectionSource;

import android.content.Context;

import dagger.internal.Preconditions;

import alvinor.api.AlvinorApi;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a CollectionSource from a AlvinorApi and a Context. Both are held as providers until
 * get().
 */
public final class RepositoryModule_ProvidePerpustakaanRepositoryFactory implements Factory {
  private final Provider<AlvinorApi> alvinorServiceProvider;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidePerpustakaanRepositoryFactory(
      Provider<AlvinorApi> alvinorServiceProvider, Provider<Context> contextProvider) {
    this.alvinorServiceProvider = alvinorServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CollectionSource get() {
    // The AlvinorApi provider is queried before the Context provider because Java evaluates
    // arguments left to right.
    return providePerpustakaanRepository(alvinorServiceProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvidePerpustakaanRepositoryFactory create(
      Provider<AlvinorApi> alvinorServiceProvider, Provider<Context> contextProvider) {
    // create() is equivalent to the constructor and keeps the same argument order, with AlvinorApi
    // first.
    return new RepositoryModule_ProvidePerpustakaanRepositoryFactory(alvinorServiceProvider, contextProvider);
  }

  public static CollectionSource providePerpustakaanRepository(AlvinorApi alvinorService,
      Context context) {
    CollectionSource perpustakaanRepository = RepositoryModule.INSTANCE.providePerpustakaanRepository(alvinorService, context);
    // This throws a NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(perpustakaanRepository);
    return perpustakaanRepository;
  }
}
