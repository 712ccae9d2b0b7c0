/*
 * Yearbook voucher claim data filled by Gson and sent through Parcels. The writer and the Creator
 * must use one order: id, title, claimed flag, claimed date, claimed message, or fields are read
 * into the wrong slots.
 */
package com.bravemex.android.revamp.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VoucherYearbook(
    @SerializedName("distribution_id")
    val id: Int,
    val title: String,
    @SerializedName("is_claimed")
    val claimed: Boolean,
    @SerializedName("claimed_date")
    val claimedDate: String?,
    @SerializedName("claimed_message")
    val claimedMessage: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        // The claimed flag goes out as 1 or 0 and comes back true for any non-zero int.
        dest.writeInt(if (claimed) 1 else 0)
        dest.writeString(claimedDate)
        dest.writeString(claimedMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VoucherYearbook> {
        override fun createFromParcel(parcel: Parcel): VoucherYearbook {
            // Title must be non-null or the assertion throws; date and message may come back null,
            // matching their nullable types.
            return VoucherYearbook(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VoucherYearbook?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<VoucherYearbook> = Creator()
    }
}
