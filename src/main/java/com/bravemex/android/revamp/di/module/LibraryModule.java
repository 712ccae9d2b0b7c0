/*
 * Stateless singleton module that asks a Retrofit instance to build the LibraryApi interface, so
 * the API uses that Retrofit's base URL, client and converters.
 */
package com.bravemex.android.revamp.di.module;

import app.library.data.LibraryApi;


import retrofit2.Retrofit;

public final class LibraryModule {
    public static final int $stable = 0;
    public static final LibraryModule INSTANCE = new LibraryModule();

    private LibraryModule() {
    }

    public final LibraryApi provideService(Retrofit retrofit) {
        return retrofit.create(LibraryApi.class);
    }
}
