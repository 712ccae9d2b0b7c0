/*
 * Suspends while it collects the activity view model's changeTimelineCategory into a
 * UiStateCollector for this fragment.
 */
package app.timeline

import app.alvinor.member.UiStateCollector
import com.bravemex.android.revamp.ui.edisi.zine.fragment.NewZineTimelineFragment

suspend fun NewZineTimelineFragment.collectCategoryChanges() {
    NewZineTimelineFragment.activityViewModelOf(this).changeTimelineCategory.collect(UiStateCollector(this, 9))
}
