/*
 * Supplies an ErrorInterceptor that ApiModule builds from a Gson. get() pulls a Gson from
 * gsonProvider on each call and hands it to the static provideErrorInterceptor, which asks the
 * module for the interceptor; the factory keeps no result of its own.
 */
package com.bravemex.android.revamp.di.module;

import api.ErrorInterceptor;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ApiModule_ProvideErrorInterceptorFactory implements Factory {
  /**
   * Nothing is read from this provider until get() runs.
   */
  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideErrorInterceptorFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static ApiModule_ProvideErrorInterceptorFactory create(Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideErrorInterceptorFactory(gsonProvider);
  }

  public static ErrorInterceptor provideErrorInterceptor(Gson gson) {
    ErrorInterceptor errorInterceptor = ApiModule.INSTANCE.provideErrorInterceptor(gson);
    // The interceptor goes through Preconditions.checkNotNull on both the static path and
    // get().
    Preconditions.checkNotNull(errorInterceptor);
    return errorInterceptor;
  }

  @Override
  public ErrorInterceptor get() {
    return provideErrorInterceptor(gsonProvider.get());
  }
}
