/*
 * Models one of a member's groups as a Gson model that is also Parcelable, used on its own and
 * nested inside AlvinorMemberDetail's parcel. Each record is the id as an int, the name as a
 * string and the selected flag as 1 or 0.
 */
package com.bravemex.android.revamp.entity.alvinor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AlvinorMemberGroupDetail(
    @SerializedName("group_id") val groupNameId: Int,
    @SerializedName("group_name") val groupName: String,
    @SerializedName("selected") val selected: Boolean = false
) : Parcelable {

    /**
     * Write order must match createFromParcel. AlvinorMemberDetail nests these writes in its own
     * parcel, so a mismatch shifts whatever follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(groupNameId)
        dest.writeString(groupName)
        dest.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlvinorMemberGroupDetail> {
        /**
         * Reads in the same order as writeToParcel; groupName comes from a non-null property, so
         * the !! read expects a string, and any nonzero int means selected.
         */
        override fun createFromParcel(parcel: Parcel): AlvinorMemberGroupDetail {
            return AlvinorMemberGroupDetail(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AlvinorMemberGroupDetail?> {
            return arrayOfNulls(size)
        }
    }
}
