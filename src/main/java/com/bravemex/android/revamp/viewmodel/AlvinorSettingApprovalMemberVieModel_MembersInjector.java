/*
 * Sets the coroutine scope holder, executor and CollectionSource fields on an
 * AlvinorSettingApprovalMemberVieModel that has already been built. The injector keeps the three
 * providers it receives from the constructor or create. Each injectMembers call resolves them in
 * order and assigns the values, the last one through the static repository setter.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;
import app.data.remote.CollectionSource;
import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Assigns three fields of an existing AlvinorSettingApprovalMemberVieModel. The class name is
 * spelled as the view model's own.
 */
public final class AlvinorSettingApprovalMemberVieModel_MembersInjector implements MembersInjector<AlvinorSettingApprovalMemberVieModel> {
    /**
     * Nothing is resolved at construction; creating the injector never calls get().
     */
    private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<CollectionSource> perpustakaanRepositoryProvider;

    public AlvinorSettingApprovalMemberVieModel_MembersInjector(
            Provider<CoroutineScopeHolder> coroutinesManagerProvider,
            Provider<Executor> executorProvider,
            Provider<CollectionSource> perpustakaanRepositoryProvider) {
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.perpustakaanRepositoryProvider = perpustakaanRepositoryProvider;
    }

    public static MembersInjector<AlvinorSettingApprovalMemberVieModel> create(
            Provider<CoroutineScopeHolder> coroutinesManagerProvider,
            Provider<Executor> executorProvider,
            Provider<CollectionSource> perpustakaanRepositoryProvider) {
        return new AlvinorSettingApprovalMemberVieModel_MembersInjector(
                coroutinesManagerProvider, executorProvider, perpustakaanRepositoryProvider);
    }

    @Override
    public void injectMembers(AlvinorSettingApprovalMemberVieModel instance) {
        // Runs after the view model's constructor, so that constructor cannot rely on these three
        // fields, which are written only here.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        injectPerpustakaanRepository(instance, perpustakaanRepositoryProvider.get());
    }

    /**
     * Stores the given repository with no checks, so a null argument leaves the field null.
     */
    public static void injectPerpustakaanRepository(
            AlvinorSettingApprovalMemberVieModel instance,
            CollectionSource perpustakaanRepository) {
        instance.perpustakaanRepository = perpustakaanRepository;
    }
}
