package navigation

import android.app.Activity
import android.content.Intent
import app.core3.AppUtils

/** Opens a screen from another with the app's fade. */
object ActivityLauncher {
    @JvmStatic
    fun launch(activity: Activity, intent: Intent) = AppUtils.startActivityWithFade(activity, intent)
}
