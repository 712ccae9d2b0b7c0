package app.newspaper2

import kotlinx.coroutines.CoroutineScope as C
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperFragment

internal class CurrentDateCollector(
    private val fragment: NewspaperFragment
) : suspend (C) -> Unit {
    override suspend fun invoke(scope: C) {
        // Each currentDate emission, null included, goes to setSelectedDate through kind 1.
        fragment.activityViewModel.currentDate
            .collect(
                NewspaperFlowCollector(
                    fragment, 1
                )
            )
    }
}
