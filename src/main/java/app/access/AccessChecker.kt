package app.access

import android.content.Context
import app.prefs.PrefsHelper

/**
 * How a member asks to join a library: in the default app with a voucher code, in a white-label
 * app through its membership request form.
 */
object AccessChecker {
    @JvmStatic
    fun needsVoucher(context: Context): Boolean = PrefsHelper.isDefaultWhiteLabel(context)
}
