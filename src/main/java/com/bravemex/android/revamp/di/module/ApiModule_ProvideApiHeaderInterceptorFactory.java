package com.bravemex.android.revamp.di.module;

import api.AuthHeaderInterceptor;

import database.LibraryDatabaseHolder;

import inject.provider.InjectFactory;

/**
 * Has no dependencies, so one shared factory serves every caller and create() never allocates a
 * new one.
 */
public final class ApiModule_ProvideApiHeaderInterceptorFactory implements InjectFactory {
  public static ApiModule_ProvideApiHeaderInterceptorFactory create() {
    return InstanceHolder.instance();
  }

  public static AuthHeaderInterceptor provideApiHeaderInterceptor() {
    AuthHeaderInterceptor interceptor = ApiModule.INSTANCE.provideApiHeaderInterceptor();
    LibraryDatabaseHolder.checkNotNull(interceptor);
    return interceptor;
  }

  @Override
  public AuthHeaderInterceptor get() {
    return provideApiHeaderInterceptor();
  }

  public static final class InstanceHolder {
    private static final ApiModule_ProvideApiHeaderInterceptorFactory INSTANCE = new ApiModule_ProvideApiHeaderInterceptorFactory();

    public static ApiModule_ProvideApiHeaderInterceptorFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
