/*
 * Injects a PurchaseSettingViewModel's dependencies as a Dagger MembersInjector. It holds
 * providers for the coroutine scope holder, the executor and a TransactionRepository. Each
 * injectMembers call asks each of these providers once, in that order, and stores the results on
 * the target. The TransactionRepository ends up in purchaseRepository by way of the static
 * injectPurchaseRepository, which can also be used without an injector.
 */
package com.bravemex.android.revamp.viewmodel;

public final class PurchaseSettingViewModel_MembersInjector implements dagger.MembersInjector<PurchaseSettingViewModel> {
    private final javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider;
    private final javax.inject.Provider<java.util.concurrent.Executor> executorProvider;
    private final javax.inject.Provider<app.data.remote.TransactionRepository> purchaseRepositoryProvider;
    
    public PurchaseSettingViewModel_MembersInjector(javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, javax.inject.Provider<java.util.concurrent.Executor> executorProvider, javax.inject.Provider<app.data.remote.TransactionRepository> purchaseRepositoryProvider) {
        super();
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    }
    
    @java.lang.Override()
    public void injectMembers(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.PurchaseSettingViewModel instance) {
        // The providers are resolved lazily, at injection time. A null or failing provider
        // surfaces here, and any fields after the failure are left unchanged.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        // The TransactionRepository type is what fills the purchaseRepository field; the helper
        // does no conversion.
        injectPurchaseRepository(instance, purchaseRepositoryProvider.get());
    }
    
    public static void injectPurchaseRepository(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.PurchaseSettingViewModel instance, app.data.remote.TransactionRepository purchaseRepository) {
        instance.purchaseRepository = purchaseRepository;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static dagger.MembersInjector<com.bravemex.android.revamp.viewmodel.PurchaseSettingViewModel> create(@org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<java.util.concurrent.Executor> executorProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.data.remote.TransactionRepository> purchaseRepositoryProvider) {
        // Builds the injector from the three providers; no provider is called at this point.
        return new PurchaseSettingViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, purchaseRepositoryProvider);
    }
}
