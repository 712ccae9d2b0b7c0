package com.bravemex.android.revamp.di.module;

import android.content.Context;

import database.LibraryDatabaseHolder;

import javax.inject.Provider;

import okhttp3.Cache;

import inject.provider.InjectFactory;

/**
 * Depends only on a Context, which is passed straight to ApiModule.provideCache.
 */
public final class ApiModule_ProvideCacheFactory implements InjectFactory {
  private final Provider<Context> contextProvider;

  public ApiModule_ProvideCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ApiModule_ProvideCacheFactory create(Provider<Context> contextProvider) {
    return new ApiModule_ProvideCacheFactory(contextProvider);
  }

  public static Cache provideCache(Context context) {
    Cache cache = ApiModule.INSTANCE.provideCache(context);
    LibraryDatabaseHolder.checkNotNull(cache);
    return cache;
  }

  @Override
  public Cache get() {
    // Each call runs provideCache again. Whether calls share one Cache is not decided in this
    // class.
    return provideCache(contextProvider.get());
  }
}
