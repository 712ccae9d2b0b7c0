package com.bravemex.android.revamp.di.module

import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor
import java.util.concurrent.Executors

@Module
object ExecutorModule {

    @Suppress("unused")
    @Provides
    fun provideExecutorSingle(): Executor {
        return Executors.newSingleThreadExecutor()
    }
    @Suppress("unused")
    @Provides
    fun provideExecutorFivePool(): Executor {
        return Executors.newFixedThreadPool(5)
    }

}
