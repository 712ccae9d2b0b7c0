/*
 * Gson-parsed history payload: a header, the activity options offered, and the history entries.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class AlvinorHistoryResponse(
    val header: String,
    @SerializedName("activity_option")
    val activityOption: List<AlvinorHistoryActivityOption>,
    val list: List<AlvinorHistory>
)
