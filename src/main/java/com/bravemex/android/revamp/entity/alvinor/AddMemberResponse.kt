/*
 * Holds a JSON reply that Gson fills field by field. @SerializedName binds each snake_case key to
 * a camelCase property, while header and tips match their keys by name. Every field is a String
 * except isActive.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class AddMemberResponse(
        val header : String,
        @SerializedName("is_active")
        val isActive : Boolean,
        @SerializedName("library_name")
        val libraryName : String,
        @SerializedName("status_text")
        val statusText : String,
        @SerializedName("template_msg")
        val templateMsg : String,
        val tips : String,
        @SerializedName("top_description")
        val topDescription : String,
        @SerializedName("voucher_code")
        val voucherCode : String,
        @SerializedName("middle_description")
        val middleDescription : String,
        @SerializedName("before_template")
        val beforeTemplate : String
)
