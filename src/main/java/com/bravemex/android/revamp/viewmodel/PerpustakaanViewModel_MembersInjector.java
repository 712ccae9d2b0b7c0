/*
 * Acts as the Dagger MembersInjector for PerpustakaanViewModel. The constructor keeps three
 * providers, one each for the coroutine scope holder, the executor and the CollectionSource.
 * injectMembers resolves all three on each call and stores them into the target's fields in
 * declaration order. The CollectionSource is written through a public static setter, which also
 * works without an injector.
 */
package com.bravemex.android.revamp.viewmodel;

public final class PerpustakaanViewModel_MembersInjector implements dagger.MembersInjector<PerpustakaanViewModel> {
    private final javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider;
    private final javax.inject.Provider<java.util.concurrent.Executor> executorProvider;
    private final javax.inject.Provider<app.data.remote.CollectionSource> perpustakaanRepositoryProvider;
    
    public PerpustakaanViewModel_MembersInjector(javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, javax.inject.Provider<java.util.concurrent.Executor> executorProvider, javax.inject.Provider<app.data.remote.CollectionSource> perpustakaanRepositoryProvider) {
        super();
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.perpustakaanRepositoryProvider = perpustakaanRepositoryProvider;
    }
    
    @java.lang.Override()
    public void injectMembers(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.PerpustakaanViewModel instance) {
        // A null instance causes a NullPointerException here, but only after the coroutine
        // provider has already produced its value.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        // This is the final step. A throw from this provider leaves coroutinesManager and executor
        // updated and perpustakaanRepository untouched.
        injectPerpustakaanRepository(instance, perpustakaanRepositoryProvider.get());
    }
    
    /**
     * Stores the given CollectionSource as it is; no check is made on it.
     */
    public static void injectPerpustakaanRepository(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.PerpustakaanViewModel instance, app.data.remote.CollectionSource perpustakaanRepository) {
        instance.perpustakaanRepository = perpustakaanRepository;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static dagger.MembersInjector<com.bravemex.android.revamp.viewmodel.PerpustakaanViewModel> create(@org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<java.util.concurrent.Executor> executorProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.data.remote.CollectionSource> perpustakaanRepositoryProvider) {
        // Creates the injector around the three providers without calling any of them.
        return new PerpustakaanViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, perpustakaanRepositoryProvider);
    }
}
