/*
 * Supplies a LibraryApi that ApiModule builds from a Retrofit. The factory is made through
 * create() or the constructor with a Retrofit provider. get() resolves that provider and passes
 * the Retrofit to the static provideLibraryService, which can also be called directly with an
 * existing Retrofit.
 */
package com.bravemex.android.revamp.di.module;

import app.library.data.LibraryApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class ApiModule_ProvideLibraryServiceFactory implements Factory {
  /**
   * Read again on every get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideLibraryServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideLibraryServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideLibraryServiceFactory(retrofitProvider);
  }

  public static LibraryApi provideLibraryService(Retrofit retrofit) {
    LibraryApi libraryApi = ApiModule.INSTANCE.provideLibraryService(retrofit);
    Preconditions.checkNotNull(libraryApi);
    return libraryApi;
  }

  @Override
  public LibraryApi get() {
    return provideLibraryService(retrofitProvider.get());
  }
}
