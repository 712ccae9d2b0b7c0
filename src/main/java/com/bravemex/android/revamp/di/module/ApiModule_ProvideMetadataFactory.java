/*
 * Supplies a MetadataService that ApiModule builds from a Retrofit. The instance path, get(),
 * resolves the Retrofit from the stored provider, while the static provideMetadata takes one
 * directly; both end in the same module call.
 */
package com.bravemex.android.revamp.di.module;

import metadata.MetadataService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;

public final class ApiModule_ProvideMetadataFactory implements Factory {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMetadataFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_ProvideMetadataFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideMetadataFactory(retrofitProvider);
  }

  public static MetadataService provideMetadata(Retrofit retrofit) {
    MetadataService metadataService = ApiModule.INSTANCE.provideMetadata(retrofit);
    // A null service throws NullPointerException here rather than being returned.
    Preconditions.checkNotNull(metadataService);
    return metadataService;
  }

  @Override
  public MetadataService get() {
    return provideMetadata(retrofitProvider.get());
  }
}
