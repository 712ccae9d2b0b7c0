/*
 * Dagger members injector for ZineTimelineViewModel. The constructor stores providers for a
 * coroutine scope holder, an executor and a zine repository. injectMembers resolves each one and
 * sets the matching field on the given view model, the repository through injectZineRepository.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;
import app.selrodex.fetch.ZineRepository;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ZineTimelineViewModel_MembersInjector implements MembersInjector<ZineTimelineViewModel> {
  private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<ZineRepository> zineRepositoryProvider;

  public ZineTimelineViewModel_MembersInjector(
      Provider<CoroutineScopeHolder> coroutinesManagerProvider,
      Provider<Executor> executorProvider, Provider<ZineRepository> zineRepositoryProvider) {
    this.coroutinesManagerProvider = coroutinesManagerProvider;
    this.executorProvider = executorProvider;
    this.zineRepositoryProvider = zineRepositoryProvider;
  }

  public static MembersInjector<ZineTimelineViewModel> create(
      Provider<CoroutineScopeHolder> coroutinesManagerProvider,
      Provider<Executor> executorProvider,
      Provider<ZineRepository> zineRepositoryProvider) {
    return new ZineTimelineViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, zineRepositoryProvider);
  }

  @Override
  public void injectMembers(ZineTimelineViewModel instance) {
    // These fields must be declared on ZineTimelineViewModel or a supertype with at least package
    // access, since they are assigned here without setters.
    instance.coroutinesManager = coroutinesManagerProvider.get();
    instance.executor = executorProvider.get();
    injectZineRepository(instance, zineRepositoryProvider.get());
  }

  public static void injectZineRepository(ZineTimelineViewModel instance,
      ZineRepository zineRepository) {
    instance.zineRepository = zineRepository;
  }
}
