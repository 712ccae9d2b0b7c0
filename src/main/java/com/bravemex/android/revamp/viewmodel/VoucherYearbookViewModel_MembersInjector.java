/*
 * Injects a VoucherYearbookViewModel's coroutine scope holder, executor and voucher repository
 * from Dagger providers kept in final fields. Calling create or the constructor only stores the
 * providers. Nothing is fetched until injectMembers, which calls get() on each provider once per
 * instance injected.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;
import app.data.remote.VoucherRepository;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class VoucherYearbookViewModel_MembersInjector implements MembersInjector<VoucherYearbookViewModel> {
  private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<VoucherRepository> voucherRepositoryProvider;

  public VoucherYearbookViewModel_MembersInjector(
      Provider<CoroutineScopeHolder> coroutinesManagerProvider,
      Provider<Executor> executorProvider, Provider<VoucherRepository> voucherRepositoryProvider) {
    this.coroutinesManagerProvider = coroutinesManagerProvider;
    this.executorProvider = executorProvider;
    this.voucherRepositoryProvider = voucherRepositoryProvider;
  }

  public static MembersInjector<VoucherYearbookViewModel> create(
      Provider<CoroutineScopeHolder> coroutinesManagerProvider,
      Provider<Executor> executorProvider,
      Provider<VoucherRepository> voucherRepositoryProvider) {
    return new VoucherYearbookViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, voucherRepositoryProvider);
  }

  @Override
  public void injectMembers(VoucherYearbookViewModel instance) {
    // Fields are assigned in the order scope holder, executor, repository. A provider that throws
    // stops the later fields from being set and leaves the instance partly injected.
    instance.coroutinesManager = coroutinesManagerProvider.get();
    instance.executor = executorProvider.get();
    injectVoucherRepository(instance, voucherRepositoryProvider.get());
  }

  /**
   * Overwrites any repository already present on the instance.
   */
  public static void injectVoucherRepository(VoucherYearbookViewModel instance,
      VoucherRepository voucherRepository) {
    instance.voucherRepository = voucherRepository;
  }
}
