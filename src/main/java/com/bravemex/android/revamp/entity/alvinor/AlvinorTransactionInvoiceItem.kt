/*
 * Gson model for one invoice line, where qty and publication_copies parse as Int while price and
 * sumPrice are read as strings.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class AlvinorTransactionInvoiceItem(
    val price: String,
    @SerializedName("publication_copies")
    val publicationCopies: Int,
    @SerializedName("publisher_name")
    val publisherName: String,
    val qty: Int,
    @SerializedName("sum_price")
    val sumPrice: String,
    val title: String
)
