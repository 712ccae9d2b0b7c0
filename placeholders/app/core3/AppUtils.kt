// Placeholder until P0 brings app/core3/AppUtils.kt
package app.core3

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.Spanned
import android.widget.ImageView
import android.widget.Toast
import java.util.concurrent.atomic.AtomicBoolean

object AppUtils {

    @JvmField
    var lastToast: Toast? = null

    @JvmField
    val connected = AtomicBoolean(false)

    @JvmStatic
    val isMobileDataConnected: Boolean
        get() = TODO("placeholder")

    @JvmStatic fun dpToPx(dp: Float): Int = TODO("placeholder")

    @JvmStatic fun getColorCompat(context: Context, id: Int): Int = TODO("placeholder")

    @JvmStatic fun startActivityWithFadeSafe(context: Context, intent: Intent) {}

    @JvmStatic fun startActivityWithFade(activity: Activity, intent: Intent) {}

    @JvmStatic fun formatSizeWithTotal(size: Long, totalSize: Long): String = TODO("placeholder")

    @JvmStatic fun showTwoButtonDialog(context: Context, title: String, message: String, buttonLabelSuccess: String, listenerPositive: DialogInterface.OnClickListener, buttonLabelNegative: String, listenerNegative: DialogInterface.OnClickListener) {}

    @JvmStatic fun fromHtml(html: String): Spanned = TODO("placeholder")

    @JvmStatic fun showToast(resId: Int) {}

    @JvmStatic fun showConfirmDialogCancelable(context: Context, title: String?, message: String, buttonLabelSuccess: String, listener: DialogInterface.OnClickListener, rich: Boolean) {}

    @JvmStatic fun openHomeOrWelcome(context: Context) {}

    @JvmStatic fun setPlaceholderImage(imageView: ImageView, context: Context, width: Int, height: Int) {}
}
