/*
 * Static wrappers over ActivityCompat, so Java callers reach permission calls without an instance.
 * Each passes its arguments straight through; only shouldShowRationale reorders them.
 */
package app.core

import android.app.Activity
import androidx.core.app.ActivityCompat

/**
 * Runtime permission calls of the screens.
 */
object PermissionUtils {
    @JvmStatic
    fun shouldShowRationale(permission: String, activity: Activity): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
}
