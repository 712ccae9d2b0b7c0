/*
 * Carries one collection entry parsed from JSON by Gson through the serialized keys, and lets it
 * be passed between Android components as a Parcelable. writeToParcel writes the fields in a fixed
 * order, and Creator.createFromParcel reads them back in exactly that order. The group list is
 * stored as a count followed by each group's own parcel data.
 */
package com.bravemex.android.revamp.entity.alvinor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AlvinorAllocation(

    @SerializedName("collection_id")
    val id: Int,
    val copies: String,
    val duration: String,
    @SerializedName("duration_txt")
    val durationText: String,
    @SerializedName("publication_type")
    val publicationType: String,
    val title: String,
    val subtitle: String,
    @SerializedName("coverthumb")
    val coverThumb: String,
    @SerializedName("coverthumb_height")
    val coverThumbHeight: Int,
    @SerializedName("coverthumb_width")
    val coverThumbWidth: Int,
    @SerializedName("group_list")
    val groups: List<AllocationGroup>,
    @SerializedName("created_at")
    val createdAt: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlvinorAllocation> = Creator()
    }

    class Creator : Parcelable.Creator<AlvinorAllocation> {
        override fun createFromParcel(parcel: Parcel): AlvinorAllocation {
            // Arguments follow writeToParcel's order, so reordering either side misaligns every
            // later field; each !! throws if a string was written as null.
            return AlvinorAllocation(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                arrayListOf<AllocationGroup>().apply {
                    // The range bound is read once, before the loop, as the count written by
                    // writeToParcel.
                    for (i in 0 until parcel.readInt()) {
                        add(
                            AllocationGroup.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AlvinorAllocation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(copies)
        dest.writeString(duration)
        dest.writeString(durationText)
        dest.writeString(publicationType)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(coverThumb)
        dest.writeInt(coverThumbHeight)
        dest.writeInt(coverThumbWidth)
        // For example, with 2 groups this writes 2, then both groups' data, then createdAt.
        dest.writeInt(groups.count())
        groups.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(createdAt)
    }

}
