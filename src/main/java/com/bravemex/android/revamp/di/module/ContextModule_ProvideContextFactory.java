/*
 * Turns the Application into the Context binding by way of ContextModule's singleton. get()
 * fetches the Application from its provider on each call and passes it to the static
 * provideContext. Callers that already hold an Application can use that static method directly.
 */
package com.bravemex.android.revamp.di.module;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextModule_ProvideContextFactory implements Factory<Context> {
    private final Provider<Application> applicationProvider;

    public ContextModule_ProvideContextFactory(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    public static ContextModule_ProvideContextFactory create(Provider<Application> provider) {
        return new ContextModule_ProvideContextFactory(provider);
    }

    public static Context provideContext(Application application) {
        Context context = ContextModule.INSTANCE.provideContext(application);
        // Every factory here passes the module's result through Preconditions.checkNotNull
        // before returning it.
        Preconditions.checkNotNull(context);
        return context;
    }

    @Override
    public Context get() {
        // A null Context therefore fails here, when the binding is looked up, rather than later
        // where the Context is used.
        return provideContext(this.applicationProvider.get());
    }
}
