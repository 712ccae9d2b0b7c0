/*
 * Holds one transaction parsed by Gson: an id, a date and a date text under their JSON keys, plus
 * info.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class PerpustakaanTransactionItem(
        @SerializedName("transaction_id") val id: Int,
        @SerializedName("transaction_date") val date: String,
        @SerializedName("transaction_date_txt") val dateTxt: String,
        val info: String
)
