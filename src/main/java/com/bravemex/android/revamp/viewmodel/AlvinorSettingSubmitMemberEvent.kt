/*
 * Declares the single event type the member submit view model accepts, carrying a code.
 */
package com.bravemex.android.revamp.viewmodel

sealed class AlvinorSettingSubmitMemberEvent {
    data class Submit(val code: String): AlvinorSettingSubmitMemberEvent()
}
