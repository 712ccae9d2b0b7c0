/*
 * Events the collection-by-group screen sends to its view model: Init supplies the allocation
 * group and library id, and Delete names one allocation to remove.
 */
package com.bravemex.android.revamp.viewmodel

import com.bravemex.android.revamp.entity.alvinor.AllocationGroup
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocation

sealed class AlvinorSettingCollectionByGroupEvent {
    data class Init(
        val data: AllocationGroup,
        val libraryId: Int
    ) : AlvinorSettingCollectionByGroupEvent()

    data class Delete(val alvinorAllocation: AlvinorAllocation) :
        AlvinorSettingCollectionByGroupEvent()
}
