/*
 * Bundles three loading flags and two message texts, each defaulting to false or empty.
 */
package com.bravemex.android.revamp.viewmodel

data class AlvinorSettingGroupState(
    val onLoadingDialog: Boolean = false,
    val onLoading: Boolean = false,
    val onLoadingList: Boolean = false,
    val errorMessage: String = "",
    val messageDialog: String = ""
)
