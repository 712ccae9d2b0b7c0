/*
 * Collects the activity view model's changeTimelineCategory flow into a UiStateCollector built
 * with kind 6, suspending until the flow completes or the coroutine is cancelled.
 */
package app.newspaper2

import kotlinx.coroutines.CoroutineScope
import app.alvinor.member.UiStateCollector
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperActivity

internal class TimelineCategoryCollector(
    private val activity: NewspaperActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.changeTimelineCategory
            .collect(
                UiStateCollector(activity, 6)
            )
    }
}
