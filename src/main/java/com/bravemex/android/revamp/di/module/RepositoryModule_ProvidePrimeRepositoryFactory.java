/*
 * Builds a PrimeRepository from a PrimeApi and a Context. get() resolves both providers, API
 * first, and passes them to the static providePrimeRepository, which calls the module singleton
 * and throws on a null result.
 */
package com.bravemex.android.revamp.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import prime.api.PrimeApi;

import javax.inject.Provider;

import dagger.internal.Factory;

import prime.PrimeRepository;

public final class RepositoryModule_ProvidePrimeRepositoryFactory implements Factory {
  private final Provider<PrimeApi> primeApiProvider;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidePrimeRepositoryFactory(Provider<PrimeApi> primeApiProvider,
      Provider<Context> contextProvider) {
    this.primeApiProvider = primeApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrimeRepository get() {
    // Nothing is stored between calls, so each get() call creates a repository through the module.
    return providePrimeRepository(primeApiProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvidePrimeRepositoryFactory create(
      Provider<PrimeApi> primeApiProvider, Provider<Context> contextProvider) {
    // create() takes the providers in the same order as the constructor.
    return new RepositoryModule_ProvidePrimeRepositoryFactory(primeApiProvider, contextProvider);
  }

  public static PrimeRepository providePrimeRepository(PrimeApi primeApi, Context context) {
    PrimeRepository primeRepository = RepositoryModule.INSTANCE.providePrimeRepository(primeApi, context);
    Preconditions.checkNotNullFromProvides(primeRepository);
    return primeRepository;
  }
}
