/*
 * Completes an AlvinorMemberDetailViewModel by assigning its coroutine scope holder, executor and
 * perpustakaanRepository from providers captured at construction. Nothing happens until
 * injectMembers is called with a built instance. Each call fetches values from the three providers
 * again and writes them in a fixed order.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;
import app.data.remote.CollectionSource;
import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Assigns three fields of an existing AlvinorMemberDetailViewModel, including a CollectionSource
 * stored as perpustakaanRepository.
 */
public final class AlvinorMemberDetailViewModel_MembersInjector implements MembersInjector<AlvinorMemberDetailViewModel> {
    /**
     * Final and set once in the constructor, so a given injector always uses the same three
     * providers.
     */
    private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<CollectionSource> perpustakaanRepositoryProvider;

    public AlvinorMemberDetailViewModel_MembersInjector(
            Provider<CoroutineScopeHolder> coroutinesManagerProvider,
            Provider<Executor> executorProvider,
            Provider<CollectionSource> perpustakaanRepositoryProvider) {
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.perpustakaanRepositoryProvider = perpustakaanRepositoryProvider;
    }

    public static MembersInjector<AlvinorMemberDetailViewModel> create(
            Provider<CoroutineScopeHolder> coroutinesManagerProvider,
            Provider<Executor> executorProvider,
            Provider<CollectionSource> perpustakaanRepositoryProvider) {
        return new AlvinorMemberDetailViewModel_MembersInjector(
                coroutinesManagerProvider, executorProvider, perpustakaanRepositoryProvider);
    }

    @Override
    public void injectMembers(AlvinorMemberDetailViewModel instance) {
        // These two fields have no static helper in this class, so code that sets them by hand
        // must assign them directly.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        injectPerpustakaanRepository(instance, perpustakaanRepositoryProvider.get());
    }

    /**
     * Public and static so the single field can be set without any provider; a null argument is
     * stored as is.
     */
    public static void injectPerpustakaanRepository(
            AlvinorMemberDetailViewModel instance, CollectionSource perpustakaanRepository) {
        instance.perpustakaanRepository = perpustakaanRepository;
    }
}
