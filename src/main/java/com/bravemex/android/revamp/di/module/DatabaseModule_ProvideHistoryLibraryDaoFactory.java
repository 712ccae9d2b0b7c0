/*
 * Obtains the WelbeTecDao from MyDatabase through DatabaseModule's static
 * provideHistoryLibraryDao. get() pulls the database from its provider on each call. The static
 * method serves callers that already hold a MyDatabase.
 */
package com.bravemex.android.revamp.di.module;

import com.bravemex.android.revamp.db.MyDatabase;
import com.bravemex.android.revamp.db.welbetec.WelbeTecDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Binds WelbeTecDao. The factory and method names say HistoryLibrary while the type says
 * WelbeTec, so search both spellings when tracing it.
 */
public final class DatabaseModule_ProvideHistoryLibraryDaoFactory implements Factory<WelbeTecDao> {
    private final Provider<MyDatabase> myDatabaseProvider;

    public DatabaseModule_ProvideHistoryLibraryDaoFactory(Provider<MyDatabase> provider) {
        this.myDatabaseProvider = provider;
    }

    public static DatabaseModule_ProvideHistoryLibraryDaoFactory create(Provider<MyDatabase> provider) {
        return new DatabaseModule_ProvideHistoryLibraryDaoFactory(provider);
    }

    public static WelbeTecDao provideHistoryLibraryDao(MyDatabase myDatabase) {
        WelbeTecDao dao = DatabaseModule.provideHistoryLibraryDao(myDatabase);
        // A null DAO stops here with a NullPointerException and never reaches the class it is
        // injected into.
        Preconditions.checkNotNull(dao);
        return dao;
    }

    @Override
    public WelbeTecDao get() {
        return provideHistoryLibraryDao(this.myDatabaseProvider.get());
    }
}
