/*
 * Obtains the HotspotDao from MyDatabase through DatabaseModule's static provideHotspotDao. get()
 * asks the database provider each time. The module's result is checked for null before it is
 * returned. NewHotspotDao is produced by a separate factory from the same database, so changing
 * one does not touch the other.
 */
package com.bravemex.android.revamp.di.module;

import com.bravemex.android.revamp.db.MyDatabase;
import com.bravemex.android.revamp.db.hotspot.HotspotDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DatabaseModule_ProvideHotspotDaoFactory implements Factory<HotspotDao> {
    private final Provider<MyDatabase> myDatabaseProvider;

    public DatabaseModule_ProvideHotspotDaoFactory(Provider<MyDatabase> provider) {
        this.myDatabaseProvider = provider;
    }

    public static DatabaseModule_ProvideHotspotDaoFactory create(Provider<MyDatabase> provider) {
        return new DatabaseModule_ProvideHotspotDaoFactory(provider);
    }

    public static HotspotDao provideHotspotDao(MyDatabase myDatabase) {
        HotspotDao dao = DatabaseModule.provideHotspotDao(myDatabase);
        Preconditions.checkNotNull(dao);
        return dao;
    }

    @Override
    public HotspotDao get() {
        return provideHotspotDao(this.myDatabaseProvider.get());
    }
}
