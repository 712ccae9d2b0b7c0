/*
 * Derives the Resources binding from a Context through ContextModule's singleton, the step that
 * follows the Application-to-Context factory. The Resources it yields are an input of both book
 * repository factories. get() reads the Context provider on every call and null-checks what the
 * module returns.
 */
package com.bravemex.android.revamp.di.module;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextModule_ProvideResourcesFactory implements Factory<Resources> {
    private final Provider<Context> contextProvider;

    public ContextModule_ProvideResourcesFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ContextModule_ProvideResourcesFactory create(Provider<Context> provider) {
        return new ContextModule_ProvideResourcesFactory(provider);
    }

    public static Resources provideResources(Context context) {
        Resources resources = ContextModule.INSTANCE.provideResources(context);
        Preconditions.checkNotNull(resources);
        return resources;
    }

    @Override
    public Resources get() {
        return provideResources(this.contextProvider.get());
    }
}
