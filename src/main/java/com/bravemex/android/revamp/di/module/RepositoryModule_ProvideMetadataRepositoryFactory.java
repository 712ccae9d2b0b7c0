/*
 * Turns a MetadataService into a MetadataRepository for the Dagger graph by calling
 * RepositoryModule.INSTANCE.provideMetadataRepository and null-checking what it returns.
 */
package com.bravemex.android.revamp.di.module;

import app.data.remote.MetadataRepository;

import metadata.MetadataService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideMetadataRepositoryFactory implements Factory {
  private final Provider<MetadataService> metadataServiceProvider;

  public RepositoryModule_ProvideMetadataRepositoryFactory(
      Provider<MetadataService> metadataServiceProvider) {
    this.metadataServiceProvider = metadataServiceProvider;
  }

  @Override
  public MetadataRepository get() {
    // The provider is queried on every call and nothing is stored, so two get() calls run the
    // module method twice and may yield two objects.
    return provideMetadataRepository(metadataServiceProvider.get());
  }

  public static RepositoryModule_ProvideMetadataRepositoryFactory create(
      Provider<MetadataService> metadataServiceProvider) {
    return new RepositoryModule_ProvideMetadataRepositoryFactory(metadataServiceProvider);
  }

  /**
   * This is static so the same construction and null check can run directly on a MetadataService
   * the caller already has.
   */
  public static MetadataRepository provideMetadataRepository(MetadataService metadataService) {
    MetadataRepository metadataRepository = RepositoryModule.INSTANCE.provideMetadataRepository(metadataService);
    Preconditions.checkNotNullFromProvides(metadataRepository);
    return metadataRepository;
  }
}
