/*
 * Supplies the BillingManager by passing the Application to ManagerModule's singleton. It takes
 * the Application itself, not the plain Context that other factories here use. get() reads the
 * Application provider on every call. The static method rejects a null manager before returning
 * it.
 */
package com.bravemex.android.revamp.di.module;

import app.callbacks2.BillingManager;

import android.app.Application;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ManagerModule_ProvideGooglePlayBillingManagerFactory implements Factory<BillingManager> {
    private final Provider<Application> applicationProvider;

    public ManagerModule_ProvideGooglePlayBillingManagerFactory(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    public static ManagerModule_ProvideGooglePlayBillingManagerFactory create(Provider<Application> provider) {
        return new ManagerModule_ProvideGooglePlayBillingManagerFactory(provider);
    }

    public static BillingManager provideGooglePlayBillingManager(Application application) {
        BillingManager billingManager = ManagerModule.INSTANCE.provideGooglePlayBillingManager(application);
        Preconditions.checkNotNull(billingManager);
        return billingManager;
    }

    @Override
    public BillingManager get() {
        // Each lookup asks the module again, so whether a single BillingManager is shared depends
        // on the module or on the provider that wraps this factory.
        return provideGooglePlayBillingManager(this.applicationProvider.get());
    }
}
