/*
 * Supplies a PerpustakaanLoanQueueViewModel with its coroutine scope holder, executor and
 * CollectionSource after the object has been created, following Dagger's MembersInjector contract.
 * The injector only remembers its three providers. Every injectMembers call resolves each of them
 * once, in declaration order, and stores the results on the target. The repository store is routed
 * through the public static injectPerpustakaanRepository, so it can also be applied on its own.
 */
package com.bravemex.android.revamp.viewmodel;

public final class PerpustakaanLoanQueueViewModel_MembersInjector implements dagger.MembersInjector<PerpustakaanLoanQueueViewModel> {
    private final javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider;
    private final javax.inject.Provider<java.util.concurrent.Executor> executorProvider;
    private final javax.inject.Provider<app.data.remote.CollectionSource> perpustakaanRepositoryProvider;
    
    public PerpustakaanLoanQueueViewModel_MembersInjector(javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, javax.inject.Provider<java.util.concurrent.Executor> executorProvider, javax.inject.Provider<app.data.remote.CollectionSource> perpustakaanRepositoryProvider) {
        super();
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.perpustakaanRepositoryProvider = perpustakaanRepositoryProvider;
    }
    
    @java.lang.Override()
    public void injectMembers(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.PerpustakaanLoanQueueViewModel instance) {
        // The instance is dereferenced for the store only after coroutinesManagerProvider.get()
        // has run, so a null target still triggers that provider before the NullPointerException.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        // This is the last of the three stores. If its provider throws, the scope holder and
        // executor are already replaced while the repository is not.
        injectPerpustakaanRepository(instance, perpustakaanRepositoryProvider.get());
    }
    
    /**
     * Assigns perpustakaanRepository directly, with no null check and no copy of the argument.
     */
    public static void injectPerpustakaanRepository(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.PerpustakaanLoanQueueViewModel instance, app.data.remote.CollectionSource perpustakaanRepository) {
        instance.perpustakaanRepository = perpustakaanRepository;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static dagger.MembersInjector<com.bravemex.android.revamp.viewmodel.PerpustakaanLoanQueueViewModel> create(@org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<java.util.concurrent.Executor> executorProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.data.remote.CollectionSource> perpustakaanRepositoryProvider) {
        // A factory returning a new injector over the same three providers. Nothing is resolved
        // until injectMembers runs.
        return new PerpustakaanLoanQueueViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, perpustakaanRepositoryProvider);
    }
}
