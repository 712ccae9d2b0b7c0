/*
 * Shows or hides the grid menu for the active tab position, with a stored preference deciding
 * which position hides it.
 */
package app.selrodex.ui

import android.content.Context
import app.prefs.PrefsHelper
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity

class ZineGridMenuUpdater(private val activity: ZineActivity): suspend (Int?) -> Unit {

    override suspend fun invoke(position: Int?) {
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = activity.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val prefs = PrefsHelper.preferences!!
        val zineEnabled = prefs.getString("zine_subscribe", "0") == "1"

        // With zine_subscribe set to "1" position 1 hides the menu, otherwise position 0 does; a
        // null position always shows it.
        if (if (zineEnabled) position == null || position != 1 else position == null || position != 0)
            ZineActivity.getSpanGridViewModelOf(activity).layoutGridMenuVisible(true)
        else ZineActivity.getSpanGridViewModelOf(activity).layoutGridMenuVisible(false)
    }
}
