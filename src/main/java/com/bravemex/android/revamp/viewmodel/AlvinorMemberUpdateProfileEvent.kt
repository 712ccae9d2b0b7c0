/*
 * Events the profile update screen sends to its view model: InitMember supplies the loaded member,
 * and Save carries the edited fields.
 */
package com.bravemex.android.revamp.viewmodel

import com.bravemex.android.revamp.entity.alvinor.AlvinorMemberDetail

sealed class AlvinorMemberUpdateProfileEvent {
    data class InitMember(val data: AlvinorMemberDetail) : AlvinorMemberUpdateProfileEvent()
    data class Save(val name: String, val identityNo: String, val department: String) :
        AlvinorMemberUpdateProfileEvent()
}
