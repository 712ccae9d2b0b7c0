/*
 * Sends each changeTimelineCategory emission to the fragment view model's setNewCategory through
 * collector kind 0, until the flow ends or is cancelled.
 */
package app.newspaper2

import kotlinx.coroutines.CoroutineScope
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperFragment

internal class TimelineCategoryFragmentCollector(
    private val fragment: NewspaperFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.activityViewModel.changeTimelineCategory
            .collect(
                NewspaperFlowCollector(
                    fragment, 0
                )
            )
    }
}
