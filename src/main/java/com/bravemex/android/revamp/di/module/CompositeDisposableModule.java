/*
 * Stateless singleton module whose one provider method builds a fresh, empty CompositeDisposable
 * on every call, so two calls never return the same container.
 */
package com.bravemex.android.revamp.di.module;

import io.reactivex.disposables.CompositeDisposable;

public final class CompositeDisposableModule {
    public static final int $stable = 0;
    public static final CompositeDisposableModule INSTANCE = new CompositeDisposableModule();

    private CompositeDisposableModule() {
    }

    public final CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }
}
