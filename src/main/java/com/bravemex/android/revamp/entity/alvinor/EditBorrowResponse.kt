/*
 * Maps a JSON response holding a header text, a library id and its Option entries.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class EditBorrowResponse(
    @SerializedName("header")
    val header: String,
    @SerializedName("library_id")
    val libraryId: Int,
    @SerializedName("options")
    val options: List<Option>,
)
