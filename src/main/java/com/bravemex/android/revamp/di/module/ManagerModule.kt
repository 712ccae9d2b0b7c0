/*
 * Singleton providers for a ContextHolder built from the injected Context and a BillingManager
 * built from the Application, so each exists once per component.
 */
package com.bravemex.android.revamp.di.module

import app.callbacks2.BillingManager
import app.prefs.ContextHolder
import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object ManagerModule {

    @Provides
    @Singleton
    fun providePrefManager(context: Context): ContextHolder {
        return ContextHolder(context)
    }

    @Provides
    @Singleton
    fun provideGooglePlayBillingManager(application: Application): BillingManager {
        return BillingManager(application)
    }
}
