// Placeholder until ALV2 brings com/bravemex/android/revamp/viewmodel/AlvinorSettingGroupViewModel.kt
package com.bravemex.android.revamp.viewmodel

class AlvinorSettingGroupViewModel {
    fun onEvent(event: AlvinorSettingGroupEvent) {
    }
}
