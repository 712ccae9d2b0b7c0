/*
 * Supplies the ContextHolder binding by passing a Context to ManagerModule's providePrefManager.
 * The method and factory say PrefManager while the type is ContextHolder, so search for both names
 * when tracing it. get() reads the Context provider each time, and a null result is rejected.
 */
package com.bravemex.android.revamp.di.module;

import android.content.Context;

import app.prefs.ContextHolder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ManagerModule_ProvidePrefManagerFactory implements Factory<ContextHolder> {
    private final Provider<Context> contextProvider;

    public ManagerModule_ProvidePrefManagerFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ManagerModule_ProvidePrefManagerFactory create(Provider<Context> provider) {
        return new ManagerModule_ProvidePrefManagerFactory(provider);
    }

    public static ContextHolder providePrefManager(Context context) {
        ContextHolder prefManager = ManagerModule.INSTANCE.providePrefManager(context);
        Preconditions.checkNotNull(prefManager);
        return prefManager;
    }

    @Override
    public ContextHolder get() {
        // No caching is done here.
        return providePrefManager(this.contextProvider.get());
    }
}
