/*
 * Defines the closed set of events for editing a publication allocation, from starting with an
 * allocation and library id to toggling groups, setting and loading durations.
 */
package com.bravemex.android.revamp.viewmodel

import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocation

sealed class AlvinorSettingPublicationAllocationEditEvent {

    data class Init(val alvinorAllocation: AlvinorAllocation, val libraryId: Int) : AlvinorSettingPublicationAllocationEditEvent()

    data class UpdateGroup(val id: Int, val isSelect: Boolean) : AlvinorSettingPublicationAllocationEditEvent()

    data class UpdateDuration(val duration: Int) : AlvinorSettingPublicationAllocationEditEvent()

    object LoadDuration : AlvinorSettingPublicationAllocationEditEvent()
}
