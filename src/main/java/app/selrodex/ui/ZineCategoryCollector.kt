/*
 * Suspend block that collects the activity view model's changeTimelineCategory flow into a
 * UiStateCollector bound to the activity. It stays suspended while collecting.
 */
package app.selrodex.ui

import app.alvinor.member.UiStateCollector
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity
import kotlinx.coroutines.CoroutineScope

class ZineCategoryCollector(private val activity: ZineActivity) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    activity.viewModel.changeTimelineCategory.collect(UiStateCollector(activity, 8))
  }
}
