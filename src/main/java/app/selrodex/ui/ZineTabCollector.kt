/*
 * Collects the active tab stream into ZineGridMenuUpdater, cancelling any unfinished update once a
 * newer position arrives.
 */
package app.selrodex.ui

import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ZineTabCollector(val activity: ZineActivity): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.tabActive.collectLatest(ZineGridMenuUpdater(activity))
    }
}
