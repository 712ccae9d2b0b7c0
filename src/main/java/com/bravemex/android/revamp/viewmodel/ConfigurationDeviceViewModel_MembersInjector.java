/*
 * Dagger members injector that sets three fields on an existing ConfigurationDeviceViewModel: the
 * coroutinesManager, the executor and a ConfigDeviceSource stored in deviceRepository. The
 * constructor or create captures the providers once, and each injectMembers call asks every
 * provider for a value again, so sharing follows each provider's scope. The source assignment is
 * also exposed as a static setter.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;

import app.data.remote.ConfigDeviceSource;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ConfigurationDeviceViewModel_MembersInjector implements MembersInjector {

    private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<ConfigDeviceSource> deviceRepositoryProvider;

    public ConfigurationDeviceViewModel_MembersInjector(Provider<CoroutineScopeHolder> coroutinesManagerProvider, Provider<Executor> executorProvider, Provider<ConfigDeviceSource> deviceRepositoryProvider) {
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
    }

    public static MembersInjector create(Provider<CoroutineScopeHolder> coroutinesManagerProvider, Provider<Executor> executorProvider, Provider<ConfigDeviceSource> deviceRepositoryProvider) {
        return new ConfigurationDeviceViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, deviceRepositoryProvider);
    }

    /**
     * Raw-interface bridge; an argument of another type throws ClassCastException before any
     * assignment.
     */
    public void injectMembers(Object instance) {
        this.injectMembers((ConfigurationDeviceViewModel) instance);
    }

    /**
     * Order is fixed; a throwing provider leaves earlier fields set and later ones unchanged.
     */
    public void injectMembers(ConfigurationDeviceViewModel instance) {
        instance.coroutinesManager = this.coroutinesManagerProvider.get();
        instance.executor = this.executorProvider.get();
        injectDeviceRepository(instance, this.deviceRepositoryProvider.get());
    }

    public static void injectDeviceRepository(ConfigurationDeviceViewModel instance, ConfigDeviceSource deviceRepository) {
        instance.deviceRepository = deviceRepository;
    }
}
