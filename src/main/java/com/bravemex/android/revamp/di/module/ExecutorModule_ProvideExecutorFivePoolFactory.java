/*
 * Hands out the Executor from ExecutorModule's provideExecutorFivePool, which needs no input.
 * create() always returns the single factory kept in InstanceHolder. get() goes through the static
 * method, which null-checks the module's result. This factory and
 * ExecutorModule_ProvideExecutorSingleFactory both produce the plain Executor type, so the type
 * alone does not tell them apart.
 */
package com.bravemex.android.revamp.di.module;

import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import dagger.internal.Factory;

public final class ExecutorModule_ProvideExecutorFivePoolFactory implements Factory<Executor> {
    @Override 
    public Executor get() {
        return provideExecutorFivePool();
    }

    public static ExecutorModule_ProvideExecutorFivePoolFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Executor provideExecutorFivePool() {
        Executor executor = ExecutorModule.INSTANCE.provideExecutorFivePool();
        Preconditions.checkNotNull(executor);
        return executor;
    }

    /**
     * Lazily initialised on the first getInstance call; the JVM's class initialisation makes this
     * thread-safe.
     */
    public static final class InstanceHolder {
        private static final ExecutorModule_ProvideExecutorFivePoolFactory INSTANCE = new ExecutorModule_ProvideExecutorFivePoolFactory();

        public static ExecutorModule_ProvideExecutorFivePoolFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
