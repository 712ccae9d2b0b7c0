/*
 * Dagger members injector for VerifyEmailViewModel. It holds three providers, and on injectMembers
 * it pulls one value from each and writes it straight into the view model's fields. The coroutine
 * scope holder and executor are assigned inline, while the repository goes through a static helper
 * that can also be called on its own.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;
import app.data.remote.MemberRepository;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class VerifyEmailViewModel_MembersInjector implements MembersInjector<VerifyEmailViewModel> {
  private final Provider<MemberRepository> accountRepositoryProvider;

  private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;

  private final Provider<Executor> executorProvider;

  /**
   * Parameters run scope holder, executor, repository, which differs from the field order above;
   * create passes them in the same order.
   */
  public VerifyEmailViewModel_MembersInjector(
      Provider<CoroutineScopeHolder> coroutinesManagerProvider,
      Provider<Executor> executorProvider, Provider<MemberRepository> accountRepositoryProvider) {
    this.coroutinesManagerProvider = coroutinesManagerProvider;
    this.executorProvider = executorProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static MembersInjector<VerifyEmailViewModel> create(
      Provider<CoroutineScopeHolder> coroutinesManagerProvider,
      Provider<Executor> executorProvider,
      Provider<MemberRepository> accountRepositoryProvider) {
    return new VerifyEmailViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, accountRepositoryProvider);
  }

  @Override
  public void injectMembers(VerifyEmailViewModel instance) {
    // Each get() runs once per injection, so whether instances are shared depends on how each
    // provider is bound.
    instance.coroutinesManager = coroutinesManagerProvider.get();
    instance.executor = executorProvider.get();
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  public static void injectAccountRepository(VerifyEmailViewModel instance,
      MemberRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
