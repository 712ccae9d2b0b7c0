/*
 * Hands out CompositeDisposable instances without needing any input. The factory object itself is
 * shared: create() always returns the one instance kept by InstanceHolder. get() and the static
 * provideCompositeDisposable both go to CompositeDisposableModule, which builds a new container
 * per call, and they null-check the result.
 */
package com.bravemex.android.revamp.di.module;

import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import dagger.internal.Factory;

public final class CompositeDisposableModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
    @Override 
    public CompositeDisposable get() {
        return provideCompositeDisposable();
    }

    public static CompositeDisposableModule_ProvideCompositeDisposableFactory create() {
        return InstanceHolder.getInstance();
    }

    public static CompositeDisposable provideCompositeDisposable() {
        CompositeDisposable disposable = CompositeDisposableModule.INSTANCE.provideCompositeDisposable();
        Preconditions.checkNotNull(disposable);
        return disposable;
    }

    /**
     * The JVM initialises this holder class, and so builds INSTANCE, the first time getInstance
     * runs, and class initialisation is thread-safe.
     */
    public static final class InstanceHolder {
        private static final CompositeDisposableModule_ProvideCompositeDisposableFactory INSTANCE = new CompositeDisposableModule_ProvideCompositeDisposableFactory();

        public static CompositeDisposableModule_ProvideCompositeDisposableFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
