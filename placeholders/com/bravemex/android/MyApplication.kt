// Placeholder until P0 brings com/bravemex/android/MyApplication
package com.bravemex.android

import android.app.Application
import app.main.AppContainer

class MyApplication : Application() {
    companion object {
        @JvmStatic
        var instance: MyApplication? = null

        @JvmField
        var holder: AppContainer? = null
    }
}
