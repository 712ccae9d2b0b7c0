/*
 * Supplies the LibraryDao by passing the MyDatabase from its provider to DatabaseModule's static
 * provideLibraryDao. A null DAO is rejected before it is returned. Remote library data comes from
 * LibraryApi instead, through LibraryModule.
 */
package com.bravemex.android.revamp.di.module;

import com.bravemex.android.revamp.db.MyDatabase;
import com.bravemex.android.revamp.db.library.LibraryDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DatabaseModule_ProvideLibraryDaoFactory implements Factory<LibraryDao> {
    private final Provider<MyDatabase> myDatabaseProvider;

    public DatabaseModule_ProvideLibraryDaoFactory(Provider<MyDatabase> provider) {
        this.myDatabaseProvider = provider;
    }

    public static DatabaseModule_ProvideLibraryDaoFactory create(Provider<MyDatabase> provider) {
        return new DatabaseModule_ProvideLibraryDaoFactory(provider);
    }

    public static LibraryDao provideLibraryDao(MyDatabase myDatabase) {
        LibraryDao dao = DatabaseModule.provideLibraryDao(myDatabase);
        Preconditions.checkNotNull(dao);
        return dao;
    }

    @Override
    public LibraryDao get() {
        // There is no caching here; each request reads the database provider again.
        return provideLibraryDao(this.myDatabaseProvider.get());
    }
}
