/*
 * Event that starts loading transactions for the given library id.
 */
package com.bravemex.android.revamp.viewmodel

sealed class AlvinorSettingCollectionEvent {

    data class Load(val libraryId: Int) : AlvinorSettingCollectionEvent()
}
