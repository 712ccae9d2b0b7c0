/*
 * Gson-parsed model of one activity option, mapping snake_case JSON keys and carrying a selected
 * flag.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class AlvinorHistoryActivityOption(
    @SerializedName("option_id")
    val optionId: Int,
    @SerializedName("option_code")
    val optionCode: String,
    @SerializedName("option_text")
    val optionText: String,
    val selected: Boolean
)
