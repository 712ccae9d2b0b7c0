package com.bravemex.android.revamp.di.module;

import common.LibraryDatabaseHolder;

import java.util.concurrent.Executor;

import inject.provider.InjectFactory;

/**
 * This also binds Executor, like the FivePool factory. The type alone does not tell the two apart,
 * so callers must pick the factory they mean.
 */
public final class ExecutorModule_ProvideExecutorSingleFactory implements InjectFactory<Executor> {
    @Override 
    public Executor get() {
        return provideExecutorSingle();
    }

    public static ExecutorModule_ProvideExecutorSingleFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Executor provideExecutorSingle() {
        Executor executor = ExecutorModule.INSTANCE.provideExecutorSingle();
        LibraryDatabaseHolder.checkNotNull(executor);
        return executor;
    }

    public static final class InstanceHolder {
        private static final ExecutorModule_ProvideExecutorSingleFactory INSTANCE = new ExecutorModule_ProvideExecutorSingleFactory();

        public static ExecutorModule_ProvideExecutorSingleFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
