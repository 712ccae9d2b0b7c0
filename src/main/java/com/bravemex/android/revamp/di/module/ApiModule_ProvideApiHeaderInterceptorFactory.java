/*
 * Supplies the AuthHeaderInterceptor binding by delegating to ApiModule.INSTANCE and rejecting a
 * null result. The factory has no dependencies, so a single shared instance serves every caller.
 */
package com.bravemex.android.revamp.di.module;

import api.AuthHeaderInterceptor;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ApiModule_ProvideApiHeaderInterceptorFactory implements Factory {
  public static ApiModule_ProvideApiHeaderInterceptorFactory create() {
    return InstanceHolder.instance();
  }

  public static AuthHeaderInterceptor provideApiHeaderInterceptor() {
    AuthHeaderInterceptor interceptor = ApiModule.INSTANCE.provideApiHeaderInterceptor();
    // A null from the module fails here with a NullPointerException instead of reaching an HTTP
    // client.
    Preconditions.checkNotNull(interceptor);
    return interceptor;
  }

  @Override
  public AuthHeaderInterceptor get() {
    return provideApiHeaderInterceptor();
  }

  /**
   * This is a lazy holder: INSTANCE is built when InstanceHolder is first touched, and class
   * initialisation guarantees that creation happens only once, even across threads.
   */
  public static final class InstanceHolder {
    private static final ApiModule_ProvideApiHeaderInterceptorFactory INSTANCE = new ApiModule_ProvideApiHeaderInterceptorFactory();

    public static ApiModule_ProvideApiHeaderInterceptorFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
