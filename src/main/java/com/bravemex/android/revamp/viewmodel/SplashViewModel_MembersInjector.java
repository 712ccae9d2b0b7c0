/*
 * Fills a SplashViewModel's dependencies through Dagger's MembersInjector contract. Four providers
 * are kept: the coroutine scope holder, the executor, a DeeplinkRepository and an AppInfoSource.
 * injectMembers resolves them in that order on each call. The two repositories are written through
 * static helpers, and the AppInfoSource is stored in a field named configRepository. Because each
 * provider is resolved again on every call, the injector shares no resolved object between
 * injections itself.
 */
package com.bravemex.android.revamp.viewmodel;

public final class SplashViewModel_MembersInjector implements dagger.MembersInjector<SplashViewModel> {
    private final javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider;
    private final javax.inject.Provider<java.util.concurrent.Executor> executorProvider;
    private final javax.inject.Provider<app.data.remote.DeeplinkRepository> deeplinkRepositoryProvider;
    private final javax.inject.Provider<app.data.remote.AppInfoSource> configRepositoryProvider;
    
    public SplashViewModel_MembersInjector(javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, javax.inject.Provider<java.util.concurrent.Executor> executorProvider, javax.inject.Provider<app.data.remote.DeeplinkRepository> deeplinkRepositoryProvider, javax.inject.Provider<app.data.remote.AppInfoSource> configRepositoryProvider) {
        super();
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.deeplinkRepositoryProvider = deeplinkRepositoryProvider;
        this.configRepositoryProvider = configRepositoryProvider;
    }
    
    @java.lang.Override()
    public void injectMembers(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.SplashViewModel instance) {
        // If instance is null, the NullPointerException comes at this store, after
        // coroutinesManagerProvider.get() has already run.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        // The deeplink repository is set before the config one. A throw from the AppInfoSource
        // provider leaves deeplinkRepository updated and configRepository unchanged.
        injectDeeplinkRepository(instance, deeplinkRepositoryProvider.get());
        injectConfigRepository(instance, configRepositoryProvider.get());
    }
    
    public static void injectDeeplinkRepository(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.SplashViewModel instance, app.data.remote.DeeplinkRepository deeplinkRepository) {
        instance.deeplinkRepository = deeplinkRepository;
    }
    
    /**
     * Stores an AppInfoSource in configRepository; the parameter type, not the field name, decides
     * what is accepted.
     */
    public static void injectConfigRepository(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.SplashViewModel instance, app.data.remote.AppInfoSource configRepository) {
        instance.configRepository = configRepository;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static dagger.MembersInjector<com.bravemex.android.revamp.viewmodel.SplashViewModel> create(@org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<java.util.concurrent.Executor> executorProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.data.remote.DeeplinkRepository> deeplinkRepositoryProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.data.remote.AppInfoSource> configRepositoryProvider) {
        // Returns a new injector over the four providers without resolving any of them.
        return new SplashViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, deeplinkRepositoryProvider, configRepositoryProvider);
    }
}
