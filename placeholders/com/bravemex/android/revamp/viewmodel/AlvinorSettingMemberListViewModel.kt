// Placeholder until ALV2 (ALV2A) brings com/bravemex/android/revamp/viewmodel/AlvinorSettingMemberListViewModel.kt
package com.bravemex.android.revamp.viewmodel

class AlvinorSettingMemberListViewModel {
    fun onEvent(event: AlvinorSettingMemberListEvent) {}
}
