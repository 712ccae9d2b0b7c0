/*
 * Dagger members injector for ZineHomeTimelineViewModel. It keeps three providers. When
 * injectMembers is called on an existing view model, it assigns that model's coroutinesManager and
 * executor fields directly and hands the zine repository to injectZineRepository.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;
import app.selrodex.fetch.ZineRepository;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ZineHomeTimelineViewModel_MembersInjector implements MembersInjector<ZineHomeTimelineViewModel> {
  private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<ZineRepository> zineRepositoryProvider;

  public ZineHomeTimelineViewModel_MembersInjector(
      Provider<CoroutineScopeHolder> coroutinesManagerProvider,
      Provider<Executor> executorProvider, Provider<ZineRepository> zineRepositoryProvider) {
    this.coroutinesManagerProvider = coroutinesManagerProvider;
    this.executorProvider = executorProvider;
    this.zineRepositoryProvider = zineRepositoryProvider;
  }

  public static MembersInjector<ZineHomeTimelineViewModel> create(
      Provider<CoroutineScopeHolder> coroutinesManagerProvider,
      Provider<Executor> executorProvider,
      Provider<ZineRepository> zineRepositoryProvider) {
    return new ZineHomeTimelineViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, zineRepositoryProvider);
  }

  @Override
  public void injectMembers(ZineHomeTimelineViewModel instance) {
    // A view model passed here twice receives a second round of provider values that replace the
    // first ones.
    instance.coroutinesManager = coroutinesManagerProvider.get();
    instance.executor = executorProvider.get();
    injectZineRepository(instance, zineRepositoryProvider.get());
  }

  /**
   * Takes the repository value itself rather than a provider, so the caller decides where it comes
   * from.
   */
  public static void injectZineRepository(ZineHomeTimelineViewModel instance,
      ZineRepository zineRepository) {
    instance.zineRepository = zineRepository;
  }
}
