/*
 * Builds a BookService from Retrofit through ApiModule.INSTANCE.provideBookRepository; the static
 * method lets callers pass a Retrofit directly, without a provider.
 */
package com.bravemex.android.revamp.di.module;

import bookapi.BookService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class ApiModule_ProvideBookRepositoryFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideBookRepositoryFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideBookRepositoryFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideBookRepositoryFactory(retrofitProvider);
  }

  public static BookService provideBookRepository(Retrofit retrofit) {
    BookService service = ApiModule.INSTANCE.provideBookRepository(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }

  @Override
  public BookService get() {
    // Each get() resolves Retrofit and calls the module anew; a null service surfaces as a
    // NullPointerException from checkNotNull.
    return provideBookRepository(retrofitProvider.get());
  }
}
