/*
 * Fills four fields of an AlvinorCollectionViewModel after it has been built. Providers are stored
 * by the constructor or create, and injectMembers reads each one once per call and assigns the
 * result. The coroutine scope holder and executor are written inline, while resources and the
 * repository go through public static helpers that can also set those single fields directly.
 */
package com.bravemex.android.revamp.viewmodel;

import android.content.res.Resources;

import app.callbacks2.CoroutineScopeHolder;
import app.data.remote.CollectionSource;
import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Assigns four fields of an existing AlvinorCollectionViewModel. It is the only injector here that
 * also supplies Android Resources.
 */
public final class AlvinorCollectionViewModel_MembersInjector implements MembersInjector<AlvinorCollectionViewModel> {
    private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;
    private final Provider<Executor> executorProvider;
    /**
     * Resolved on each injectMembers call like the others, so the view model holds whatever
     * Resources object the provider returns at that moment.
     */
    private final Provider<Resources> resourcesProvider;
    private final Provider<CollectionSource> perpustakaanRepositoryProvider;

    public AlvinorCollectionViewModel_MembersInjector(
            Provider<CoroutineScopeHolder> coroutinesManagerProvider,
            Provider<Executor> executorProvider,
            Provider<Resources> resourcesProvider,
            Provider<CollectionSource> perpustakaanRepositoryProvider) {
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.resourcesProvider = resourcesProvider;
        this.perpustakaanRepositoryProvider = perpustakaanRepositoryProvider;
    }

    /**
     * Takes the providers in the same order as the constructor and returns the injector typed as
     * the MembersInjector interface.
     */
    public static MembersInjector<AlvinorCollectionViewModel> create(
            Provider<CoroutineScopeHolder> coroutinesManagerProvider,
            Provider<Executor> executorProvider,
            Provider<Resources> resourcesProvider,
            Provider<CollectionSource> perpustakaanRepositoryProvider) {
        return new AlvinorCollectionViewModel_MembersInjector(
                coroutinesManagerProvider, executorProvider, resourcesProvider,
                perpustakaanRepositoryProvider);
    }

    @Override
    public void injectMembers(AlvinorCollectionViewModel instance) {
        // Order is scope holder, executor, resources, repository. No assignment reads another
        // field, so the order only matters when a get() throws partway and leaves the later fields
        // unset.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        injectResources(instance, resourcesProvider.get());
        injectPerpustakaanRepository(instance, perpustakaanRepositoryProvider.get());
    }

    /**
     * Sets only the resources field and checks nothing, so passing null clears it.
     */
    public static void injectResources(AlvinorCollectionViewModel instance, Resources resources) {
        instance.resources = resources;
    }

    public static void injectPerpustakaanRepository(
            AlvinorCollectionViewModel instance, CollectionSource perpustakaanRepository) {
        instance.perpustakaanRepository = perpustakaanRepository;
    }
}
