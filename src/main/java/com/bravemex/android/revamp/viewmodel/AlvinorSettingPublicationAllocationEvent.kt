/*
 * Events for the allocation list: Init sets the library, Refresh reloads, and Search changes the
 * filter.
 */
package com.bravemex.android.revamp.viewmodel

sealed class AlvinorSettingPublicationAllocationEvent{
    data class Init(val libraryId: Int): AlvinorSettingPublicationAllocationEvent()
    object Refresh: AlvinorSettingPublicationAllocationEvent()
    data class Search(val search: String): AlvinorSettingPublicationAllocationEvent()
}
