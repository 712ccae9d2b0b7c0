package app.alvinor.member

import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingMemberUpdateProfileActivity

/** Collects the view model's `uiState` of [AlvinorSettingMemberUpdateProfileActivity] with a [UiStateCollector]. */
class UpdateProfileStateCollector(private val activity: AlvinorSettingMemberUpdateProfileActivity) {
    /**
     * Returns only when uiState completes or the calling coroutine is cancelled.
     */
    suspend fun collectUiState() {
        activity.viewModel.uiState.collect(UiStateCollector(activity, 1))
    }
}
