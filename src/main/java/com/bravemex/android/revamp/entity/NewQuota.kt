/*
 * Holds a Gson-parsed quota as a nullable allowed count and a nullable used count.
 */
package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName

data class NewQuota(
    @SerializedName("allowed") val allowed: Int?,
    @SerializedName("used") val used: Int?,
)
