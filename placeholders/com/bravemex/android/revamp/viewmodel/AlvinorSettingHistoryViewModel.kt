// Placeholder until ALV2 brings com/bravemex/android/revamp/viewmodel/AlvinorSettingHistoryViewModel.kt
package com.bravemex.android.revamp.viewmodel

import app.util2.Resource

class AlvinorSettingHistoryViewModel {
    companion object {
        @JvmStatic
        fun onEventCallback(viewModel: AlvinorSettingHistoryViewModel, event: AlvinorSettingHistoryEvent, resource: Resource<Any?>): Any? = Unit
    }
}
