/*
 * Supplies a RegisterViewModel with a coroutine scope holder, an executor and a MemberRepository
 * as its Dagger MembersInjector. The three providers are stored at construction. Every
 * injectMembers call calls get on each of them in declaration order and assigns the results to the
 * target. The MemberRepository is placed in accountRepository through a public static helper, so
 * that field can also be set by itself.
 */
package com.bravemex.android.revamp.viewmodel;

public final class RegisterViewModel_MembersInjector implements dagger.MembersInjector<RegisterViewModel> {
    private final javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider;
    private final javax.inject.Provider<java.util.concurrent.Executor> executorProvider;
    private final javax.inject.Provider<app.data.remote.MemberRepository> accountRepositoryProvider;
    
    public RegisterViewModel_MembersInjector(javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, javax.inject.Provider<java.util.concurrent.Executor> executorProvider, javax.inject.Provider<app.data.remote.MemberRepository> accountRepositoryProvider) {
        super();
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }
    
    @java.lang.Override()
    public void injectMembers(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.RegisterViewModel instance) {
        // A null instance still lets this provider run before the NullPointerException, since the
        // right side is evaluated first.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        // This is the last store. If the MemberRepository provider throws, only the first two
        // fields have been updated.
        injectAccountRepository(instance, accountRepositoryProvider.get());
    }
    
    public static void injectAccountRepository(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.RegisterViewModel instance, app.data.remote.MemberRepository accountRepository) {
        instance.accountRepository = accountRepository;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static dagger.MembersInjector<com.bravemex.android.revamp.viewmodel.RegisterViewModel> create(@org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<java.util.concurrent.Executor> executorProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.data.remote.MemberRepository> accountRepositoryProvider) {
        // Wraps the providers in a new injector typed as the MembersInjector interface.
        return new RegisterViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, accountRepositoryProvider);
    }
}
