package com.bravemex.android.revamp.di.module;

import app.library.data.LibraryApi;

import com.google.android.gms.internal.gtm.a_2;

import retrofit2.Retrofit;

public final class LibraryModule {
    public static final int $stable = 0;
    public static final LibraryModule INSTANCE = new LibraryModule();

    private LibraryModule() {
    }

    public final LibraryApi provideService(Retrofit retrofit) {
        // The cast throws ClassCastException unless a_2.j returns a LibraryApi or null.
        return (LibraryApi) a_2.j(retrofit, "retrofit", LibraryApi.class, "create(...)");
    }
}
