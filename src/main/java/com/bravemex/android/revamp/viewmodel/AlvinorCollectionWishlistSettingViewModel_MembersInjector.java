/*
 * Writes a coroutine scope holder, an executor and a CollectionSource into an already constructed
 * AlvinorCollectionWishlistSettingViewModel. The constructor keeps the three providers unresolved.
 * injectMembers calls get() on each for every instance it is given and assigns the results, the
 * repository through the static helper that other callers may also invoke alone.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;
import app.data.remote.CollectionSource;
import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Assigns three fields of an existing AlvinorCollectionWishlistSettingViewModel from stored
 * providers.
 */
public final class AlvinorCollectionWishlistSettingViewModel_MembersInjector implements MembersInjector<AlvinorCollectionWishlistSettingViewModel> {
    private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<CollectionSource> perpustakaanRepositoryProvider;

    public AlvinorCollectionWishlistSettingViewModel_MembersInjector(
            Provider<CoroutineScopeHolder> coroutinesManagerProvider,
            Provider<Executor> executorProvider,
            Provider<CollectionSource> perpustakaanRepositoryProvider) {
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.perpustakaanRepositoryProvider = perpustakaanRepositoryProvider;
    }

    /**
     * Does nothing beyond the constructor call and returns the injector through its
     * MembersInjector interface.
     */
    public static MembersInjector<AlvinorCollectionWishlistSettingViewModel> create(
            Provider<CoroutineScopeHolder> coroutinesManagerProvider,
            Provider<Executor> executorProvider,
            Provider<CollectionSource> perpustakaanRepositoryProvider) {
        return new AlvinorCollectionWishlistSettingViewModel_MembersInjector(
                coroutinesManagerProvider, executorProvider, perpustakaanRepositoryProvider);
    }

    /**
     * A null instance ends in a NullPointerException at the first field write, before the executor
     * or repository providers are consulted.
     */
    @Override
    public void injectMembers(AlvinorCollectionWishlistSettingViewModel instance) {
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        injectPerpustakaanRepository(instance, perpustakaanRepositoryProvider.get());
    }

    /**
     * Overwrites whatever repository the view model held before; calling injectMembers twice
     * likewise replaces all three fields.
     */
    public static void injectPerpustakaanRepository(
            AlvinorCollectionWishlistSettingViewModel instance,
            CollectionSource perpustakaanRepository) {
        instance.perpustakaanRepository = perpustakaanRepository;
    }
}
