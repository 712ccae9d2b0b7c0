/*
 * Supplies the NewHotspotDao through DatabaseModule's static provideNewHotspotDao, fed by the
 * MyDatabase provider on each get(). A null DAO is rejected before it is returned. It comes from
 * the same database as HotspotDao but is bound as a separate type, so each consumer gets exactly
 * the DAO type it asks for.
 */
package com.bravemex.android.revamp.di.module;

import com.bravemex.android.revamp.db.MyDatabase;
import com.bravemex.android.revamp.db.hotspot.NewHotspotDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DatabaseModule_ProvideNewHotspotDaoFactory implements Factory<NewHotspotDao> {
    private final Provider<MyDatabase> myDatabaseProvider;

    public DatabaseModule_ProvideNewHotspotDaoFactory(Provider<MyDatabase> provider) {
        this.myDatabaseProvider = provider;
    }

    public static DatabaseModule_ProvideNewHotspotDaoFactory create(Provider<MyDatabase> provider) {
        return new DatabaseModule_ProvideNewHotspotDaoFactory(provider);
    }

    public static NewHotspotDao provideNewHotspotDao(MyDatabase myDatabase) {
        NewHotspotDao dao = DatabaseModule.provideNewHotspotDao(myDatabase);
        Preconditions.checkNotNull(dao);
        return dao;
    }

    @Override
    public NewHotspotDao get() {
        return provideNewHotspotDao(this.myDatabaseProvider.get());
    }
}
