/*
 * Defines the two events the history view model handles: Init carries a tab configuration, and
 * Load carries a list position that defaults to zero.
 */
package com.bravemex.android.revamp.viewmodel

import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab

sealed class AlvinorSettingHistoryEvent {

    data class Init(
        val perpustakaanConfiguration: PerpustakaanTab
    ) : AlvinorSettingHistoryEvent()

    data class Load(val position: Int = 0) : AlvinorSettingHistoryEvent()
}
