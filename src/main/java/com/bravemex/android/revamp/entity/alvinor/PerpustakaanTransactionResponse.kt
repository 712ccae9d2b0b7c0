/*
 * Wraps a library id and header with its transaction items; list maps by its own name.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class PerpustakaanTransactionResponse(
        @SerializedName("library_id") val libraryId: Int,
        @SerializedName("header") val header: String,
        val list: List<PerpustakaanTransactionItem>
)
