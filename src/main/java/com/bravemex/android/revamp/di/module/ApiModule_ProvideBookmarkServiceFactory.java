/*
 * Creates a BookmarkService from Retrofit via ApiModule.INSTANCE.provideBookmarkService and
 * refuses a null result with a NullPointerException.
 */
package com.bravemex.android.revamp.di.module;

import app.service.BookmarkService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class ApiModule_ProvideBookmarkServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideBookmarkServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideBookmarkServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideBookmarkServiceFactory(retrofitProvider);
  }

  public static BookmarkService provideBookmarkService(Retrofit retrofit) {
    BookmarkService service = ApiModule.INSTANCE.provideBookmarkService(retrofit);
    Preconditions.checkNotNull(service);
    return service;
  }

  @Override
  public BookmarkService get() {
    // The provider is queried lazily here rather than in the constructor, so Retrofit need not
    // exist until the first get() call, and it is fetched again on every call.
    return provideBookmarkService(retrofitProvider.get());
  }
}
