/*
 * Reacts to values pushed to an AlvinorActivity, with the constructor's kind picking the branch.
 * Kind 0 sets the layout menu icon from a stored span count. Kind 1 shows the bottom bar. Kind 2
 * opens a settings screen for a PerpustakaanTab. Any other kind passes a Resource on to
 * AlvinorActivity.renderLibraryTabs. One instance is built per kind and used wherever a
 * one-argument callback is expected.
 */
package app.download

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.MenuItem
import android.view.View
import app.prefs.PrefsHelper
import app.util2.Resource
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.ui.alvinor.AlvinorActivity
import com.bravemex.android.revamp.ui.alvinor.AlvinorMemberSettingActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingActivity

class AlvinorActivityHandler(
    val activity: AlvinorActivity,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * The argument is cast according to kind, so pairing a kind with the wrong value type throws
     * ClassCastException.
     */
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val flag = it as Boolean?
                val defaultCode = AlvinorActivity.DEFAULT_CODE
                val item: MenuItem = activity.binding.toolbar.menu.findItem(R.id.menu_alvinor_layout)
                val context: Context = activity.context
                // The shared preferences are opened once and cached
                if (PrefsHelper.preferences == null) {
                    PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", 0)
                }
                val prefs: SharedPreferences = PrefsHelper.preferences!!
                // A stored span of 2, which is also the default when nothing is saved, picks the
                // active icon; any other value, such as 1, picks the plain one.
                item.setIcon(
                    if (prefs.getInt("tag_grid_span_perpustakaan", 2) == 2) {
                        R.drawable.ic_layout_icon_new_active
                    } else {
                        R.drawable.ic_layout_icon_new
                    }
                )
            }

            1 -> {
                val tab = it as PerpustakaanTab?
                val defaultCode = AlvinorActivity.DEFAULT_CODE
                activity.binding.bottomBar.visibility = View.VISIBLE
            }

            2 -> {
                val tab = it as PerpustakaanTab?
                val defaultCode = AlvinorActivity.DEFAULT_CODE
                // Only an isAdmin of 1 goes through resultLauncher, so the activity gets a result
                // back. A null tab or any other isAdmin value starts the member settings screen
                // without a result, adding the tab extra only when a tab exists.
                if (tab?.isAdmin == 1) {
                    val launcher = activity.resultLauncher
                    val intent = Intent(activity, AlvinorSettingActivity::class.java)
                    intent.putExtra("data", tab)
                    launcher.launch(intent)
                } else {
                    val intent = Intent(activity, AlvinorMemberSettingActivity::class.java)
                    if (tab != null) {
                        intent.putExtra("data", tab)
                    }
                    activity.startActivity(intent)
                }
            }

            else -> AlvinorActivity.renderLibraryTabs(activity, it as Resource<*>)
        }
    }
}
