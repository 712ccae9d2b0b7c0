package com.bravemex.android.revamp.entity.purchase

import com.google.gson.annotations.SerializedName

/**
 * A product offered for sale.
 */
data class Product(
    @SerializedName("id")
    val id: Int
)
