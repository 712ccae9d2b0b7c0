/*
 * Dagger members injector for ZineViewModel, which, unlike the other zine injectors, also supplies
 * Android Resources. It stores four providers. In injectMembers it writes the coroutine scope
 * holder and executor directly, then sets the Resources and the zine repository through their own
 * static helpers, in that order.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;
import app.selrodex.fetch.ZineRepository;

import android.content.res.Resources;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ZineViewModel_MembersInjector implements MembersInjector<ZineViewModel> {
  private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<Resources> resourceProvider;

  private final Provider<ZineRepository> zineRepositoryProvider;

  /**
   * Takes four providers, with Resources third. create uses the same order, and since the types
   * differ, a swapped pair would not compile.
   */
  public ZineViewModel_MembersInjector(Provider<CoroutineScopeHolder> coroutinesManagerProvider,
      Provider<Executor> executorProvider, Provider<Resources> resourceProvider,
      Provider<ZineRepository> zineRepositoryProvider) {
    this.coroutinesManagerProvider = coroutinesManagerProvider;
    this.executorProvider = executorProvider;
    this.resourceProvider = resourceProvider;
    this.zineRepositoryProvider = zineRepositoryProvider;
  }

  public static MembersInjector<ZineViewModel> create(
      Provider<CoroutineScopeHolder> coroutinesManagerProvider,
      Provider<Executor> executorProvider, Provider<Resources> resourceProvider,
      Provider<ZineRepository> zineRepositoryProvider) {
    return new ZineViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, resourceProvider, zineRepositoryProvider);
  }

  @Override
  public void injectMembers(ZineViewModel instance) {
    instance.coroutinesManager = coroutinesManagerProvider.get();
    instance.executor = executorProvider.get();
    injectResource(instance, resourceProvider.get());
    injectZineRepository(instance, zineRepositoryProvider.get());
  }

  /**
   * Sets only the resource field. The Resources value is whatever the provider returned, with no
   * check for null.
   */
  public static void injectResource(ZineViewModel instance, Resources resource) {
    instance.resource = resource;
  }

  public static void injectZineRepository(ZineViewModel instance, ZineRepository zineRepository) {
    instance.zineRepository = zineRepository;
  }
}
