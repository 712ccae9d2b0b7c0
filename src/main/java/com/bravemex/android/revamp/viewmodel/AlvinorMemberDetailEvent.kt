/*
 * Lists each action the member detail screen sends to AlvinorMemberDetailViewModel.onEvent;
 * objects carry no data, and data classes carry the date, flag or group id that the view model
 * stores or sends.
 */
package com.bravemex.android.revamp.viewmodel

import com.bravemex.android.revamp.entity.alvinor.AlvinorMember

sealed class AlvinorMemberDetailEvent {
    /**
     * Init must come before the other events, and its member must be non-null because the view
     * model unwraps it with !!.
     */
    data class Init(val libraryId: Int, val alvinorMember: AlvinorMember?) : AlvinorMemberDetailEvent()
    object Load : AlvinorMemberDetailEvent()
    object BlockMember : AlvinorMemberDetailEvent()
    object ChangeType : AlvinorMemberDetailEvent()
    object DeleteMember : AlvinorMemberDetailEvent()
    data class IsDeleteNow(val deleteNow: Boolean) : AlvinorMemberDetailEvent()
    data class OnSelectDate(val date: String) : AlvinorMemberDetailEvent()
    object ChangeListGroup : AlvinorMemberDetailEvent()
    data class CheckGroup(val checked: Boolean, val groupId: Int) : AlvinorMemberDetailEvent()
    object LoadGroup : AlvinorMemberDetailEvent()
    data class UpdateDuration(val noLimit: Boolean = true, val date: String? = null) :
        AlvinorMemberDetailEvent()
}
