/*
 * Supplies a Gson from ApiModule with no dependencies, so create() hands out one shared factory
 * instead of building a new one each time.
 */
package com.bravemex.android.revamp.di.module;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ApiModule_ProvideGsonFactory implements Factory {
  public static ApiModule_ProvideGsonFactory create() {
    return InstanceHolder.getInstance();
  }

  public static Gson provideGson() {
    Gson gson = ApiModule.INSTANCE.provideGson();
    Preconditions.checkNotNull(gson);
    return gson;
  }

  @Override
  public Gson get() {
    return provideGson();
  }

  /**
   * INSTANCE is built when this holder class is first initialized, which happens on the first
   * create() call.
   */
  public static final class InstanceHolder {
    private static final ApiModule_ProvideGsonFactory INSTANCE = new ApiModule_ProvideGsonFactory();

    public static ApiModule_ProvideGsonFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
