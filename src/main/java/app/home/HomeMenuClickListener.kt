/*
 * One click listener class serves several home-screen menu entries, and action picks which
 * MainActivity call runs on a click.
 */
package app.home

import android.view.View
import com.bravemex.android.revamp.ui.home.MainActivity

class HomeMenuClickListener(
    val activity: MainActivity,
    val action: Int // 0=perpustakaan 1=scan 2=setting 3=drawer 4=help 5=search, else=cart
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // Entries 0, 1, 2 and 4 also dismiss menuOther after opening their target, while 3, 5
            // and the default leave it showing.
            0 -> { activity.openPerpustakaanActivity(null); activity.menuOther.dismiss() }
            1 -> { activity.launchScan(activity.scanResultLauncher); activity.menuOther.dismiss() }
            2 -> { activity.openSettingActivity(null); activity.menuOther.dismiss() }
            3 -> { activity.binding.drawerLayout.r(8388611) } // 8388611 = Gravity.START
            4 -> { activity.openHelpActivity(null); activity.menuOther.dismiss() }
            5 -> activity.openSearchActivity(null)
            else -> activity.openCartDirect()
        }
    }

}
