/*
 * Defines a closed set of events, each a singleton object when it carries no payload or a data
 * class holding the Int, String or Boolean values it needs.
 */
package com.bravemex.android.revamp.viewmodel

/**
 * Because the class is sealed, a when expression over it can be exhaustive without an else branch.
 */
sealed class AlvinorSettingMemberListEvent {
    data class Init(val libraryId:Int):AlvinorSettingMemberListEvent()

    object Load:AlvinorSettingMemberListEvent()
    data class SelectMember(val id:Int):AlvinorSettingMemberListEvent()
    data class UnSelectMember(val id:Int):AlvinorSettingMemberListEvent()
    object SelectAllMember:AlvinorSettingMemberListEvent()
    object UnSelectAllMember:AlvinorSettingMemberListEvent()
    object BlockMember:AlvinorSettingMemberListEvent()
    object DeleteMember:AlvinorSettingMemberListEvent()
    data class Search(val search:String):AlvinorSettingMemberListEvent()
    data class OnSelectDate(val date:String):AlvinorSettingMemberListEvent()
    object ChangeListGroup:AlvinorSettingMemberListEvent()
    /**
     * Carries both the new checked state and the group id in one event.
     */
    data class CheckGroup(val checked:Boolean,val groupId:Int):AlvinorSettingMemberListEvent()
    object LoadGroup:AlvinorSettingMemberListEvent()
    data class IsDeleteNow(val deleteNow:Boolean):AlvinorSettingMemberListEvent()
    data class ChangeOption(val option:String):AlvinorSettingMemberListEvent()
}
