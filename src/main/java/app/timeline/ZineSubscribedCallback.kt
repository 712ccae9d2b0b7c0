/*
 * Dispatches values pushed to the zine subscribed fragment by ifc. Kind 0 submits a paging
 * snapshot to the adapter, and kind 1 hands load states to the fragment's applyLoadState. Kind 2
 * scrolls to the top. Any other kind must carry a Date and triggers a recount of grid columns.
 */
package app.timeline

import android.content.Context
import android.content.SharedPreferences
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import app.prefs.PrefsHelper
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Zine
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineSubscribedFragment
import java.util.Date

class ZineSubscribedCallback(
        private val fragment: NewZineSubscribedFragment,
        private val ifc: Int
): (Any?) -> Unit {


    override fun invoke(value: Any?) {
        when (ifc) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                fragment.adapter.submitData(
                    fragment.lifecycle,
                    value as PagingData<Any>
                )
            }
            1 -> {
                NewZineSubscribedFragment.applyLoadState(fragment, value as CombinedLoadStates)
            }
            2 -> {
                // The cast rejects anything but a Boolean, and the scroll runs whether the value
                // is true or false.
                value as Boolean
                NewZineSubscribedFragment.scrollToTop(fragment)
            }
            else -> {
                value as Date
                fragment.apply {
                    // Tablets read the column count from resources; phones read tag_grid_span,
                    // which is 2 when nothing is saved.
                    updateSpanCount(
                            if (resources.getBoolean(R.bool.is_tablet))
                                resources.getInteger(R.integer.column_count_edisi)
                            else {
                                // Phones use the span count the user picked, stored in the shared preferences
                                val context: Context = requireActivity()
                                // Opened on first use and cached in PrefsHelper.
                                if (PrefsHelper.preferences == null) {
                                    PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                                }
                                val prefs: SharedPreferences = PrefsHelper.preferences!!
                                prefs.getInt("tag_grid_span", 2)
                            }
                    )
                }
            }
        }

    }
}
