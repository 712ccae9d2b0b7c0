/*
 * Holds the publisher and subscription details of one subscription, which Gson maps from JSON. It
 * is Parcelable so it can travel on its own or inside SubscribeSetting. The Parcel constructor and
 * writeToParcel share one fixed field order that mixes strings and ints, and CREATOR connects the
 * two.
 */
package com.bravemex.android.revamp.entity.subscribe

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubscribeInfo(
    val active: Boolean,
    val description: String,
    @SerializedName("dl_method") val dlMethod: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("invoice_code") val invoiceCode: String,
    @SerializedName("is_commercial") val isCommercial: Int,
    @SerializedName("publisher_id") val publisherId: Int,
    @SerializedName("publisher_name") val publisherName: String,
    @SerializedName("publisher_type") val publisherType: Int,
    @SerializedName("publisher_type_text") val publisherTypeText: String,
    @SerializedName("sub_detail_id") val subDetailId: Int,
): Parcelable {
    /**
     * Each read must match the write at the same position, because a Parcel carries no field
     * names. Changing the order on one side shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Parcel stores the Boolean as an Int: 1 for true and 0 for false. The constructor
        // treats any nonzero value as true.
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeString(description)
        parcel.writeString(dlMethod)
        parcel.writeString(imageUrl)
        parcel.writeString(invoiceCode)
        parcel.writeInt(isCommercial)
        parcel.writeInt(publisherId)
        parcel.writeString(publisherName)
        parcel.writeInt(publisherType)
        parcel.writeString(publisherTypeText)
        parcel.writeInt(subDetailId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscribeInfo> {
        override fun createFromParcel(parcel: Parcel): SubscribeInfo {
            return SubscribeInfo(parcel)
        }

        override fun newArray(size: Int): Array<SubscribeInfo?> {
            return arrayOfNulls(size)
        }
    }


}
