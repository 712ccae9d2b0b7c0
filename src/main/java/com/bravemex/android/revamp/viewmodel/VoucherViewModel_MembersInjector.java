/*
 * Dagger members injector for VoucherViewModel that fills its coroutine scope holder, executor and
 * voucher repository fields from three providers. injectMembers works on an instance that already
 * exists. It reads each provider once and assigns the results in order: scope holder, executor,
 * then the repository through injectVoucherRepository.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;
import app.data.remote.VoucherRepository;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class VoucherViewModel_MembersInjector implements MembersInjector<VoucherViewModel> {
  private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<VoucherRepository> voucherRepositoryProvider;

  public VoucherViewModel_MembersInjector(
      Provider<CoroutineScopeHolder> coroutinesManagerProvider,
      Provider<Executor> executorProvider, Provider<VoucherRepository> voucherRepositoryProvider) {
    this.coroutinesManagerProvider = coroutinesManagerProvider;
    this.executorProvider = executorProvider;
    this.voucherRepositoryProvider = voucherRepositoryProvider;
  }

  public static MembersInjector<VoucherViewModel> create(
      Provider<CoroutineScopeHolder> coroutinesManagerProvider,
      Provider<Executor> executorProvider,
      Provider<VoucherRepository> voucherRepositoryProvider) {
    return new VoucherViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, voucherRepositoryProvider);
  }

  @Override
  public void injectMembers(VoucherViewModel instance) {
    instance.coroutinesManager = coroutinesManagerProvider.get();
    instance.executor = executorProvider.get();
    injectVoucherRepository(instance, voucherRepositoryProvider.get());
  }

  /**
   * Sets only the repository field, with no null check, so a null argument leaves the field null.
   * Being public and static, it lets the repository be set without the other two providers.
   */
  public static void injectVoucherRepository(VoucherViewModel instance,
      VoucherRepository voucherRepository) {
    instance.voucherRepository = voucherRepository;
  }
}
