/*
 * Supplies the MemberDao by calling DatabaseModule's static provideMemberDao with the MyDatabase
 * taken from its provider. The result is null-checked before it is returned. This DAO is the local
 * half of the MemberRepository built in RepositoryModule_ProvideAccountRepositoryFactory.
 */
package com.bravemex.android.revamp.di.module;

import com.bravemex.android.revamp.db.MyDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

import member.db.MemberDao;

public final class DatabaseModule_ProvideMemberDaoFactory implements Factory<MemberDao> {
    private final Provider<MyDatabase> myDatabaseProvider;

    public DatabaseModule_ProvideMemberDaoFactory(Provider<MyDatabase> provider) {
        this.myDatabaseProvider = provider;
    }

    public static DatabaseModule_ProvideMemberDaoFactory create(Provider<MyDatabase> provider) {
        return new DatabaseModule_ProvideMemberDaoFactory(provider);
    }

    public static MemberDao provideMemberDao(MyDatabase myDatabase) {
        MemberDao memberDao = DatabaseModule.provideMemberDao(myDatabase);
        Preconditions.checkNotNull(memberDao);
        return memberDao;
    }

    @Override
    public MemberDao get() {
        // The database is fetched on each call.
        return provideMemberDao(this.myDatabaseProvider.get());
    }
}
