/*
 * Supplies a ZineRepository to Dagger. get() fetches Resources and a ZineApi from the injected
 * providers and passes them to the static provideZineRepository, which delegates to the
 * RepositoryModule singleton. Both the constructor and create() take resources first and the API
 * second, the same order the module method expects.
 */
package com.bravemex.android.revamp.di.module;

import app.selrodex.fetch.ZineRepository;

import android.content.res.Resources;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.selrodex.api.ZineApi;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideZineRepositoryFactory implements Factory {
    private final Provider<Resources> resourcesProvider;
    /**
     * Queried fresh on each get(), as is the resources provider, since no repository is kept here.
     */
    private final Provider<ZineApi> zineApiProvider;

    public RepositoryModule_ProvideZineRepositoryFactory(Provider<Resources> resourcesProvider, Provider<ZineApi> zineApiProvider) {
        this.resourcesProvider = resourcesProvider;
        this.zineApiProvider = zineApiProvider;
    }

    public static RepositoryModule_ProvideZineRepositoryFactory create(Provider<Resources> resourcesProvider, Provider<ZineApi> zineApiProvider) {
        return new RepositoryModule_ProvideZineRepositoryFactory(resourcesProvider, zineApiProvider);
    }

    public static ZineRepository provideZineRepository(Resources resources, ZineApi zineApi) {
        RepositoryModule repositoryModule = RepositoryModule.INSTANCE;
        ZineRepository zineRepository = repositoryModule.provideZineRepository(resources, zineApi);
        // Throws when the module yields null, so callers of get() never receive a null repository.
        Preconditions.checkNotNullFromProvides(zineRepository);
        return zineRepository;
    }

    @Override
    public ZineRepository get() {
        return provideZineRepository(this.resourcesProvider.get(), this.zineApiProvider.get());
    }
}
