/*
 * Holds per-member settings as plain integers, with Gson mapping each snake_case JSON key onto its
 * Kotlin property during deserialization.
 */
package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName

data class ConfigurationFile(
    @SerializedName("id_member")
    val idMember: Int,
    @SerializedName("autodel_zine")
    val autoDelZine: Int,
    @SerializedName("autodel_ns")
    val autoDelNewspaper: Int,
    @SerializedName("autodel_book")
    val autoDelBook: Int,
    @SerializedName("autodownload")
    val autoDownload: Int,
    @SerializedName("autodl")
    val autoDL: Int
)
