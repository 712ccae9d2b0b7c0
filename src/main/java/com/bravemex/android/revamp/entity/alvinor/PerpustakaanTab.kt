/*
 * Carries a library id, name and admin flag, read from JSON through the Gson keys and passed
 * between Android components as a Parcelable. writeToParcel and createFromParcel must handle the
 * fields in the same order.
 */
package com.bravemex.android.revamp.entity.alvinor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PerpustakaanTab(
        @SerializedName("library_id") val libraryId: Int?,
        @SerializedName("library_name") val libraryName: String?,
        @SerializedName("is_admin") val isAdmin: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading flag marks whether a library id follows
        if (libraryId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(libraryId)
        }
        dest.writeString(libraryName)
        dest.writeInt(isAdmin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PerpustakaanTab> {
        /**
         * Reads the fields back in write order. A leading 0 yields a null id and reads nothing
         * more for it, so the ints 1, 7 give id 7.
         */
        override fun createFromParcel(parcel: Parcel): PerpustakaanTab =
                PerpustakaanTab(
                        if(parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt())

        override fun newArray(size: Int): Array<PerpustakaanTab?> {
            return arrayOfNulls(size)
        }
    }
}
