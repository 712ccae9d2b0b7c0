/*
 * Carries one member row from a JSON list, mapped by Gson through @SerializedName. It implements
 * Parcelable so it can travel in a Bundle or Intent. writeToParcel and createFromParcel must keep
 * the same field order: Int, String, Int, then three Strings.
 */
package com.bravemex.android.revamp.entity.alvinor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApprovalMember(
        @SerializedName("library_member_id")
        val libraryMemberId : Int,
        @SerializedName("date")
        val date : String,
        @SerializedName("list_count")
        val listCount : Int,
        @SerializedName("fullname")
        val fullname :String,
        @SerializedName("identity_no")
        val identifyNo : String,
        @SerializedName("department")
        val department : String
):Parcelable{
        /**
         * This order is the parcel layout. A new field has to be added at the same position both
         * here and in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(libraryMemberId)
                parcel.writeString(date)
                parcel.writeInt(listCount)
                parcel.writeString(fullname)
                parcel.writeString(identifyNo)
                parcel.writeString(department)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<ApprovalMember> {
                /**
                 * Each !! throws a NullPointerException when a string read back is null.
                 */
                override fun createFromParcel(parcel: Parcel): ApprovalMember {
                        return ApprovalMember(
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!
                        )
                }

                override fun newArray(size: Int): Array<ApprovalMember?> {
                        return arrayOfNulls(size)
                }
        }
}
