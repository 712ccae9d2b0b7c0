/*
 * Holds a distributor record decoded by Gson, with its member list, and converts it to and from an
 * Android Parcel. The parcel stores only values, not field names, so writeToParcel and the Parcel
 * constructor must handle fields in the same order and types. Nested members are written inline
 * through VentureMember's own methods.
 */
package com.bravemex.android.revamp.entity.venture

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VentureDistributor(
    val description: String,
    val id: Int,
    @SerializedName("image_url")
    val imageUrl: String,
    val invoice: String,
    @SerializedName("invoice_date")
    val invoiceDate: String,
    @SerializedName("invoice_date_short")
    val invoiceDateShort: String?,
    val maximum: Int,
    val members: List<VentureMember>,
    val publisher: String,
    val sisa: String,
    @SerializedName("sisa_detail")
    val sisaDetail: String,
    val title: String
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. Each !! throws if a null string
     * comes back, so only invoiceDateShort may be read as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt().let { size ->
            val list = ArrayList<VentureMember>(size)
            // The count read first drives the loop: a count of 2 reads two member records in a
            // row, and 0 yields an empty list.
            for (i in 0 until size) {
                // Members were written with writeToParcel directly, with no class-name header, so
                // they must be read back through the creator rather than readParcelable.
                list.add(VentureMember.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeInt(id)
        parcel.writeString(imageUrl)
        parcel.writeString(invoice)
        parcel.writeString(invoiceDate)
        parcel.writeString(invoiceDateShort)
        parcel.writeInt(maximum)
        // Member count followed by each member, without null markers
        parcel.writeInt(members.size)
        for (member in members) {
            member.writeToParcel(parcel, flags)
        }
        parcel.writeString(publisher)
        parcel.writeString(sisa)
        parcel.writeString(sisaDetail)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VentureDistributor> {
        override fun createFromParcel(parcel: Parcel): VentureDistributor {
            return VentureDistributor(parcel)
        }

        override fun newArray(size: Int): Array<VentureDistributor?> {
            return arrayOfNulls(size)
        }
    }
}
