/*
 * Supplies LibraryApi by handing the Retrofit from its provider to LibraryModule's singleton,
 * which calls retrofit.create. get() repeats this on every call, so each lookup builds a new
 * implementation object from the same Retrofit. The static provideService null-checks the result
 * before returning it.
 */
package com.bravemex.android.revamp.di.module;

import app.library.data.LibraryApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class LibraryModule_ProvideServiceFactory implements Factory<LibraryApi> {
    private final Provider<Retrofit> retrofitProvider;

    public LibraryModule_ProvideServiceFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static LibraryModule_ProvideServiceFactory create(Provider<Retrofit> provider) {
        return new LibraryModule_ProvideServiceFactory(provider);
    }

    public static LibraryApi provideService(Retrofit retrofit) {
        LibraryApi libraryApi = LibraryModule.INSTANCE.provideService(retrofit);
        Preconditions.checkNotNull(libraryApi);
        return libraryApi;
    }

    @Override
    public LibraryApi get() {
        // If LibraryApi is not a valid Retrofit service interface, Retrofit throws while the
        // object is being created, not later when it is first used.
        return provideService(this.retrofitProvider.get());
    }
}
