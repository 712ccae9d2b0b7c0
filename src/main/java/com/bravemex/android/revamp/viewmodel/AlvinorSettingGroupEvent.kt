/*
 * Sealed set of group-setting actions: load for a library, add or rename by name, reorder by id
 * and position, and delete by id.
 */
package com.bravemex.android.revamp.viewmodel

sealed class AlvinorSettingGroupEvent {
    data class Load(val libraryId: Int?) : AlvinorSettingGroupEvent()
    data class Add(val groupName: String) : AlvinorSettingGroupEvent()
    data class Update(val groupId: Int, val groupName: String) : AlvinorSettingGroupEvent()
    data class DoMove(val groupId: Int, val order: Int) : AlvinorSettingGroupEvent()
    data class Delete(val groupId: Int) : AlvinorSettingGroupEvent()
}
