/*
 * Supplies a VentureRepository to Dagger. get() pulls a VentureApi from the injected provider and
 * passes it to the static provideVentureRepository. That method delegates to the RepositoryModule
 * singleton and rejects a null result.
 */
package com.bravemex.android.revamp.di.module;

import app.data.remote.VentureRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.venture.api.VentureApi;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideVentureRepositoryFactory implements Factory {
    /**
     * Queried on each get(). The factory stores no repository, so every call goes back to the
     * module.
     */
    private final Provider<VentureApi> ventureServiceProvider;

    public RepositoryModule_ProvideVentureRepositoryFactory(Provider<VentureApi> ventureServiceProvider) {
        this.ventureServiceProvider = ventureServiceProvider;
    }

    public static RepositoryModule_ProvideVentureRepositoryFactory create(Provider<VentureApi> ventureServiceProvider) {
        return new RepositoryModule_ProvideVentureRepositoryFactory(ventureServiceProvider);
    }

    public static VentureRepository provideVentureRepository(VentureApi ventureService) {
        RepositoryModule repositoryModule = RepositoryModule.INSTANCE;
        VentureRepository ventureRepository = repositoryModule.provideVentureRepository(ventureService);
        // Dagger's check throws if the module method returned null, so null never reaches an
        // injection site.
        Preconditions.checkNotNullFromProvides(ventureRepository);
        return ventureRepository;
    }

    @Override
    public VentureRepository get() {
        return provideVentureRepository(this.ventureServiceProvider.get());
    }
}
