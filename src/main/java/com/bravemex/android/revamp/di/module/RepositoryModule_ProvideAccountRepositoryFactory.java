/*
 * Builds the MemberRepository by combining a remote MemberService with the local MemberDao. The
 * factory and method say Account, but the bound type is MemberRepository, so search for both
 * names. get() reads the service provider first and then the DAO provider, and hands both to
 * RepositoryModule's singleton. The static method null-checks the repository before returning it.
 */
package com.bravemex.android.revamp.di.module;

import app.data.remote.MemberRepository;

import member.MemberService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import member.db.MemberDao;

public final class RepositoryModule_ProvideAccountRepositoryFactory implements Factory<MemberRepository> {
    private final Provider<MemberService> memberServiceProvider;

    private final Provider<MemberDao> memberDaoProvider;

    public RepositoryModule_ProvideAccountRepositoryFactory(Provider<MemberService> provider,
            Provider<MemberDao> provider2) {
        this.memberServiceProvider = provider;
        this.memberDaoProvider = provider2;
    }

    public static RepositoryModule_ProvideAccountRepositoryFactory create(
            Provider<MemberService> provider, Provider<MemberDao> provider2) {
        return new RepositoryModule_ProvideAccountRepositoryFactory(provider, provider2);
    }

    public static MemberRepository provideAccountRepository(MemberService memberService, MemberDao memberDao) {
        MemberRepository accountRepository = RepositoryModule.INSTANCE.provideAccountRepository(memberService, memberDao);
        Preconditions.checkNotNull(accountRepository);
        return accountRepository;
    }

    @Override
    public MemberRepository get() {
        // Both inputs are fetched again on every call; the DAO provider in turn reads the database
        // provider, so one lookup can open a chain of providers.
        return provideAccountRepository(this.memberServiceProvider.get(), this.memberDaoProvider.get());
    }
}
