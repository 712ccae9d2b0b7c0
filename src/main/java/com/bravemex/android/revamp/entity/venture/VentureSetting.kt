/*
 * Holds a setting record decoded by Gson, including its members, and converts it to and from an
 * Android Parcel. Its field order differs from VentureDistributor, so the Parcel constructor must
 * mirror this class's own writeToParcel: eleven scalar values first, then the member count, then
 * the members written inline by VentureMember.
 */
package com.bravemex.android.revamp.entity.venture

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VentureSetting(
    val description: String,
    val email: String,
    @SerializedName("fullname")
    val fullName: String,
    val id: Int,
    @SerializedName("image_url")
    val imageUrl: String,
    val invoice: String,
    @SerializedName("invoice_date")
    val invoiceDate: String,
    @SerializedName("product_txt")
    val productTxt: String,
    val publisher: String,
    @SerializedName("sent_date")
    val sentDate: String,
    val title: String,
    val members: List<VentureMember>
) : Parcelable {
    /**
     * id is the fourth value and the only int before the member count. Every string is asserted
     * non-null with !!, so a null string read back throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size ->
            val list = ArrayList<VentureMember>(size)
            // Reads as many member records as the count says, so a count of 3 reads three. A count
            // of 0 leaves the list empty.
            for (i in 0 until size) {
                list.add(VentureMember.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(email)
        parcel.writeString(fullName)
        parcel.writeInt(id)
        parcel.writeString(imageUrl)
        parcel.writeString(invoice)
        parcel.writeString(invoiceDate)
        parcel.writeString(productTxt)
        parcel.writeString(publisher)
        parcel.writeString(sentDate)
        parcel.writeString(title)
        // Member count followed by each member, without null markers
        parcel.writeInt(members.size)
        for (member in members) {
            member.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VentureSetting> {
        override fun createFromParcel(parcel: Parcel): VentureSetting {
            return VentureSetting(parcel)
        }

        override fun newArray(size: Int): Array<VentureSetting?> {
            return arrayOfNulls(size)
        }
    }
}
