/*
 * Carries a group record read from JSON by Gson, and implements Parcelable so it can be passed
 * between Android components. writeToParcel and CREATOR.createFromParcel must handle the four
 * fields in the same order (Int, String, Int, String), or the values land in the wrong properties.
 */
package com.bravemex.android.revamp.entity.alvinor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AllocationGroup(
        
        @SerializedName("collection_id") val id : Int,
        @SerializedName("publication_type") val publicationType : String,
        @SerializedName("group_id") val groupId : Int,
        @SerializedName("group_name") val groupName : String
)
    :Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(id)
                dest.writeString(publicationType)
                dest.writeInt(groupId)
                dest.writeString(groupName)
        }

        companion object CREATOR : Parcelable.Creator<AllocationGroup> {
                /**
                 * Reads the values back in the order they were written. The !! on each string
                 * throws if a null was written, so publicationType and groupName must be non-null
                 * when parcelled.
                 */
                override fun createFromParcel(parcel: Parcel): AllocationGroup {
                        return AllocationGroup(
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readInt(),
                                parcel.readString()!!
                        )
                }

                override fun newArray(size: Int): Array<AllocationGroup?> {
                        return arrayOfNulls(size)
                }
        }
}
