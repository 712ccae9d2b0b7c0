/*
 * Holds an invoice response deserialized by Gson: buyer name and address lines, a header, item
 * list, logo URL and size, sequence number and total.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class AlvinorTransactionInvoiceResponse(
    @SerializedName("buyer_addr_1")
    val buyerAddressOne: String,
    @SerializedName("buyer_addr_2")
    val buyerAddressTwo: String,
    @SerializedName("buyer_name")
    val buyerName: String,
    val header: String,
    @SerializedName("item_list")
    val items: List<AlvinorTransactionInvoiceItem>,
    @SerializedName("logo_height")
    val logoHeight: Int,
    @SerializedName("logo_url")
    val logoUrl: String,
    @SerializedName("logo_width")
    val logoWidth: Int,
    @SerializedName("seq_no")
    val sequenceNo: String,
    val total: String
)
