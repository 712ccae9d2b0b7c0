/*
 * Updates the allocation screen from the stream chosen by kind. Paging data goes to the screen's
 * adapter and the history list is made visible. A finished refresh decides whether the empty
 * holder shows. Any other value is used as a nullable toolbar title.
 */
package app.alvinor.member

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingPublicationAllocationActivity

/** Observers of [AlvinorSettingPublicationAllocationActivity]: paged history (kind 0),
 *  its load states (kind 1) and the title (other kinds). */
class PublicationAllocationObserver(
    private val activity: AlvinorSettingPublicationAllocationActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val it = value as PagingData<Any>
                val adapter = activity.adapter as PagingDataAdapter<Any, *>
                // Submitting with the activity lifecycle ties the paging work to it, so that work
                // is cancelled when the lifecycle is destroyed.
                adapter.submitData(activity.lifecycle, it)
                activity.binding.recyclerviewHistory.setVisibility(View.VISIBLE)
            }
            1 -> {
                val loadStates = value as CombinedLoadStates
                when (loadStates.refresh) {
                    is LoadState.NotLoading -> {
                        activity.binding.initLoading.setVisibility(View.GONE)
                        // After a refresh, the adapter's item count decides emptiness. Example: 0
                        // items shows the empty holder, while 3 items hide it.
                        activity.binding.emptyHolder.setVisibility(if (activity.adapter.itemCount != 0) View.GONE else View.VISIBLE)
                    }
                    // Loading and error refresh states change nothing, so the initial loading view
                    // stays as it was.
                    LoadState.Loading -> {}
                    is LoadState.Error -> {}
                }
            }
            else -> {
                val title = value as String?
                activity.binding.toolbar.setTitle(title)
            }
        }
    }
}
