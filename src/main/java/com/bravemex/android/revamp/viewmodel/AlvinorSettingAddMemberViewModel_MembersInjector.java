/*
 * Fills an existing AlvinorSettingAddMemberViewModel with a coroutine scope holder, an executor
 * and a repository. Each injectMembers call resolves the three stored providers in turn and writes
 * the results into the instance. The static helper performs the repository write and can also be
 * used without the injector.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;
import app.data.remote.CollectionSource;
import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Assigns three fields of an existing AlvinorSettingAddMemberViewModel, including a
 * CollectionSource stored as perpustakaanRepository.
 */
public final class AlvinorSettingAddMemberViewModel_MembersInjector implements MembersInjector<AlvinorSettingAddMemberViewModel> {
    /**
     * Providers are typed per dependency, so the constructor and create reject a provider of the
     * wrong kind at compile time.
     */
    private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<CollectionSource> perpustakaanRepositoryProvider;

    public AlvinorSettingAddMemberViewModel_MembersInjector(
            Provider<CoroutineScopeHolder> coroutinesManagerProvider,
            Provider<Executor> executorProvider,
            Provider<CollectionSource> perpustakaanRepositoryProvider) {
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.perpustakaanRepositoryProvider = perpustakaanRepositoryProvider;
    }

    /**
     * Adds nothing over the constructor and returns the result typed as MembersInjector.
     */
    public static MembersInjector<AlvinorSettingAddMemberViewModel> create(
            Provider<CoroutineScopeHolder> coroutinesManagerProvider,
            Provider<Executor> executorProvider,
            Provider<CollectionSource> perpustakaanRepositoryProvider) {
        return new AlvinorSettingAddMemberViewModel_MembersInjector(
                coroutinesManagerProvider, executorProvider, perpustakaanRepositoryProvider);
    }

    @Override
    public void injectMembers(AlvinorSettingAddMemberViewModel instance) {
        // Each call asks the providers anew, so two injected view models get shared or separate
        // objects according to what the providers return.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        injectPerpustakaanRepository(instance, perpustakaanRepositoryProvider.get());
    }

    public static void injectPerpustakaanRepository(
            AlvinorSettingAddMemberViewModel instance, CollectionSource perpustakaanRepository) {
        instance.perpustakaanRepository = perpustakaanRepository;
    }
}
