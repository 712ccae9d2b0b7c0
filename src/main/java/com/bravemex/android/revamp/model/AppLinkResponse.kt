/*
 * Gson model reading the JSON key app_link into appLink.
 */
package com.bravemex.android.revamp.model

import com.google.gson.annotations.SerializedName

data class AppLinkResponse(
    @SerializedName("app_link")
    val appLink: String
)
