/*
 * Voucher data filled by Gson and passed between Android components as a Parcelable. writeToParcel
 * and Creator.createFromParcel must keep one field order: status as an int flag, then title,
 * description, note and voucher code.
 */
package com.bravemex.android.revamp.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Voucher(
    val status: Boolean,
    val title: String,
    val description: String,
    val note: String,
    @SerializedName("voucher_code")
    val voucherCode: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stores the flag as 1 or 0; the reader maps any non-zero value back to true.
        dest.writeInt( if (status) 1 else 0)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(note)
        dest.writeString(voucherCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Voucher> {
        override fun createFromParcel(parcel: Parcel): Voucher {
            // Every string is asserted non-null, so a null read back from the parcel throws a
            // NullPointerException here.
            return Voucher(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Voucher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<Voucher> = Creator()
    }
}
