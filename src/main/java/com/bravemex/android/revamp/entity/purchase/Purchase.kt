package com.bravemex.android.revamp.entity.purchase

import com.google.gson.annotations.SerializedName

/**
 * A purchase (invoice) of the member; a purchase waiting for payment may carry a QRIS code URL.
 */
data class Purchase(
    @SerializedName("code")
    val code: String?,
    @SerializedName("qris_url")
    val qris_url: String?
)
