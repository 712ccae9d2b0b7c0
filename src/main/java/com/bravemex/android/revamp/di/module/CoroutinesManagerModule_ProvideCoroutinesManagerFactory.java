/*
 * Hands out CoroutineScopeHolder objects without needing any input. create() always returns the
 * one factory instance held by InstanceHolder, and so shares it. Each get() goes through the
 * static provideCoroutinesManager, which asks CoroutinesManagerModule for a new holder and rejects
 * a null one before returning it.
 */
package com.bravemex.android.revamp.di.module;

import app.callbacks2.CoroutineScopeHolder;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class CoroutinesManagerModule_ProvideCoroutinesManagerFactory implements Factory<CoroutineScopeHolder> {
    @Override 
    public CoroutineScopeHolder get() {
        return provideCoroutinesManager();
    }

    public static CoroutinesManagerModule_ProvideCoroutinesManagerFactory create() {
        return InstanceHolder.getInstance();
    }

    public static CoroutineScopeHolder provideCoroutinesManager() {
        CoroutineScopeHolder coroutinesManager = CoroutinesManagerModule.INSTANCE.provideCoroutinesManager();
        Preconditions.checkNotNull(coroutinesManager);
        return coroutinesManager;
    }

    /**
     * The holder class is initialised lazily on the first getInstance call, and the JVM makes that
     * initialisation thread-safe.
     */
    public static final class InstanceHolder {
        private static final CoroutinesManagerModule_ProvideCoroutinesManagerFactory INSTANCE = new CoroutinesManagerModule_ProvideCoroutinesManagerFactory();

        public static CoroutinesManagerModule_ProvideCoroutinesManagerFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
