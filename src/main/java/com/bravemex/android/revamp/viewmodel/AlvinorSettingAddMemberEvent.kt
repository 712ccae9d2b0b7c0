/*
 * Two argument-free events for the add-member settings screen, handled by its view model.
 */
package com.bravemex.android.revamp.viewmodel

sealed class AlvinorSettingAddMemberEvent {
    object Refresh: AlvinorSettingAddMemberEvent()
    object NonActive: AlvinorSettingAddMemberEvent()
}
