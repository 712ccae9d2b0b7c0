/*
 * Hands out two shared executors, a single-thread one and a fixed pool of five threads, each
 * created lazily on first request.
 */
package com.bravemex.android.revamp.di.module

import dagger.Module
import dagger.Provides
import java.util.concurrent.Executor
import java.util.concurrent.Executors

@Module
object ExecutorModule {

    private val executorSingle: Executor by lazy { Executors.newSingleThreadExecutor() }
    private val executorFivePool: Executor by lazy { Executors.newFixedThreadPool(5) }

    @Suppress("unused")
    @Provides
    fun provideExecutorSingle(): Executor {
        return executorSingle
    }
    @Suppress("unused")
    @Provides
    fun provideExecutorFivePool(): Executor {
        return executorFivePool
    }

}
