// Placeholder until P0 brings app/core3/AppUtils.kt
package app.core3

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.widget.Toast
import java.util.concurrent.atomic.AtomicBoolean

object AppUtils {

    @JvmField
    var lastToast: Toast? = null

    @JvmField
    val connected = AtomicBoolean(false)

    @JvmStatic fun dpToPx(dp: Float): Int = TODO("placeholder")

    @JvmStatic fun getColorCompat(context: Context, id: Int): Int = TODO("placeholder")

    @JvmStatic fun startActivityWithFade(activity: Activity, intent: Intent) {}

    @JvmStatic fun showConfirmDialogCancelable(context: Context, title: String?, message: String, buttonLabelSuccess: String, listener: DialogInterface.OnClickListener, rich: Boolean) {}

}
