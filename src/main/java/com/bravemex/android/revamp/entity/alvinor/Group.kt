/*
 * Maps group_id and group_name from JSON; selected is read under its own name.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class Group(
    @SerializedName("group_id")
    val id: Int,
    @SerializedName("group_name")
    val name: String,
    val selected: Boolean
)
