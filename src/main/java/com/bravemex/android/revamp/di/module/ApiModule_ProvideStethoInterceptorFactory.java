package com.bravemex.android.revamp.di.module;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import database.LibraryDatabaseHolder;

import inject.provider.InjectFactory;

/**
 * This factory has no fields, so create() always returns the single instance kept in
 * InstanceHolder.
 */
public final class ApiModule_ProvideStethoInterceptorFactory implements InjectFactory {
  public static ApiModule_ProvideStethoInterceptorFactory create() {
    return InstanceHolder.getInstance();
  }

  public static StethoInterceptor provideStethoInterceptor() {
    StethoInterceptor interceptor = ApiModule.INSTANCE.provideStethoInterceptor();
    LibraryDatabaseHolder.checkNotNull(interceptor);
    return interceptor;
  }

  @Override
  public StethoInterceptor get() {
    return provideStethoInterceptor();
  }

  /**
   * The JVM initializes this holder only once, on the first getInstance() call, and that is when
   * INSTANCE is created.
   */
  public static final class InstanceHolder {
    private static final ApiModule_ProvideStethoInterceptorFactory INSTANCE = new ApiModule_ProvideStethoInterceptorFactory();

    public static ApiModule_ProvideStethoInterceptorFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
