/*
 * Dagger members injector that sets three fields on an existing DeeplinkViewModel: the
 * coroutinesManager, the executor and a DeeplinkRepository. The constructor or create captures the
 * providers once, and each injectMembers call pulls a value from every provider again, so sharing
 * follows each provider's scope. The repository write is also available as a static setter.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;

import app.data.remote.DeeplinkRepository;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DeeplinkViewModel_MembersInjector implements MembersInjector {

    private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<DeeplinkRepository> deeplinkrepositoryProvider;

    public DeeplinkViewModel_MembersInjector(Provider<CoroutineScopeHolder> coroutinesManagerProvider, Provider<Executor> executorProvider, Provider<DeeplinkRepository> deeplinkrepositoryProvider) {
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.deeplinkrepositoryProvider = deeplinkrepositoryProvider;
    }

    public static MembersInjector create(Provider<CoroutineScopeHolder> coroutinesManagerProvider, Provider<Executor> executorProvider, Provider<DeeplinkRepository> deeplinkrepositoryProvider) {
        return new DeeplinkViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, deeplinkrepositoryProvider);
    }

    /**
     * Raw-interface bridge; any other argument type throws ClassCastException before a field is
     * touched.
     */
    public void injectMembers(Object instance) {
        this.injectMembers((DeeplinkViewModel) instance);
    }

    /**
     * Order is fixed; a throwing provider leaves earlier fields assigned and later ones unchanged.
     */
    public void injectMembers(DeeplinkViewModel instance) {
        instance.coroutinesManager = this.coroutinesManagerProvider.get();
        instance.executor = this.executorProvider.get();
        injectDeeplinkrepository(instance, this.deeplinkrepositoryProvider.get());
    }

    public static void injectDeeplinkrepository(DeeplinkViewModel instance, DeeplinkRepository deeplinkrepository) {
        instance.deeplinkrepository = deeplinkrepository;
    }
}
