/*
 * Turns an Android Context into an okhttp3 Cache through ApiModule.INSTANCE.provideCache, throwing
 * a NullPointerException if the module returns null.
 */
package com.bravemex.android.revamp.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

import dagger.internal.Factory;

public final class ApiModule_ProvideCacheFactory implements Factory {
  private final Provider<Context> contextProvider;

  public ApiModule_ProvideCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ApiModule_ProvideCacheFactory create(Provider<Context> contextProvider) {
    return new ApiModule_ProvideCacheFactory(contextProvider);
  }

  public static Cache provideCache(Context context) {
    Cache cache = ApiModule.INSTANCE.provideCache(context);
    Preconditions.checkNotNull(cache);
    return cache;
  }

  @Override
  public Cache get() {
    // The Context is pulled from its provider on every get(), and this class keeps no Cache
    // between calls.
    return provideCache(contextProvider.get());
  }
}
