/*
 * Injects a PerpustakaanSettingViewModel's coroutine scope holder, executor and CollectionSource
 * as a Dagger MembersInjector. The three providers stay unresolved in final fields. On every
 * injectMembers call, get is invoked on each provider in turn and the result is stored on the
 * target, so repeated injection re-queries every provider. The repository passes through the
 * static injectPerpustakaanRepository setter instead of being assigned inline.
 */
package com.bravemex.android.revamp.viewmodel;

public final class PerpustakaanSettingViewModel_MembersInjector implements dagger.MembersInjector<PerpustakaanSettingViewModel> {
    private final javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider;
    private final javax.inject.Provider<java.util.concurrent.Executor> executorProvider;
    private final javax.inject.Provider<app.data.remote.CollectionSource> perpustakaanRepositoryProvider;
    
    public PerpustakaanSettingViewModel_MembersInjector(javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, javax.inject.Provider<java.util.concurrent.Executor> executorProvider, javax.inject.Provider<app.data.remote.CollectionSource> perpustakaanRepositoryProvider) {
        super();
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.perpustakaanRepositoryProvider = perpustakaanRepositoryProvider;
    }
    
    @java.lang.Override()
    public void injectMembers(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.PerpustakaanSettingViewModel instance) {
        // The order of these stores matters only on failure: a provider that throws stops
        // injection, and any fields after it are not set.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        // The Java evaluation order means perpustakaanRepositoryProvider.get() runs before the
        // helper call, so the helper always receives an already resolved value.
        injectPerpustakaanRepository(instance, perpustakaanRepositoryProvider.get());
    }
    
    /**
     * Static and public, so a CollectionSource can be put in place without building an injector.
     * The argument is not checked.
     */
    public static void injectPerpustakaanRepository(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.PerpustakaanSettingViewModel instance, app.data.remote.CollectionSource perpustakaanRepository) {
        instance.perpustakaanRepository = perpustakaanRepository;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static dagger.MembersInjector<com.bravemex.android.revamp.viewmodel.PerpustakaanSettingViewModel> create(@org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<java.util.concurrent.Executor> executorProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.data.remote.CollectionSource> perpustakaanRepositoryProvider) {
        // Equivalent to the constructor; the providers are not checked or called here.
        return new PerpustakaanSettingViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, perpustakaanRepositoryProvider);
    }
}
