/*
 * Hands out the Executor from ExecutorModule's provideExecutorSingle and needs no input. create()
 * always returns the shared factory held by InstanceHolder. get() goes through the static method,
 * which rejects a null executor. Its result has the same Executor type as the FivePool factory's,
 * so a change to either one can reach any consumer of that type.
 */
package com.bravemex.android.revamp.di.module;

import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import dagger.internal.Factory;

public final class ExecutorModule_ProvideExecutorSingleFactory implements Factory<Executor> {
    @Override 
    public Executor get() {
        return provideExecutorSingle();
    }

    public static ExecutorModule_ProvideExecutorSingleFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Executor provideExecutorSingle() {
        Executor executor = ExecutorModule.INSTANCE.provideExecutorSingle();
        Preconditions.checkNotNull(executor);
        return executor;
    }

    /**
     * The JVM builds INSTANCE on the first getInstance call, and class initialisation is
     * thread-safe.
     */
    public static final class InstanceHolder {
        private static final ExecutorModule_ProvideExecutorSingleFactory INSTANCE = new ExecutorModule_ProvideExecutorSingleFactory();

        public static ExecutorModule_ProvideExecutorSingleFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
