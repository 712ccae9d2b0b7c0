/*
 * Sets the fields of a PerpustakaanLoanViewModel from three Dagger providers, acting as its
 * MembersInjector. Construction only keeps references to the providers. Each injectMembers call
 * then resolves the coroutine scope holder, the executor and the CollectionSource, in that order,
 * and writes them onto the given instance. The last value is written via a public static helper,
 * which callers may also use directly.
 */
package com.bravemex.android.revamp.viewmodel;

public final class PerpustakaanLoanViewModel_MembersInjector implements dagger.MembersInjector<PerpustakaanLoanViewModel> {
    private final javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider;
    private final javax.inject.Provider<java.util.concurrent.Executor> executorProvider;
    private final javax.inject.Provider<app.data.remote.CollectionSource> perpustakaanRepositoryProvider;
    
    public PerpustakaanLoanViewModel_MembersInjector(javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, javax.inject.Provider<java.util.concurrent.Executor> executorProvider, javax.inject.Provider<app.data.remote.CollectionSource> perpustakaanRepositoryProvider) {
        super();
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.perpustakaanRepositoryProvider = perpustakaanRepositoryProvider;
    }
    
    @java.lang.Override()
    public void injectMembers(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.PerpustakaanLoanViewModel instance) {
        // A null instance is only detected at this store, after this provider's get has run. A
        // null provider fails here too, not when the injector is created.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        // If this provider throws, the two fields above are already overwritten while
        // perpustakaanRepository is left as it was.
        injectPerpustakaanRepository(instance, perpustakaanRepositoryProvider.get());
    }
    
    /**
     * Plain field assignment. Any CollectionSource is accepted, null included, and the instance
     * needs no injector.
     */
    public static void injectPerpustakaanRepository(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.PerpustakaanLoanViewModel instance, app.data.remote.CollectionSource perpustakaanRepository) {
        instance.perpustakaanRepository = perpustakaanRepository;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static dagger.MembersInjector<com.bravemex.android.revamp.viewmodel.PerpustakaanLoanViewModel> create(@org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<java.util.concurrent.Executor> executorProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.data.remote.CollectionSource> perpustakaanRepositoryProvider) {
        // Returns a new injector typed as the MembersInjector interface; the providers passed in
        // are stored as they are.
        return new PerpustakaanLoanViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, perpustakaanRepositoryProvider);
    }
}
