/*
 * Dagger members injector that fills the fields of an already constructed AppPrimeViewModel from
 * five providers. The constructor, or the static create factory, captures the providers, and each
 * injectMembers call asks every provider for a value again, so whether the view model gets a fresh
 * or a shared object depends on each provider's scope. The coroutinesManager and executor fields
 * are assigned directly, while the three repositories go through static setters that can also be
 * called on their own.
 */
package com.bravemex.android.revamp.viewmodel;

import app.callbacks2.CoroutineScopeHolder;

import app.data.remote.AppInfoSource;
import app.data.remote.MemberRepository;

import prime.PrimeRepository;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AppPrimeViewModel_MembersInjector implements MembersInjector {

    private final Provider<CoroutineScopeHolder> coroutinesManagerProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<PrimeRepository> primeRepositoryProvider;
    private final Provider<AppInfoSource> configRepositoryProvider;
    private final Provider<MemberRepository> accountRepositoryProvider;

    public AppPrimeViewModel_MembersInjector(Provider<CoroutineScopeHolder> coroutinesManagerProvider, Provider<Executor> executorProvider, Provider<PrimeRepository> primeRepositoryProvider, Provider<AppInfoSource> configRepositoryProvider, Provider<MemberRepository> accountRepositoryProvider) {
        this.coroutinesManagerProvider = coroutinesManagerProvider;
        this.executorProvider = executorProvider;
        this.primeRepositoryProvider = primeRepositoryProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    public static MembersInjector create(Provider<CoroutineScopeHolder> coroutinesManagerProvider, Provider<Executor> executorProvider, Provider<PrimeRepository> primeRepositoryProvider, Provider<AppInfoSource> configRepositoryProvider, Provider<MemberRepository> accountRepositoryProvider) {
        return new AppPrimeViewModel_MembersInjector(coroutinesManagerProvider, executorProvider, primeRepositoryProvider, configRepositoryProvider, accountRepositoryProvider);
    }

    /**
     * Untyped entry point required by MembersInjector; passing anything that is not an
     * AppPrimeViewModel fails with ClassCastException before any field is touched.
     */
    public void injectMembers(Object instance) {
        this.injectMembers((AppPrimeViewModel) instance);
    }

    /**
     * Fields are filled in a fixed order; if a provider throws, the fields set before it keep
     * their new values and the later ones are left as they were.
     */
    public void injectMembers(AppPrimeViewModel instance) {
        instance.coroutinesManager = this.coroutinesManagerProvider.get();
        instance.executor = this.executorProvider.get();
        injectPrimeRepository(instance, this.primeRepositoryProvider.get());
        injectConfigRepository(instance, this.configRepositoryProvider.get());
        injectAccountRepository(instance, this.accountRepositoryProvider.get());
    }

    /**
     * Each static setter assigns one repository field, so a caller can set a single dependency
     * without holding the other providers.
     */
    public static void injectPrimeRepository(AppPrimeViewModel instance, PrimeRepository primeRepository) {
        instance.primeRepository = primeRepository;
    }

    public static void injectConfigRepository(AppPrimeViewModel instance, AppInfoSource configRepository) {
        instance.configRepository = configRepository;
    }

    public static void injectAccountRepository(AppPrimeViewModel instance, MemberRepository accountRepository) {
        instance.accountRepository = accountRepository;
    }
}
