/*
 * Maps a configuration response through Gson. The JSON key logged_id fills isLoggedIn,
 * screenSecure is an Int while isLibrary is a Boolean, and submission holds AlvinorSubmission
 * entries.
 */
package com.bravemex.android.revamp.model

import com.google.gson.annotations.SerializedName

data class PrimeConfig(
    @SerializedName("logged_id")
    val isLoggedIn: Boolean,
    @SerializedName("whitelabel_id")
    val whitelabelId: String,
    @SerializedName("screen_secure")
    val screenSecure: Int,
    @SerializedName("is_library")
    val isLibrary: Boolean,
    @SerializedName("submission")
    val submission: List<AlvinorSubmission>,
    @SerializedName("user_info")
    val userInfo: String?,
)
