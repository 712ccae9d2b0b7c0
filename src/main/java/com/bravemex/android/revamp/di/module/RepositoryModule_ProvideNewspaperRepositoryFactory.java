/*
 * Binds a NewspaperPresenter, produced by the module method provideNewspaperRepository, from a
 * NewspaperService and Android Resources. get() fetches both from their providers and goes through
 * the static provideNewspaperRepository. That method forwards them to the module singleton and
 * rejects null.
 */
package com.bravemex.android.revamp.di.module;

import app.feed.NewspaperPresenter;

import android.content.res.Resources;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import api.newspaper.NewspaperService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideNewspaperRepositoryFactory implements Factory {
  private final Provider<NewspaperService> newspaperServiceProvider;

  /**
   * Resources comes from the graph like any other dependency, so which Resources object the module
   * receives depends on what the component binds.
   */
  private final Provider<Resources> resourcesProvider;

  public RepositoryModule_ProvideNewspaperRepositoryFactory(
      Provider<NewspaperService> newspaperServiceProvider, Provider<Resources> resourcesProvider) {
    this.newspaperServiceProvider = newspaperServiceProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public NewspaperPresenter get() {
    return provideNewspaperRepository(newspaperServiceProvider.get(), resourcesProvider.get());
  }

  public static RepositoryModule_ProvideNewspaperRepositoryFactory create(
      Provider<NewspaperService> newspaperServiceProvider, Provider<Resources> resourcesProvider) {
    return new RepositoryModule_ProvideNewspaperRepositoryFactory(newspaperServiceProvider, resourcesProvider);
  }

  public static NewspaperPresenter provideNewspaperRepository(NewspaperService newspaperService,
      Resources resources) {
    NewspaperPresenter newspaperRepository = RepositoryModule.INSTANCE.provideNewspaperRepository(newspaperService, resources);
    // This throws a NullPointerException when the module hands back null.
    Preconditions.checkNotNullFromProvides(newspaperRepository);
    return newspaperRepository;
  }
}
