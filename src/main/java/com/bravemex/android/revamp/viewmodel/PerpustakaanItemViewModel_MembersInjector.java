/*
 * Populates a PerpustakaanItemViewModel with four dependencies as a Dagger MembersInjector. The
 * providers are held unresolved until injectMembers, which on each call draws one value from each
 * provider in this order: coroutine scope holder, executor, Resources, CollectionSource. The first
 * two are plain field stores. Resources and CollectionSource go through static helpers, which can
 * also be called without an injector.
 */
package com.bravemex.android.revamp.viewmodel;

public final class PerpustakaanItemViewModel_MembersInjector implements dagger.MembersInjector<PerpustakaanItemViewModel> {
    private final javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider;
    private final javax.inject.Provider<java.util.concurrent.Executor> executorProvider;
    private final javax.inject.Provider<android.content.res.Resources> resourceProvider;
    private final javax.inject.Provider<app.data.remote.CollectionSource> perpustakaanRepositoryProvider;
    
    public PerpustakaanItemViewModel_MembersInjector(javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, javax.inject.Provider<java.util.concurrent.Executor> executorProvider, javax.inject.Provider<android.content.res.Resources> resourceProvider, javax.inject.Provider<app.data.remote.CollectionSource> perpustakaanRepositoryProvider) {
        super();
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.resourceProvider = resourceProvider;
        this.perpustakaanRepositoryProvider = perpustakaanRepositoryProvider;
    }
    
    @java.lang.Override()
    public void injectMembers(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.PerpustakaanItemViewModel instance) {
        // Every call asks the providers again. Whether two injected view models share an object
        // depends on how each provider is bound, not on this class.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        // Resources is written before the repository. If the repository provider throws, resource
        // is already set and perpustakaanRepository keeps whatever value it had before.
        injectResource(instance, resourceProvider.get());
        injectPerpustakaanRepository(instance, perpustakaanRepositoryProvider.get());
    }
    
    /**
     * Static setter for the resource field; it assigns the given Resources unchanged and does not
     * check it for null.
     */
    public static void injectResource(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.PerpustakaanItemViewModel instance, android.content.res.Resources resource) {
        instance.resource = resource;
    }
    
    public static void injectPerpustakaanRepository(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.PerpustakaanItemViewModel instance, app.data.remote.CollectionSource perpustakaanRepository) {
        instance.perpustakaanRepository = perpustakaanRepository;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static dagger.MembersInjector<com.bravemex.android.revamp.viewmodel.PerpustakaanItemViewModel> create(@org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<java.util.concurrent.Executor> executorProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<android.content.res.Resources> resourceProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.data.remote.CollectionSource> perpustakaanRepositoryProvider) {
        // Wraps the four providers in a new injector and returns it through the MembersInjector
        // interface. The NotNull marks on the parameters are not enforced by the shown code.
        return new PerpustakaanItemViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, resourceProvider, perpustakaanRepositoryProvider);
    }
}
