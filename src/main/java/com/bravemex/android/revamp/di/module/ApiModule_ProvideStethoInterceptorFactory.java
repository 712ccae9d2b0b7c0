/*
 * Supplies a StethoInterceptor from ApiModule. It has no dependencies, so create() hands out the
 * one factory stored in InstanceHolder. get() calls the static provideStethoInterceptor, which
 * gets the interceptor from the module and rejects null.
 */
package com.bravemex.android.revamp.di.module;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ApiModule_ProvideStethoInterceptorFactory implements Factory {
  public static ApiModule_ProvideStethoInterceptorFactory create() {
    return InstanceHolder.getInstance();
  }

  public static StethoInterceptor provideStethoInterceptor() {
    StethoInterceptor interceptor = ApiModule.INSTANCE.provideStethoInterceptor();
    Preconditions.checkNotNull(interceptor);
    return interceptor;
  }

  @Override
  public StethoInterceptor get() {
    return provideStethoInterceptor();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, so create() returns the same factory object
     * every time.
     */
    private static final ApiModule_ProvideStethoInterceptorFactory INSTANCE = new ApiModule_ProvideStethoInterceptorFactory();

    public static ApiModule_ProvideStethoInterceptorFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
