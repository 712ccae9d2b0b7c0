/*
 * Version-check data filled by Gson; three snake_case JSON keys reach their fields through
 * SerializedName, the others match by property name.
 */
package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName

data class Version(
    val success: Boolean,
    val message: String,
    @SerializedName("message_force")
    val messageForce: String,
    @SerializedName("message_optional")
    val messageOptional: String,
    val os: String,
    val minimum: Int,
    val recommended: Int,
    val level: Int,
    @SerializedName("device_type")
    val deviceType: Int
)
