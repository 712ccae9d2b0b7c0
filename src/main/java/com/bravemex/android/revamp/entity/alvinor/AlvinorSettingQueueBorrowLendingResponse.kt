package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

/**
 * library_id is read as a String here, while AlvinorMemberGroupList reads it as Int. Properties
 * without SerializedName, such as header, use their own name as the JSON key.
 */
data class AlvinorSettingQueueBorrowLendingResponse(
    @SerializedName("library_id")
    val libraryId: String,
    val header: String,
    @SerializedName("queue_title")
    val queueTitle: String,
    @SerializedName("queue_description")
    val queueDescription: String,
    @SerializedName("current_queue_setting")
    val currentQueueSetting: String,
    @SerializedName("borrow_title")
    val borrowTitle: String,
    @SerializedName("borrow_description")
    val borrowDescription: String,
    @SerializedName("current_borrow_setting")
    val currentBorrowSetting: String
)
