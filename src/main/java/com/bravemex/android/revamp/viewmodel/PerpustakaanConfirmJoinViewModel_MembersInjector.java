/*
 * Fills the dependency fields of an existing PerpustakaanConfirmJoinViewModel as a Dagger members
 * injector. The constructor, or create, stores three providers and resolves none of them. Each
 * injectMembers call then asks each provider for one value, in a fixed order, and writes it into
 * the target. The coroutine scope holder and the executor are assigned directly, while the
 * VoucherRepository goes through the static injectVoucherRepository helper.
 */
package com.bravemex.android.revamp.viewmodel;

public final class PerpustakaanConfirmJoinViewModel_MembersInjector implements dagger.MembersInjector<PerpustakaanConfirmJoinViewModel> {
    private final javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider;
    private final javax.inject.Provider<java.util.concurrent.Executor> executorProvider;
    private final javax.inject.Provider<app.data.remote.VoucherRepository> voucherRepositoryProvider;
    
    public PerpustakaanConfirmJoinViewModel_MembersInjector(javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, javax.inject.Provider<java.util.concurrent.Executor> executorProvider, javax.inject.Provider<app.data.remote.VoucherRepository> voucherRepositoryProvider) {
        super();
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.voucherRepositoryProvider = voucherRepositoryProvider;
    }
    
    @java.lang.Override()
    public void injectMembers(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.PerpustakaanConfirmJoinViewModel instance) {
        // Providers are first read here, not when the injector is built. A null provider, or one
        // whose get throws, therefore fails only at injection time; any fields assigned before the
        // failure stay set, and later ones keep their old values.
        instance.coroutinesManager = coroutinesManagerProvider.get();
        instance.executor = executorProvider.get();
        injectVoucherRepository(instance, voucherRepositoryProvider.get());
    }
    
    /**
     * Being static, this lets a caller that already holds a VoucherRepository set the field
     * without building an injector. It stores the value as given, null included.
     */
    public static void injectVoucherRepository(@org.jetbrains.annotations.NotNull()
    com.bravemex.android.revamp.viewmodel.PerpustakaanConfirmJoinViewModel instance, app.data.remote.VoucherRepository voucherRepository) {
        instance.voucherRepository = voucherRepository;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static dagger.MembersInjector<com.bravemex.android.revamp.viewmodel.PerpustakaanConfirmJoinViewModel> create(@org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.callbacks2.CoroutineScopeHolder> coroutinesManagerProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<java.util.concurrent.Executor> executorProvider, @org.jetbrains.annotations.NotNull()
    javax.inject.Provider<app.data.remote.VoucherRepository> voucherRepositoryProvider) {
        return new PerpustakaanConfirmJoinViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, voucherRepositoryProvider);
    }
}
