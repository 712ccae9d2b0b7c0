/*
 * Gson model for one transaction's detail, where the transaction_* JSON keys map to shorter
 * property names and collections holds each line as an AlvinorSettingTransactionEdition.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class AlvinorSettingTransactionEditionResponse(
    val header: String,
    @SerializedName("transaction_id")
    val id: Int,
    @SerializedName("transaction_date")
    val date: String,
    @SerializedName("transaction_date_txt")
    val dateTxt: String,
    val info: String,
    @SerializedName("total_price")
    val totalPrice: String,
    val collections: List<AlvinorSettingTransactionEdition>
)
