/*
 * Dialog click listener whose action is chosen by the code given to the constructor, not by the
 * button index Android passes to onClick. Every code dismisses the dialog. Code 4 also stores "1"
 * under the topik_tutorial preference once the dialog is dismissed.
 */
package app.newspaper.listener

import android.content.DialogInterface
import com.bravemex.android.newspaper.NewspaperDetailActivity
import com.bravemex.android.revamp.ui.home.MainActivity
import com.bravemex.android.revamp.ui.setting.subscriptionsetting.SubscriptionSettingActivity
import com.bravemex.android.revamp.ui.setting.venture.VentureDetailActivity
import com.bravemex.android.setting.ProfileActivity
import com.bravemex.android.setting.SettingActivity
import app.core3.PrefUtil

class DismissDialogListener(private val which: Int) : DialogInterface.OnClickListener {

    /**
     * The which parameter shadows the property, so the switch reads this.which and ignores the
     * clicked button.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (this.which) {
            0 -> {
                val newsIndex = NewspaperDetailActivity.DEFAULT_INDEX
                // dialog!! throws NullPointerException if onClick receives a null dialog, and the
                // same holds in every branch below.
                dialog!!.dismiss()
            }
            1 -> {
                dialog!!.dismiss()
            }
            2 -> {
                dialog!!.dismiss()
            }
            3 -> {
                val requestCode = SubscriptionSettingActivity.REQUEST_CODE
                dialog!!.dismiss()
            }
            4 -> {
                dialog!!.dismiss()
                // The preference is written after the dismiss, so the dialog closes even if this
                // write throws.
                PrefUtil.putString("topik_tutorial", "1")
            }
            5 -> {
                dialog!!.dismiss()
            }
            6 -> {
                dialog!!.dismiss()
            }
            7 -> {
                val code = VentureDetailActivity.REQUEST_CODE
                dialog!!.dismiss()
            }
            8 -> {
                dialog!!.dismiss()
            }
            9 -> {
                dialog!!.dismiss()
            }
            10 -> {
                dialog!!.dismiss()
            }
            11 -> {
                dialog!!.dismiss()
            }
            12 -> {
                dialog!!.dismiss()
            }
            13 -> {
                dialog!!.dismiss()
            }
            14 -> {
                val requestCode = ProfileActivity.DEFAULT_INT
                dialog!!.dismiss()
            }
            15 -> {
                val requestCode = SettingActivity.DEFAULT_INT
                dialog!!.dismiss()
            }
            16 -> {
                dialog!!.dismiss()
            }
            17 -> {
                dialog!!.dismiss()
            }
            18 -> {
                val requestCode = MainActivity.REQUEST_CODE_NONE
                dialog!!.dismiss()
            }
            19 -> {
                val requestCode = MainActivity.REQUEST_CODE_NONE
                dialog!!.dismiss()
            }
            20 -> {
                dialog!!.dismiss()
            }
            else -> dialog!!.dismiss()
        }
    }
}
