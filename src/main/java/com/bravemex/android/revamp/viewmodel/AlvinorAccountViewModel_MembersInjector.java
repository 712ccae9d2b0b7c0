/*
 * Copies dependencies into an AlvinorAccountViewModel that already exists. The constructor or
 * create stores three providers, and each injectMembers call pulls a value from every provider and
 * writes it straight into the view model's fields. The two shared fields are set inline, while the
 * repository goes through the public static helper, which can also set that one field on its own
 * without any provider.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;
import app.data.remote.CollectionSource;
import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Assigns three fields of an existing AlvinorAccountViewModel. The repository is typed as
 * CollectionSource though the field is named perpustakaanRepository.
 */
public final class AlvinorAccountViewModel_MembersInjector implements MembersInjector<AlvinorAccountViewModel> {
    /**
     * Stored unresolved: get() is called only inside injectMembers, so each provider is asked
     * again for every instance injected.
     */
    private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<CollectionSource> perpustakaanRepositoryProvider;

    public AlvinorAccountViewModel_MembersInjector(
            Provider<CoroutineScopeHolder> coroutinesManagerProvider,
            Provider<Executor> executorProvider,
            Provider<CollectionSource> perpustakaanRepositoryProvider) {
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.perpustakaanRepositoryProvider = perpustakaanRepositoryProvider;
    }

    public static MembersInjector<AlvinorAccountViewModel> create(
            Provider<CoroutineScopeHolder> coroutinesManagerProvider,
            Provider<Executor> executorProvider,
            Provider<CollectionSource> perpustakaanRepositoryProvider) {
        return new AlvinorAccountViewModel_MembersInjector(
                coroutinesManagerProvider, executorProvider, perpustakaanRepositoryProvider);
    }

    @Override
    public void injectMembers(AlvinorAccountViewModel instance) {
        // Assigned in this order, so if a later get() throws, the earlier fields stay set and the
        // rest keep their previous values.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        injectPerpustakaanRepository(instance, perpustakaanRepositoryProvider.get());
    }

    public static void injectPerpustakaanRepository(
            AlvinorAccountViewModel instance, CollectionSource perpustakaanRepository) {
        instance.perpustakaanRepository = perpustakaanRepository;
    }
}
