/*
 * Supplies an HttpLoggingInterceptor from ApiModule. It needs no inputs, so create() returns the
 * single factory kept in InstanceHolder, and each get() asks the module again through
 * provideHttpLoggingInterceptor, with no caching in the factory.
 */
package com.bravemex.android.revamp.di.module;

import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;

public final class ApiModule_ProvideHttpLoggingInterceptorFactory implements Factory {
  public static ApiModule_ProvideHttpLoggingInterceptorFactory create() {
    return InstanceHolder.getInstance();
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    HttpLoggingInterceptor interceptor = ApiModule.INSTANCE.provideHttpLoggingInterceptor();
    // A null from the module ends in NullPointerException instead of being returned to the caller.
    Preconditions.checkNotNull(interceptor);
    return interceptor;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor();
  }

  public static final class InstanceHolder {
    private static final ApiModule_ProvideHttpLoggingInterceptorFactory INSTANCE = new ApiModule_ProvideHttpLoggingInterceptorFactory();

    public static ApiModule_ProvideHttpLoggingInterceptorFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
