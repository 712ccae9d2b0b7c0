package com.bravemex.android.revamp.di.module;

import api.ErrorInterceptor;

import com.google.gson.Gson;

import database.LibraryDatabaseHolder;

import javax.inject.Provider;

import inject.provider.InjectFactory;

/**
 * Supplies the ErrorInterceptor that ApiModule builds from a Gson. Nothing is cached here. Every
 * get() pulls a Gson from gsonProvider and calls ApiModule again.
 */
public final class ApiModule_ProvideErrorInterceptorFactory implements InjectFactory {
  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideErrorInterceptorFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static ApiModule_ProvideErrorInterceptorFactory create(Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideErrorInterceptorFactory(gsonProvider);
  }

  public static ErrorInterceptor provideErrorInterceptor(Gson gson) {
    ErrorInterceptor errorInterceptor = ApiModule.INSTANCE.provideErrorInterceptor(gson);
    // The interceptor goes through LibraryDatabaseHolder.checkNotNull on both the static path and
    // get().
    LibraryDatabaseHolder.checkNotNull(errorInterceptor);
    return errorInterceptor;
  }

  @Override
  public ErrorInterceptor get() {
    return provideErrorInterceptor(gsonProvider.get());
  }
}
