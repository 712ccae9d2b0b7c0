/*
 * Gives an AlvinorSettingBorrowingTimeViewModel its coroutine scope holder, executor and
 * CollectionSource once the object exists. Providers are captured at creation and queried only
 * inside injectMembers. That method writes the first two fields directly and hands the repository
 * to a public static setter that needs no provider.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;
import app.data.remote.CollectionSource;
import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Assigns three fields of an existing AlvinorSettingBorrowingTimeViewModel from stored providers.
 */
public final class AlvinorSettingBorrowingTimeViewModel_MembersInjector implements MembersInjector<AlvinorSettingBorrowingTimeViewModel> {
    private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<CollectionSource> perpustakaanRepositoryProvider;

    /**
     * The constructor and create take the same three providers in the same order: scope holder,
     * executor, repository.
     */
    public AlvinorSettingBorrowingTimeViewModel_MembersInjector(
            Provider<CoroutineScopeHolder> coroutinesManagerProvider,
            Provider<Executor> executorProvider,
            Provider<CollectionSource> perpustakaanRepositoryProvider) {
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.perpustakaanRepositoryProvider = perpustakaanRepositoryProvider;
    }

    public static MembersInjector<AlvinorSettingBorrowingTimeViewModel> create(
            Provider<CoroutineScopeHolder> coroutinesManagerProvider,
            Provider<Executor> executorProvider,
            Provider<CollectionSource> perpustakaanRepositoryProvider) {
        return new AlvinorSettingBorrowingTimeViewModel_MembersInjector(
                coroutinesManagerProvider, executorProvider, perpustakaanRepositoryProvider);
    }

    @Override
    public void injectMembers(AlvinorSettingBorrowingTimeViewModel instance) {
        // Returns nothing; its only effect is the three field writes, and it keeps no reference to
        // the instance afterwards.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        injectPerpustakaanRepository(instance, perpustakaanRepositoryProvider.get());
    }

    /**
     * Replaces any repository already set, so the later call wins.
     */
    public static void injectPerpustakaanRepository(
            AlvinorSettingBorrowingTimeViewModel instance, CollectionSource perpustakaanRepository) {
        instance.perpustakaanRepository = perpustakaanRepository;
    }
}
