/*
 * Dagger members injector for ZineArticlesViewModel. Three providers are captured at construction,
 * and for each instance passed to injectMembers they yield the coroutine scope holder, executor
 * and zine repository that are then stored on the view model.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;
import app.selrodex.fetch.ZineRepository;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ZineArticlesViewModel_MembersInjector implements MembersInjector<ZineArticlesViewModel> {
  private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<ZineRepository> zineRepositoryProvider;

  public ZineArticlesViewModel_MembersInjector(
      Provider<CoroutineScopeHolder> coroutinesManagerProvider,
      Provider<Executor> executorProvider, Provider<ZineRepository> zineRepositoryProvider) {
    this.coroutinesManagerProvider = coroutinesManagerProvider;
    this.executorProvider = executorProvider;
    this.zineRepositoryProvider = zineRepositoryProvider;
  }

  /**
   * Static factory taking the same three providers in the same order as the constructor. It adds
   * no checks of its own, so null providers are only noticed when injectMembers calls get() on
   * them.
   */
  public static MembersInjector<ZineArticlesViewModel> create(
      Provider<CoroutineScopeHolder> coroutinesManagerProvider,
      Provider<Executor> executorProvider,
      Provider<ZineRepository> zineRepositoryProvider) {
    return new ZineArticlesViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, zineRepositoryProvider);
  }

  @Override
  public void injectMembers(ZineArticlesViewModel instance) {
    instance.coroutinesManager = coroutinesManagerProvider.get();
    instance.executor = executorProvider.get();
    injectZineRepository(instance, zineRepositoryProvider.get());
  }

  public static void injectZineRepository(ZineArticlesViewModel instance,
      ZineRepository zineRepository) {
    instance.zineRepository = zineRepository;
  }
}
