/*
 * Exposes the Application itself as the singleton Context, so anything injected with Context holds
 * the application rather than an activity, and derives Resources from it.
 */
package com.bravemex.android.revamp.di.module

import android.app.Application
import android.content.Context
import android.content.res.Resources
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object ContextModule {

  @Provides
  @Singleton
  fun provideContext(application: Application): Context {
    return application
  }

  @Provides
  @Singleton
  fun provideResources(context: Context): Resources {
    return context.resources
  }
}
