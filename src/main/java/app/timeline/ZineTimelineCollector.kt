/*
 * Pushes each paging snapshot from the timeline view model to the fragment's adapter. A banner
 * item is added on top when the activity's current category is the school category. A null
 * snapshot submits nothing.
 */
package app.timeline

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertHeaderItem
import com.bravemex.android.revamp.entity.Zine
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineTimelineFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

class ZineTimelineCollector(
    private val fragment: NewZineTimelineFragment
) {

    suspend fun collect() {
        // first() waits for the category flow's current value, and a newer snapshot cancels that
        // wait. A null category or id never matches, so the plain list goes through.
        NewZineTimelineFragment.timelineViewModelOf(fragment).listLiveData.collectLatest { data ->
            @Suppress("UNCHECKED_CAST")
            val it = data as PagingData<Any>?
            fragment.adapter.submitData(
                fragment.lifecycle,
                // The school category gets a banner item on top of the list
                (if (NewZineTimelineFragment.activityViewModelOf(
                        fragment
                    ).changeTimelineCategory.first()?.id?.toInt() == ZineCategory.SCHOOL.catId
                ) {
                    // The banner has id -1. With FULLY_COMPLETE, it appears only once loading at
                    // the list's start has fully completed.
                    it?.insertHeaderItem(
                        TerminalSeparatorType.FULLY_COMPLETE,
                        Zine(
                            id = -1L,
                            title = "Banner"
                        )
                    )
                } else it) ?: return@collectLatest
            )
        }
    }

}
