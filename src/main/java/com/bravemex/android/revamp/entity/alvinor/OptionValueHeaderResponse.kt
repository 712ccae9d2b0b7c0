/*
 * Groups a header and a library id with a list of OptionValue entries; each key matches its
 * property name.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class OptionValueHeaderResponse(
    val header: String,
    @SerializedName("libraryId")
    val libraryId: Int,
    val options: List<OptionValue>
)
