/*
 * Holds one member record decoded by Gson and converts it to and from an Android Parcel. The
 * constructor must read the six fields in the same order and types that writeToParcel writes them.
 */
package com.bravemex.android.revamp.entity.venture

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VentureMember(
    val id: Long,
    @SerializedName("fullname")
    val fullName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("download_date")
    val downloadDate: String,
    @SerializedName("sent_date")
    val sentDate: String,
    val distributor: Int
) : Parcelable {
    /**
     * id is read as a long and distributor as an int, matching the writes. The four strings are
     * asserted non-null with !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(fullName)
        parcel.writeString(email)
        parcel.writeString(downloadDate)
        parcel.writeString(sentDate)
        parcel.writeInt(distributor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VentureMember> {
        /**
         * VentureDistributor and VentureSetting call this directly to read the members they wrote
         * inline.
         */
        override fun createFromParcel(parcel: Parcel): VentureMember {
            return VentureMember(parcel)
        }

        override fun newArray(size: Int): Array<VentureMember?> {
            return arrayOfNulls(size)
        }
    }
}
