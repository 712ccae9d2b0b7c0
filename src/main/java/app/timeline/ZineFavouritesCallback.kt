/*
 * Dispatches values pushed to the zine favourites fragment by ifc. Kind 0 submits a paging
 * snapshot to the fragment's eventBusHelper, and kind 1 turns load states into spinner,
 * empty-view, pull-to-refresh and padding changes. Kinds 2 and 3 scroll to the top on true, and
 * any other kind takes a Date as the signal to recompute the grid's column count. Each branch
 * casts, so a value of the wrong type throws.
 */
package app.timeline

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.core3.AppUtils
import app.prefs.PrefsHelper
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Zine
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineFavouritesFragment
import java.util.Date

class ZineFavouritesCallback(
    private val fragment: NewZineFavouritesFragment,
    private val ifc: Int
): (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (ifc) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                fragment.eventBusHelper.submitData(
                    fragment.lifecycle,
                    value as PagingData<Any>
                )
            }
            1 -> {
                val combinedLoadStates = value as CombinedLoadStates
                combinedLoadStates.refresh
                // The empty view is reset to hidden first and turned back on below only for a
                // finished refresh with no items.
                fragment.binding.empty.visibility = View.GONE
                // Shown only for a load not started by pull-to-refresh, which has its own
                // indicator.
                fragment.binding.progress.visibility =
                    if (combinedLoadStates.refresh is LoadState.Loading &&
                        !fragment.binding.swipeRefresh.isRefreshing
                    ) View.VISIBLE else View.GONE
                if (combinedLoadStates.refresh is LoadState.NotLoading &&
                    fragment.eventBusHelper.itemCount == 0
                ) {
                    fragment.binding.empty.visibility = View.VISIBLE
                }
                if (combinedLoadStates.refresh !is LoadState.Loading) {
                    fragment.binding.swipeRefresh.isRefreshing = false
                }
                // Once appending reaches the end, the 50 dp bottom gap kept for the small footer
                // spinner is removed.
                if (combinedLoadStates.append.endOfPaginationReached) {
                    fragment.binding.list.setPadding(0, 0, 0,0)
                } else {
                    fragment.binding.list.setPadding(0, 0, 0, AppUtils.dpToPx(50f))
                }
                fragment.binding.progressSmall.visibility =
                        if (combinedLoadStates.append is LoadState.Loading) View.VISIBLE
                else View.GONE
            }

            2 -> {
                if (value as Boolean) {
                    fragment.binding.list.scrollToPosition(0)
                }
            }

            3 -> {
                if (value as Boolean) {
                    fragment.binding.list.scrollToPosition(0)
                }
            }

            else -> {
                // The Date's value is not used; its arrival alone triggers the span update.
                value as Date
                fragment.apply {
                    // A tablet takes the column count from resources; a phone with no saved choice
                    // gets 2 columns.
                    applyGridSpan(
                        if (resources.getBoolean(R.bool.is_tablet))
                            resources.getInteger(R.integer.column_count_edisi)
                        else {
                            // Phones use the span count the user picked, stored in the shared preferences
                            val context: Context = requireActivity()
                            // The shared preferences are opened once and then kept in PrefsHelper
                            // for later calls.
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
