/*
 * Reacts to values pushed to the zine articles fragment, choosing its behaviour by ifc. Kinds 0
 * and 1 take a Boolean and scroll the list to the top when it is true. Any other kind takes paging
 * load states and updates the spinners, the empty view, pull-to-refresh and the bottom padding.
 */
package app.timeline

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.core3.AppUtils
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineArticlesFragment

class ZineArticlesCallback(
    private val fragment: NewZineArticlesFragment,
    private val ifc:     Int,
): (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (ifc) {
            0 -> if (value as Boolean) {
                fragment.binding.list.scrollToPosition(0)
            }
            1 -> if (value as Boolean) {
                fragment.binding.list.scrollToPosition(0)
            }
            else -> {
                val combinedLoadStates = value as CombinedLoadStates
                combinedLoadStates.refresh
                // The centre spinner shows only for a load not started by pull-to-refresh, which
                // has its own indicator.
                fragment.binding.progress.visibility =
                    if (combinedLoadStates.refresh is LoadState.Loading &&
                        !fragment.binding.swipeRefresh.isRefreshing
                    ) View.VISIBLE else View.GONE
                // An Error refresh, or a list that has items, keeps the empty view hidden.
                if (combinedLoadStates.refresh is LoadState.NotLoading &&
                    fragment.adapter.itemCount == 0
                ) {
                    fragment.binding.empty.visibility = View.VISIBLE
                } else {
                    fragment.binding.empty.visibility = View.GONE
                }
                if (combinedLoadStates.refresh !is LoadState.Loading) {
                    fragment.binding.swipeRefresh.isRefreshing = false
                }

                // While more pages can still append, 50 dp of bottom padding leaves room for the
                // small footer spinner; once the end is reached the padding drops to zero.
                if (combinedLoadStates.append.endOfPaginationReached) {
                    fragment.binding.list.setPadding(0, 0, 0,0)
                } else {
                    fragment.binding.list.setPadding(0, 0, 0, AppUtils.dpToPx(50f))
                }

                fragment.binding.progressSmall.visibility =
                if (combinedLoadStates.append is LoadState.Loading) View.VISIBLE
                else View.GONE
            }
        }
    }

}
