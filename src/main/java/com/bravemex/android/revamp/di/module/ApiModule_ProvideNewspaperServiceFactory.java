/*
 * Supplies a NewspaperService that ApiModule creates from a Retrofit. The factory holds only a
 * Retrofit provider; each get() resolves it and delegates to the static provideNewspaperService,
 * which checks the module's return for null.
 */
package com.bravemex.android.revamp.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import api.newspaper.NewspaperService;

import dagger.internal.Factory;

public final class ApiModule_ProvideNewspaperServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideNewspaperServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideNewspaperServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideNewspaperServiceFactory(retrofitProvider);
  }

  public static NewspaperService provideNewspaperService(Retrofit retrofit) {
    NewspaperService newspaperService = ApiModule.INSTANCE.provideNewspaperService(retrofit);
    // Fails fast with NullPointerException, so a null service is never handed to dependents.
    Preconditions.checkNotNull(newspaperService);
    return newspaperService;
  }

  @Override
  public NewspaperService get() {
    return provideNewspaperService(retrofitProvider.get());
  }
}
