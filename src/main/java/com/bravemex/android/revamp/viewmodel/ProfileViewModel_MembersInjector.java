/*
 * Completes a ProfileViewModel by writing four dependencies into its fields, as its Dagger
 * MembersInjector. Providers for the coroutine scope holder, the executor, a MemberRepository and
 * a ContextHolder are kept unresolved. Each injectMembers call resolves them in that order. The
 * first two values are stored directly, and the MemberRepository and ContextHolder go through the
 * static injectAccountRepository and injectPrefManager helpers. Because each provider is queried
 * on every call, injecting twice may yield new objects or the same ones, depending on the
 * bindings.
 */
package com.bravemex.android.revamp.viewmodel;

public final class ProfileViewModel_MembersInjector implements dagger.MembersInjector<ProfileViewModel> {
    private final javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider;
    private final javax.inject.Provider<java.util.concurrent.Executor> executorProvider;
    private final javax.inject.Provider<app.data.remote.MemberRepository> accountRepositoryProvider;
    private final javax.inject.Provider<app.prefs.ContextHolder> prefManagerProvider;
    
    public ProfileViewModel_MembersInjector(javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, javax.inject.Provider<java.util.concurrent.Executor> executorProvider, javax.inject.Provider<app.data.remote.MemberRepository> accountRepositoryProvider, javax.inject.Provider<app.prefs.ContextHolder> prefManagerProvider) {
        super();
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.prefManagerProvider = prefManagerProvider;
    }
    
    @java.lang.Override()
    public void injectMembers(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.ProfileViewModel instance) {
        // A null target throws here only after coroutinesManagerProvider.get() has run, because
        // Java evaluates the right side before it checks the field owner.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        // accountRepository is set before prefManager. If the ContextHolder provider throws,
        // accountRepository is already replaced and prefManager keeps its old value.
        injectAccountRepository(instance, accountRepositoryProvider.get());
        injectPrefManager(instance, prefManagerProvider.get());
    }
    
    public static void injectAccountRepository(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.ProfileViewModel instance, app.data.remote.MemberRepository accountRepository) {
        instance.accountRepository = accountRepository;
    }
    
    /**
     * Public static setter for prefManager; it stores the ContextHolder unchanged, null included.
     */
    public static void injectPrefManager(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.ProfileViewModel instance, app.prefs.ContextHolder prefManager) {
        instance.prefManager = prefManager;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static dagger.MembersInjector<com.bravemex.android.revamp.viewmodel.ProfileViewModel> create(@org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<java.util.concurrent.Executor> executorProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.data.remote.MemberRepository> accountRepositoryProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.prefs.ContextHolder> prefManagerProvider) {
        // Returns a new injector over the four providers; none are called until injectMembers.
        return new ProfileViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, accountRepositoryProvider, prefManagerProvider);
    }
}
