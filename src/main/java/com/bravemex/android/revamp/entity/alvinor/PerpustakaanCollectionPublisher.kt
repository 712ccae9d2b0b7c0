/*
 * Carries publisher and publication details for a collection, parsed from JSON by Gson and
 * Parcelable so it can travel in a Bundle or Intent.
 */
package com.bravemex.android.revamp.entity.alvinor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the parcel code from the constructor properties, so any new property is
 * parcelled automatically; the JSON key name fills nameText.
 */
@Parcelize
data class PerpustakaanCollectionPublisher(
        @SerializedName("id") val id: Int,
        @SerializedName("url") val url: String,
        @SerializedName("name") val nameText: String,
        @SerializedName("qrsbn") val qrsbn: String?,
        @SerializedName("isbn") val isbn: String?,
        @SerializedName("sbn_label") val sbnLabel: String?,
        @SerializedName("pages") val pages: Int,
        @SerializedName("publish_date") val pubDate: Long,
        @SerializedName("publish_date_text") val pubDateText: String
) : Parcelable
