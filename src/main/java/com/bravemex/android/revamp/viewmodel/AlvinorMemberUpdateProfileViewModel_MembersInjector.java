/*
 * Supplies an AlvinorMemberUpdateProfileViewModel with its coroutine scope holder, executor and
 * CollectionSource after construction. The injector only stores providers. Values are taken from
 * them inside injectMembers, once per call, and written straight into the view model's fields,
 * with the repository going through a reusable static setter.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;
import app.data.remote.CollectionSource;
import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Assigns three fields of an existing AlvinorMemberUpdateProfileViewModel. The instance must be
 * constructed before injectMembers.
 */
public final class AlvinorMemberUpdateProfileViewModel_MembersInjector implements MembersInjector<AlvinorMemberUpdateProfileViewModel> {
    private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<CollectionSource> perpustakaanRepositoryProvider;

    /**
     * No argument is checked here, so a null provider only shows up as a NullPointerException when
     * injectMembers calls get() on it.
     */
    public AlvinorMemberUpdateProfileViewModel_MembersInjector(
            Provider<CoroutineScopeHolder> coroutinesManagerProvider,
            Provider<Executor> executorProvider,
            Provider<CollectionSource> perpustakaanRepositoryProvider) {
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.perpustakaanRepositoryProvider = perpustakaanRepositoryProvider;
    }

    public static MembersInjector<AlvinorMemberUpdateProfileViewModel> create(
            Provider<CoroutineScopeHolder> coroutinesManagerProvider,
            Provider<Executor> executorProvider,
            Provider<CollectionSource> perpustakaanRepositoryProvider) {
        return new AlvinorMemberUpdateProfileViewModel_MembersInjector(
                coroutinesManagerProvider, executorProvider, perpustakaanRepositoryProvider);
    }

    @Override
    public void injectMembers(AlvinorMemberUpdateProfileViewModel instance) {
        // The first two assignments write the fields directly, so those fields must be accessible
        // from this package.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        injectPerpustakaanRepository(instance, perpustakaanRepositoryProvider.get());
    }

    /**
     * Returns nothing and keeps no reference to the instance, so the injector holds no view model
     * state between calls.
     */
    public static void injectPerpustakaanRepository(
            AlvinorMemberUpdateProfileViewModel instance,
            CollectionSource perpustakaanRepository) {
        instance.perpustakaanRepository = perpustakaanRepository;
    }
}
