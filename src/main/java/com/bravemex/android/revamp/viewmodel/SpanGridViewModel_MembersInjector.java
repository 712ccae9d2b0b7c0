/*
 * Acts as the Dagger MembersInjector for SpanGridViewModel, filling its coroutine scope holder,
 * executor and Resources fields. Construction only stores the three providers. Each injectMembers
 * call resolves them in order and writes the results to the instance. Resources is written through
 * the static injectResources, which works without an injector.
 */
package com.bravemex.android.revamp.viewmodel;

public final class SpanGridViewModel_MembersInjector implements dagger.MembersInjector<SpanGridViewModel> {
    private final javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider;
    private final javax.inject.Provider<java.util.concurrent.Executor> executorProvider;
    private final javax.inject.Provider<android.content.res.Resources> resourcesProvider;
    
    public SpanGridViewModel_MembersInjector(javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, javax.inject.Provider<java.util.concurrent.Executor> executorProvider, javax.inject.Provider<android.content.res.Resources> resourcesProvider) {
        super();
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.resourcesProvider = resourcesProvider;
    }
    
    @java.lang.Override()
    public void injectMembers(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.SpanGridViewModel instance) {
        // A null instance fails at this store, but only after the coroutine provider has already
        // been queried.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        // Resources is resolved last. If its provider throws, the two earlier fields are already
        // set.
        injectResources(instance, resourcesProvider.get());
    }
    
    /**
     * Assigns the given Resources to the resources field as it is.
     */
    public static void injectResources(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.SpanGridViewModel instance, android.content.res.Resources resources) {
        instance.resources = resources;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static dagger.MembersInjector<com.bravemex.android.revamp.viewmodel.SpanGridViewModel> create(@org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<java.util.concurrent.Executor> executorProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<android.content.res.Resources> resourcesProvider) {
        return new SpanGridViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, resourcesProvider);
    }
}
