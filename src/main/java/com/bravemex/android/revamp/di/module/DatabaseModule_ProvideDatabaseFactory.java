/*
 * Builds the MyDatabase binding from a Context by calling DatabaseModule's static provideDatabase.
 * Every DAO factory in this package takes a Provider of this type. Because get() calls the module
 * again on each request, whether one database object is shared depends on how the module or the
 * caller reuses it.
 */
package com.bravemex.android.revamp.di.module;

import android.content.Context;

import com.bravemex.android.revamp.db.MyDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<MyDatabase> {
    private final Provider<Context> contextProvider;

    public DatabaseModule_ProvideDatabaseFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> provider) {
        return new DatabaseModule_ProvideDatabaseFactory(provider);
    }

    public static MyDatabase provideDatabase(Context context) {
        MyDatabase database = DatabaseModule.provideDatabase(context);
        Preconditions.checkNotNull(database);
        return database;
    }

    @Override
    public MyDatabase get() {
        // The Context comes from its provider on each call.
        return provideDatabase(this.contextProvider.get());
    }
}
