/*
 * Stateless singleton module: provideCoroutinesManager builds a new CoroutineScopeHolder on every
 * call, so each call yields a distinct holder.
 */
package com.bravemex.android.revamp.di.module;

import app.callbacks2.CoroutineScopeHolder;

public final class CoroutinesManagerModule {
    public static final int $stable = 0;
    public static final CoroutinesManagerModule INSTANCE = new CoroutinesManagerModule();

    private CoroutinesManagerModule() {
    }

    public final CoroutineScopeHolder provideCoroutinesManager() {
        return new CoroutineScopeHolder();
    }
}
