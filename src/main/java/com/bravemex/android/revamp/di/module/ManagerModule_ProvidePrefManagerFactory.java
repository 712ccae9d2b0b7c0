package com.bravemex.android.revamp.di.module;

import android.content.Context;

import app.prefs.ContextHolder;

import common.LibraryDatabaseHolder;

import javax.inject.Provider;

import inject.provider.InjectFactory;

/**
 * The method says PrefManager, but the bound type is ContextHolder, built by ManagerModule from a
 * Context. Search by type when tracing injection sites.
 */
public final class ManagerModule_ProvidePrefManagerFactory implements InjectFactory<ContextHolder> {
    private final Provider<Context> contextProvider;

    public ManagerModule_ProvidePrefManagerFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ManagerModule_ProvidePrefManagerFactory create(Provider<Context> provider) {
        return new ManagerModule_ProvidePrefManagerFactory(provider);
    }

    public static ContextHolder providePrefManager(Context context) {
        ContextHolder prefManager = ManagerModule.INSTANCE.providePrefManager(context);
        LibraryDatabaseHolder.checkNotNull(prefManager);
        return prefManager;
    }

    @Override
    public ContextHolder get() {
        return providePrefManager(this.contextProvider.get());
    }
}
