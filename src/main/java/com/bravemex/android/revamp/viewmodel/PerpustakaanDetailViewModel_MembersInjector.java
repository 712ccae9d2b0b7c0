/*
 * Injects the dependencies of a PerpustakaanDetailViewModel into its fields, implementing Dagger's
 * MembersInjector. The three providers are captured at construction. injectMembers calls get on
 * each of them every time it runs, so the injector keeps no resolved value of its own between
 * calls. The CollectionSource lands in perpustakaanRepository through the static helper; the other
 * two values are set directly.
 */
package com.bravemex.android.revamp.viewmodel;

public final class PerpustakaanDetailViewModel_MembersInjector implements dagger.MembersInjector<PerpustakaanDetailViewModel> {
    private final javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider;
    private final javax.inject.Provider<java.util.concurrent.Executor> executorProvider;
    private final javax.inject.Provider<app.data.remote.CollectionSource> perpustakaanRepositoryProvider;
    
    public PerpustakaanDetailViewModel_MembersInjector(javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, javax.inject.Provider<java.util.concurrent.Executor> executorProvider, javax.inject.Provider<app.data.remote.CollectionSource> perpustakaanRepositoryProvider) {
        super();
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.perpustakaanRepositoryProvider = perpustakaanRepositoryProvider;
    }
    
    @java.lang.Override()
    public void injectMembers(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.PerpustakaanDetailViewModel instance) {
        // By Java's assignment rules, a null instance throws NullPointerException at this first
        // store only after the coroutine provider has already been asked for its value.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        injectPerpustakaanRepository(instance, perpustakaanRepositoryProvider.get());
    }
    
    /**
     * Public and static, so the field can also be set from outside with any CollectionSource,
     * including null, and no injector instance is needed.
     */
    public static void injectPerpustakaanRepository(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.PerpustakaanDetailViewModel instance, app.data.remote.CollectionSource perpustakaanRepository) {
        instance.perpustakaanRepository = perpustakaanRepository;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static dagger.MembersInjector<com.bravemex.android.revamp.viewmodel.PerpustakaanDetailViewModel> create(@org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<java.util.concurrent.Executor> executorProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.data.remote.CollectionSource> perpustakaanRepositoryProvider) {
        // Same as calling the constructor, but the result is typed as dagger.MembersInjector, so
        // callers depend only on that interface.
        return new PerpustakaanDetailViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, perpustakaanRepositoryProvider);
    }
}
