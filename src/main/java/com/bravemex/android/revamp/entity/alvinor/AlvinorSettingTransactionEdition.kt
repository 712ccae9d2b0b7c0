/*
 * Gson model for one collection line in a transaction, where image size is read as integers while
 * qtyInfo and subtotal are read as strings.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class AlvinorSettingTransactionEdition(
    val title: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("image_width")
    val imageWidth: Int,
    @SerializedName("image_height")
    val imageHeight: Int,
    @SerializedName("qty_info")
    val qtyInfo: String,
    val subtotal: String
)
