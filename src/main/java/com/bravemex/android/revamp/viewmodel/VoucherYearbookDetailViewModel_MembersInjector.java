/*
 * Members injector used by Dagger to fill a VoucherYearbookDetailViewModel after construction. The
 * constructor or create stores three providers, and each injectMembers call draws a value from
 * every provider and writes it into the matching field.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;
import app.data.remote.VoucherRepository;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class VoucherYearbookDetailViewModel_MembersInjector implements MembersInjector<VoucherYearbookDetailViewModel> {
  private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<VoucherRepository> voucherRepositoryProvider;

  public VoucherYearbookDetailViewModel_MembersInjector(
      Provider<CoroutineScopeHolder> coroutinesManagerProvider,
      Provider<Executor> executorProvider, Provider<VoucherRepository> voucherRepositoryProvider) {
    this.coroutinesManagerProvider = coroutinesManagerProvider;
    this.executorProvider = executorProvider;
    this.voucherRepositoryProvider = voucherRepositoryProvider;
  }

  public static MembersInjector<VoucherYearbookDetailViewModel> create(
      Provider<CoroutineScopeHolder> coroutinesManagerProvider,
      Provider<Executor> executorProvider,
      Provider<VoucherRepository> voucherRepositoryProvider) {
    return new VoucherYearbookDetailViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, voucherRepositoryProvider);
  }

  @Override
  public void injectMembers(VoucherYearbookDetailViewModel instance) {
    // The fields are written directly, so coroutinesManager, executor and voucherRepository must
    // stay visible to this package. Making one private would stop this class compiling.
    instance.coroutinesManager = coroutinesManagerProvider.get();
    instance.executor = executorProvider.get();
    injectVoucherRepository(instance, voucherRepositoryProvider.get());
  }

  /**
   * Static, so the repository alone can be set on an instance without building this injector or
   * its providers.
   */
  public static void injectVoucherRepository(VoucherYearbookDetailViewModel instance,
      VoucherRepository voucherRepository) {
    instance.voucherRepository = voucherRepository;
  }
}
