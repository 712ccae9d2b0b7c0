/*
 * Injects a SubscriptionSettingViewModel's coroutine scope holder, executor and
 * SubscriptionRepository as its Dagger MembersInjector. The providers are held unresolved. Each
 * injectMembers call invokes get on all three in declaration order and assigns the results. The
 * SubscriptionRepository goes into the subsciptionRepository field through the matching static
 * helper, which also lets the field be set without an injector.
 */
package com.bravemex.android.revamp.viewmodel;

public final class SubscriptionSettingViewModel_MembersInjector implements dagger.MembersInjector<SubscriptionSettingViewModel> {
    private final javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider;
    private final javax.inject.Provider<java.util.concurrent.Executor> executorProvider;
    private final javax.inject.Provider<app.data.remote.SubscriptionRepository> subsciptionRepositoryProvider;
    
    public SubscriptionSettingViewModel_MembersInjector(javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, javax.inject.Provider<java.util.concurrent.Executor> executorProvider, javax.inject.Provider<app.data.remote.SubscriptionRepository> subsciptionRepositoryProvider) {
        super();
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.subsciptionRepositoryProvider = subsciptionRepositoryProvider;
    }
    
    @java.lang.Override()
    public void injectMembers(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.SubscriptionSettingViewModel instance) {
        // Providers are read at injection time only. A failure in any get stops the sequence, and
        // the remaining fields keep their earlier values.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        // The helper receives the value only after the provider has already produced it.
        injectSubsciptionRepository(instance, subsciptionRepositoryProvider.get());
    }
    
    /**
     * Direct assignment of the given SubscriptionRepository, null included.
     */
    public static void injectSubsciptionRepository(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.SubscriptionSettingViewModel instance, app.data.remote.SubscriptionRepository subsciptionRepository) {
        instance.subsciptionRepository = subsciptionRepository;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static dagger.MembersInjector<com.bravemex.android.revamp.viewmodel.SubscriptionSettingViewModel> create(@org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<java.util.concurrent.Executor> executorProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.data.remote.SubscriptionRepository> subsciptionRepositoryProvider) {
        // Equivalent to the constructor; the result is typed as the MembersInjector interface.
        return new SubscriptionSettingViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, subsciptionRepositoryProvider);
    }
}
