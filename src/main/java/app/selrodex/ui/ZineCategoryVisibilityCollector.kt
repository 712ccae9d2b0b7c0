/*
 * Reads the current timeline category once and hides the category layout for ids 1400, 1401, 1403
 * or 2420, showing it for any other or null id.
 */
package app.selrodex.ui

import android.view.View
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class ZineCategoryVisibilityCollector(val activity: ZineActivity): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Hides the category layout while one of these categories is selected.
        activity.binding.zineCategoryLayout.visibility =
            if (listOf(1400L, 1401L, 1403L, 2420L).contains(activity.viewModel.changeTimelineCategory.first()?.id)) View.GONE
                else View.VISIBLE
    }
}
