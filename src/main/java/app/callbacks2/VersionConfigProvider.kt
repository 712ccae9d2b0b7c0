/*
 * Keeps one Remote Config instance, set up with a minimum fetch interval when it is created. It
 * reads the android_version string and parses it with Gson into a list of VersionUpdate.
 */
package app.callbacks2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.bravemex.android.revamp.model.VersionUpdate

// Reads the app's version updates from Firebase Remote Config
class VersionConfigProvider {
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance().apply {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600) // 1 hour
            .build()
        // The settings call returns a task that is not awaited, so the interval takes effect
        // asynchronously.
        setConfigSettingsAsync(configSettings)
    }

    fun getVersionCode(): List<VersionUpdate> {
        val json = remoteConfig.getString("android_version")
        val type = VersionUpdateListType().type
        // A value that is not valid JSON makes Gson throw instead of returning a list.
        return Gson().fromJson<List<VersionUpdate>>(json, type)
    }
}
