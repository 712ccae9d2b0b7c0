package com.bravemex.android

import android.app.Application
import android.content.Context
import android.content.Intent
import app.core3.DownloadServiceConnection
import app.main.AppContainer
import com.bravemex.android.revamp.di.component.CoreComponent
import com.bravemex.android.revamp.di.component.DaggerCoreComponent
import com.bravemex.service.DownloadService
import com.google.firebase.FirebaseApp

/**
 * The application: holds the one instance and the dependency graph the screens and view models
 * are injected from.
 */
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        coreComponent = DaggerCoreComponent.factory().create(this)
        // From the google-services values (res/values/firebase.xml).
        FirebaseApp.initializeApp(this)
        // DownloadQueue reaches the download service through this connection.
        bindService(Intent(this, DownloadService::class.java), DownloadServiceConnection(), Context.BIND_AUTO_CREATE)
    }

    companion object {
        /** AppContainer forwards to the fields below. */
        @JvmField
        val holder = AppContainer

        @get:JvmName("getInstanceField")
        lateinit var instance: MyApplication

        @JvmStatic
        lateinit var coreComponent: CoreComponent

        @JvmStatic
        fun getInstance(): MyApplication? = instance
    }
}
