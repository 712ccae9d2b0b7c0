/*
 * Member model that Gson fills from snake_case JSON and Android passes between components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the ten fields in the same
 * order and types, because a parcel stores no field names.
 */
package com.bravemex.android.revamp.entity.alvinor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AlvinorMember(
    @SerializedName("id")
    val id: Int,
    @SerializedName("library_member_id")
    val libraryMemberId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("nip")
    val nip: String?,
    @SerializedName("generation")
    val generation: String?,
    @SerializedName("is_admin")
    val isAdmin: Boolean = false,
    @SerializedName("identity_no")
    val identityNo: String = "",
    @SerializedName("department")
    val department: String = "",
    @SerializedName("total_member")
    val totalMember: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(libraryMemberId)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(nip)
        parcel.writeString(generation)
        // isAdmin travels as an int, 1 for true and 0 for false; createFromParcel maps any nonzero
        // value back to true.
        parcel.writeInt(if (isAdmin) 1 else 0)
        parcel.writeString(identityNo)
        parcel.writeString(department)
        parcel.writeInt(totalMember)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AlvinorMember> {
        override fun createFromParcel(parcel: Parcel): AlvinorMember {
            // The !! on name, identityNo and department throws if the parcel held null there;
            // email, nip and generation stay nullable.
            return AlvinorMember(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<AlvinorMember?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlvinorMember> = Creator()
    }
}
