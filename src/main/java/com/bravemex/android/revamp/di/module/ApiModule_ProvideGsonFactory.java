package com.bravemex.android.revamp.di.module;

import com.google.gson.Gson;

import database.LibraryDatabaseHolder;

import inject.provider.InjectFactory;

/**
 * This factory holds no state, so create() always hands back the single instance kept in
 * InstanceHolder.
 */
public final class ApiModule_ProvideGsonFactory implements InjectFactory {
  public static ApiModule_ProvideGsonFactory create() {
    return InstanceHolder.getInstance();
  }

  public static Gson provideGson() {
    Gson gson = ApiModule.INSTANCE.provideGson();
    LibraryDatabaseHolder.checkNotNull(gson);
    return gson;
  }

  @Override
  public Gson get() {
    return provideGson();
  }

  /**
   * INSTANCE is built once, when the JVM first initializes this holder on the first getInstance()
   * call.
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
