/*
 * Holds one library member's profile, read from JSON through Gson field names and passed between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order and
 * createFromParcel reads them back in that same order, so any change to one must be made to the
 * other. The group list is written as a count followed by each group's own fields, and both
 * directions hand the per-group work to AlvinorMemberGroupDetail.
 */
package com.bravemex.android.revamp.entity.alvinor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

data class AlvinorMemberDetail(
    val header: String,
    @SerializedName("library_id") val libraryId: Int,
    @SerializedName("library_member_id") val libraryMemberId: Int,
    @SerializedName("fullname") val fullName: String,
    @SerializedName("email") val email: String?,
    @SerializedName("nip") val identity: String?,
    @SerializedName("is_limited") val isLimited: Boolean,
    @SerializedName("membership_duration") val membershipDuration: Int,
    @SerializedName("end_date") val endDate: String?,
    @SerializedName("generation") val generation: String?,
    @SerializedName("is_admin") val isAdmin: Boolean = false,
    @SerializedName("identity_no") val identityNo: String = "",
    @SerializedName("department") val department: String = "",
    @SerializedName("group_list") val groupList: List<AlvinorMemberGroupDetail>,
    val histories: JsonArray = JsonArray()
) : Parcelable {

    // histories is not written to the parcel; it falls back to its default when read back
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(header)
        dest.writeInt(libraryId)
        dest.writeInt(libraryMemberId)
        dest.writeString(fullName)
        dest.writeString(email)
        dest.writeString(identity)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isLimited) 1 else 0)
        dest.writeInt(membershipDuration)
        dest.writeString(endDate)
        dest.writeString(generation)
        dest.writeInt(if (isAdmin) 1 else 0)
        dest.writeString(identityNo)
        dest.writeString(department)
        // This count tells the reader how many group records follow; an empty list writes 0 and
        // reads back as an empty list.
        dest.writeInt(groupList.size)
        groupList.forEach {
            // Each group is written inline without a class name, so it must be read back with
            // AlvinorMemberGroupDetail.createFromParcel, not readParcelable.
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlvinorMemberDetail> {
        override fun createFromParcel(parcel: Parcel): AlvinorMemberDetail {
            // Arguments are positional and follow the write order exactly; histories is not
            // passed, so it starts as a new empty JsonArray. Header, fullName, identityNo and
            // department are non-null properties, so their !! reads expect the strings that
            // writeToParcel wrote.
            return AlvinorMemberDetail(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                ArrayList<AlvinorMemberGroupDetail>().apply {
                    // The count written before the groups decides how many records are read; for
                    // example, a count of 2 reads two records of int, string and int.
                    parcel.readInt().also {
                        for (n in 0 until it) {
                            this += AlvinorMemberGroupDetail.createFromParcel(parcel)
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<AlvinorMemberDetail?> {
            return arrayOfNulls(size)
        }
    }
}
