/*
 * Describes a device record that Gson fills from JSON and that Android can pass through a Parcel.
 * Values are read back by position, so writeToParcel and Creator must keep the same field order.
 */
package com.bravemex.android.revamp.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Devices(
    @SerializedName("id_device")
    var id: Long = 0L,
    @SerializedName("device_type")
    var type: Int = 0,
    @SerializedName("device_type_text")
    var type_txt: String?,
    @SerializedName("device_name")
    var name: String?,
    var serial: String?,
    var disabled: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in constructor order: a long, an int, then four strings. Any added field must change
     * this method and createFromParcel together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(type)
        dest.writeString(type_txt)
        dest.writeString(name)
        dest.writeString(serial)
        dest.writeString(disabled)
    }

    class Creator : Parcelable.Creator<Devices> {
        override fun createFromParcel(parcel: Parcel): Devices {
            // Reads in the same order as writeToParcel. Because disabled is non-null, a null
            // string in that slot throws.
            return Devices(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Devices?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android needs when unparceling.
         */
        @field:JvmField
        val CREATOR: Parcelable.Creator<Devices> = Creator()
    }
}
