/*
 * Supplies a VersionApi that ApiModule builds from a Retrofit. get() resolves the Retrofit through
 * retrofitProvider and forwards it to the static provideVersionService, which returns the module's
 * VersionApi after confirming it is not null.
 */
package com.bravemex.android.revamp.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import network.api.VersionApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class ApiModule_ProvideVersionServiceFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVersionServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideVersionServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVersionServiceFactory(retrofitProvider);
  }

  public static VersionApi provideVersionService(Retrofit retrofit) {
    VersionApi versionApi = ApiModule.INSTANCE.provideVersionService(retrofit);
    // A null VersionApi ends here with NullPointerException.
    Preconditions.checkNotNull(versionApi);
    return versionApi;
  }

  @Override
  public VersionApi get() {
    return provideVersionService(retrofitProvider.get());
  }
}
