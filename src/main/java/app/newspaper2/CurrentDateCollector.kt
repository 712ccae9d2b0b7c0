/*
 * Feeds each currentDate emission to the fragment view model's setSelectedDate through collector
 * kind 1, suspending until the flow completes or is cancelled.
 */
package app.newspaper2

import kotlinx.coroutines.CoroutineScope
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperFragment

internal class CurrentDateCollector(
    private val fragment: NewspaperFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.activityViewModel.currentDate
            .collect(
                NewspaperFlowCollector(
                    fragment, 1
                )
            )
    }
}
