/*
 * Populates a ZineSubscribedViewModel with its coroutine scope holder, executor and zine
 * repository, each taken from a Dagger provider held since construction. injectMembers reads the
 * providers in that order and stores the results on the instance. A null instance argument fails
 * with NullPointerException at the first assignment.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;
import app.selrodex.fetch.ZineRepository;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ZineSubscribedViewModel_MembersInjector implements MembersInjector<ZineSubscribedViewModel> {
  private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<ZineRepository> zineRepositoryProvider;

  public ZineSubscribedViewModel_MembersInjector(
      Provider<CoroutineScopeHolder> coroutinesManagerProvider,
      Provider<Executor> executorProvider, Provider<ZineRepository> zineRepositoryProvider) {
    this.coroutinesManagerProvider = coroutinesManagerProvider;
    this.executorProvider = executorProvider;
    this.zineRepositoryProvider = zineRepositoryProvider;
  }

  /**
   * Equivalent to calling the constructor. The providers are held, not resolved, so nothing is
   * fetched until injection.
   */
  public static MembersInjector<ZineSubscribedViewModel> create(
      Provider<CoroutineScopeHolder> coroutinesManagerProvider,
      Provider<Executor> executorProvider,
      Provider<ZineRepository> zineRepositoryProvider) {
    return new ZineSubscribedViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, zineRepositoryProvider);
  }

  @Override
  public void injectMembers(ZineSubscribedViewModel instance) {
    instance.coroutinesManager = coroutinesManagerProvider.get();
    instance.executor = executorProvider.get();
    injectZineRepository(instance, zineRepositoryProvider.get());
  }

  public static void injectZineRepository(ZineSubscribedViewModel instance,
      ZineRepository zineRepository) {
    instance.zineRepository = zineRepository;
  }
}
