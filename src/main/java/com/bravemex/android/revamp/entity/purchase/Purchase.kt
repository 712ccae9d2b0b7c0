package com.bravemex.android.revamp.entity.purchase

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A purchase (invoice) of the member: status 0 waits for payment (to the account number, or by
 * the QRIS code when qris_url is given), 1 is paid.
 */
@Parcelize
data class Purchase(
    @SerializedName("code")
    val code: String?,
    @SerializedName("qris_url")
    val qris_url: String?,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("status_txt")
    val statusText: String? = null,
    @SerializedName("amount")
    val amount: Long = 0,
    @SerializedName("date_txt")
    val date: String? = null,
    @SerializedName("payment_via")
    val paymentVia: String? = null,
    @SerializedName("payment_desc")
    val paymentDescription: String? = null,
    @SerializedName("account_number")
    val accountNumber: String? = null
) : Parcelable
