package com.bravemex.android.revamp.di.module;

import app.callbacks2.BillingManager;

import android.app.Application;

import common.LibraryDatabaseHolder;

import javax.inject.Provider;

import inject.provider.InjectFactory;

/**
 * BillingManager is built from the Application rather than the Context binding, so this factory
 * needs an Application provider. Each get() reaches ManagerModule again.
 */
public final class ManagerModule_ProvideGooglePlayBillingManagerFactory implements InjectFactory<BillingManager> {
    private final Provider<Application> applicationProvider;

    public ManagerModule_ProvideGooglePlayBillingManagerFactory(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    public static ManagerModule_ProvideGooglePlayBillingManagerFactory create(Provider<Application> provider) {
        return new ManagerModule_ProvideGooglePlayBillingManagerFactory(provider);
    }

    public static BillingManager provideGooglePlayBillingManager(Application application) {
        BillingManager billingManager = ManagerModule.INSTANCE.provideGooglePlayBillingManager(application);
        LibraryDatabaseHolder.checkNotNull(billingManager);
        return billingManager;
    }

    @Override
    public BillingManager get() {
        return provideGooglePlayBillingManager(this.applicationProvider.get());
    }
}
