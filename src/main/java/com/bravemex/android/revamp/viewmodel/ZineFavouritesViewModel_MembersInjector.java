/*
 * Fills a ZineFavouritesViewModel's injected fields from three Dagger providers: coroutine scope
 * holder, executor and zine repository. The injector is immutable once built, so one instance can
 * inject many view models, and each injectMembers call reads the providers again.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;
import app.selrodex.fetch.ZineRepository;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ZineFavouritesViewModel_MembersInjector implements MembersInjector<ZineFavouritesViewModel> {
  private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<ZineRepository> zineRepositoryProvider;

  /**
   * Providers are stored as given, without null checks.
   */
  public ZineFavouritesViewModel_MembersInjector(
      Provider<CoroutineScopeHolder> coroutinesManagerProvider,
      Provider<Executor> executorProvider, Provider<ZineRepository> zineRepositoryProvider) {
    this.coroutinesManagerProvider = coroutinesManagerProvider;
    this.executorProvider = executorProvider;
    this.zineRepositoryProvider = zineRepositoryProvider;
  }

  public static MembersInjector<ZineFavouritesViewModel> create(
      Provider<CoroutineScopeHolder> coroutinesManagerProvider,
      Provider<Executor> executorProvider,
      Provider<ZineRepository> zineRepositoryProvider) {
    return new ZineFavouritesViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, zineRepositoryProvider);
  }

  @Override
  public void injectMembers(ZineFavouritesViewModel instance) {
    instance.coroutinesManager = coroutinesManagerProvider.get();
    instance.executor = executorProvider.get();
    injectZineRepository(instance, zineRepositoryProvider.get());
  }

  /**
   * Plain field write that injectMembers uses for the repository. Calling it directly with a
   * different ZineRepository replaces the one Dagger supplied.
   */
  public static void injectZineRepository(ZineFavouritesViewModel instance,
      ZineRepository zineRepository) {
    instance.zineRepository = zineRepository;
  }
}
