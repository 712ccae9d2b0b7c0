/*
 * Coroutine body that collects the group view model's UI state; each state goes to
 * UiStateCollector type 0, which toggles the snackbar.
 */
package app.alvinor.member

import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingGroupActivity
import kotlinx.coroutines.CoroutineScope

class AlvinorGroupStateCollector(
    val activity: AlvinorSettingGroupActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.uiState.collect(UiStateCollector(activity, 0))
    }
}
