/*
 * Supplies a VoucherRepository to Dagger. get() draws a VoucherService and a Context from two
 * injected providers and hands them to the static provideVoucherRepository, which delegates to the
 * RepositoryModule singleton. The constructor and create() take the service provider first and the
 * context provider second, matching the module method.
 */
package com.bravemex.android.revamp.di.module;

import app.data.remote.VoucherRepository;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.voucher.model.VoucherService;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideVoucherRepositoryFactory implements Factory {
    /**
     * Like the service provider, this is asked again on every get() call, because the factory
     * caches nothing.
     */
    private final Provider<Context> contextProvider;
    private final Provider<VoucherService> voucherServiceProvider;

    public RepositoryModule_ProvideVoucherRepositoryFactory(Provider<VoucherService> voucherServiceProvider, Provider<Context> contextProvider) {
        this.voucherServiceProvider = voucherServiceProvider;
        this.contextProvider = contextProvider;
    }

    public static RepositoryModule_ProvideVoucherRepositoryFactory create(Provider<VoucherService> voucherServiceProvider, Provider<Context> contextProvider) {
        return new RepositoryModule_ProvideVoucherRepositoryFactory(voucherServiceProvider, contextProvider);
    }

    public static VoucherRepository provideVoucherRepository(VoucherService voucherService, Context context) {
        RepositoryModule repositoryModule = RepositoryModule.INSTANCE;
        VoucherRepository voucherRepository = repositoryModule.provideVoucherRepository(voucherService, context);
        // Dagger's check throws if the module returned null, rather than letting null be injected.
        Preconditions.checkNotNullFromProvides(voucherRepository);
        return voucherRepository;
    }

    @Override
    public VoucherRepository get() {
        // The service is fetched before the context, in the module method's parameter order.
        return provideVoucherRepository(this.voucherServiceProvider.get(), this.contextProvider.get());
    }
}
