/*
 * Acts as the Dagger MembersInjector for VentureSettingViewModel. It keeps providers for the
 * coroutine scope holder, the executor and a VentureRepository. On each injectMembers call it
 * resolves them in that order and writes them onto the target, the repository by way of the public
 * static injectVentureRepository. Because it resolves the providers on every call, it holds no
 * injected values of its own.
 */
package com.bravemex.android.revamp.viewmodel;

public final class VentureSettingViewModel_MembersInjector implements dagger.MembersInjector<VentureSettingViewModel> {
    private final javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider;
    private final javax.inject.Provider<java.util.concurrent.Executor> executorProvider;
    private final javax.inject.Provider<app.data.remote.VentureRepository> ventureRepositoryProvider;
    
    public VentureSettingViewModel_MembersInjector(javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, javax.inject.Provider<java.util.concurrent.Executor> executorProvider, javax.inject.Provider<app.data.remote.VentureRepository> ventureRepositoryProvider) {
        super();
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.ventureRepositoryProvider = ventureRepositoryProvider;
    }
    
    @java.lang.Override()
    public void injectMembers(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.VentureSettingViewModel instance) {
        // With a null instance, the coroutine provider still runs before the store throws
        // NullPointerException.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        // This is the final store. If its provider throws, the scope holder and executor have
        // already been replaced.
        injectVentureRepository(instance, ventureRepositoryProvider.get());
    }
    
    /**
     * Sets ventureRepository on the given instance without any check.
     */
    public static void injectVentureRepository(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.VentureSettingViewModel instance, app.data.remote.VentureRepository ventureRepository) {
        instance.ventureRepository = ventureRepository;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static dagger.MembersInjector<com.bravemex.android.revamp.viewmodel.VentureSettingViewModel> create(@org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<java.util.concurrent.Executor> executorProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.data.remote.VentureRepository> ventureRepositoryProvider) {
        // Creates the injector from the three providers; none of them is called here.
        return new VentureSettingViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, ventureRepositoryProvider);
    }
}
