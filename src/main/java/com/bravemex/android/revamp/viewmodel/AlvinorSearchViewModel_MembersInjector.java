/*
 * Injects three dependencies into an AlvinorSearchViewModel that its caller has already created.
 * Providers go in through the constructor or create and stay unresolved until injectMembers. That
 * method calls get() on each, assigns the coroutine scope holder and executor inline, and sets the
 * CollectionSource through the public static helper.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;
import app.data.remote.CollectionSource;
import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Assigns three fields of an existing AlvinorSearchViewModel from stored providers. It does not
 * construct the view model.
 */
public final class AlvinorSearchViewModel_MembersInjector implements MembersInjector<AlvinorSearchViewModel> {
    /**
     * Nothing here caches the values, so whether the search view model shares an instance with
     * other view models depends on what these providers return.
     */
    private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<CollectionSource> perpustakaanRepositoryProvider;

    public AlvinorSearchViewModel_MembersInjector(
            Provider<CoroutineScopeHolder> coroutinesManagerProvider,
            Provider<Executor> executorProvider,
            Provider<CollectionSource> perpustakaanRepositoryProvider) {
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.perpustakaanRepositoryProvider = perpustakaanRepositoryProvider;
    }

    public static MembersInjector<AlvinorSearchViewModel> create(
            Provider<CoroutineScopeHolder> coroutinesManagerProvider,
            Provider<Executor> executorProvider,
            Provider<CollectionSource> perpustakaanRepositoryProvider) {
        return new AlvinorSearchViewModel_MembersInjector(
                coroutinesManagerProvider, executorProvider, perpustakaanRepositoryProvider);
    }

    @Override
    public void injectMembers(AlvinorSearchViewModel instance) {
        // A failing get() stops the method at that point: earlier fields keep their new values and
        // later ones are not touched.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        injectPerpustakaanRepository(instance, perpustakaanRepositoryProvider.get());
    }

    /**
     * Also callable without an injector to set only the repository field.
     */
    public static void injectPerpustakaanRepository(
            AlvinorSearchViewModel instance, CollectionSource perpustakaanRepository) {
        instance.perpustakaanRepository = perpustakaanRepository;
    }
}
