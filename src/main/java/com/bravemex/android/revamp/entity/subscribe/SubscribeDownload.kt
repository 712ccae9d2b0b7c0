/*
 * Holds one download entry with its dates, image URL and title. Gson fills it from JSON through
 * the serialized names, and Android passes it between components as a Parcelable, with CREATOR
 * rebuilding it through the Parcel constructor.
 */
package com.bravemex.android.revamp.entity.subscribe

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubscribeDownload(
    @SerializedName("download_date") val downloadDate: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("published_date") val publishedDate: String,
    val title: String
): Parcelable {
    /**
     * Reads the four strings in the same order that writeToParcel writes them. If any string comes
     * back null, the `!!` throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(downloadDate)
        parcel.writeString(imageUrl)
        parcel.writeString(publishedDate)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscribeDownload> {
        override fun createFromParcel(parcel: Parcel): SubscribeDownload {
            return SubscribeDownload(parcel)
        }

        override fun newArray(size: Int): Array<SubscribeDownload?> {
            return arrayOfNulls(size)
        }
    }
}
