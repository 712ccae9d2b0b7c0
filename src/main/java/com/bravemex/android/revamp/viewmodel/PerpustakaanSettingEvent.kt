/*
 * Three events the setting view model handles: loading a tab's settings, loading a membership's
 * account details, and stopping the demo.
 */
package com.bravemex.android.revamp.viewmodel

import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.model.AlvinorMemberShip

sealed class PerpustakaanSettingEvent {
    data class OnLoadAlvinorMembership(val alvinorMemberShip: AlvinorMemberShip) : PerpustakaanSettingEvent()
    object DoStopDemo : PerpustakaanSettingEvent()
    data class OnLoadSetting(val alvinor: PerpustakaanTab) : PerpustakaanSettingEvent()
}
