package utils

import android.app.Activity
import android.content.Intent

object IoUtils {
    /** Starts the screen of the given class from the activity. */
    @JvmStatic
    fun startActivity(activity: Activity, screen: Class<*>) {
        activity.startActivity(Intent(activity, screen))
    }
}
