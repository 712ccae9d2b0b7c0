/*
 * Holds one voucher record parsed by Gson, where each SerializedName maps a snake_case JSON key
 * such as distribution_id onto its property; unannotated fields use their own names as keys.
 */
package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName

data class VoucherYearbookDetail(
    val header: String,
    @SerializedName("distribution_id")
    val id: String,
    val code: String,
    @SerializedName("yearbook_id")
    val yearbookId: Int,
    @SerializedName("owned_name")
    val ownedName: String,
    @SerializedName("school_name")
    val schoolName: String,
    @SerializedName("code_info")
    val codeInfo: String,
    @SerializedName("is_claimed")
    val claimed: Boolean,
    @SerializedName("template_message")
    val templateMessage: String,
)
