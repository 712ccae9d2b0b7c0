/*
 * One selectable option read from opt_text and opt_value, its value kept as a string; selected
 * maps by name.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class MembersOptionValue(
    @SerializedName("opt_text")
    val text: String,
    @SerializedName("opt_value")
    val value: String,
    val selected: Boolean
)
