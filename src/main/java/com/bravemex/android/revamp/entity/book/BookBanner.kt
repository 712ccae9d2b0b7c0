/*
 * Holds a banner record parsed by Gson, with the JSON key publishers mapped onto a single
 * publisher, and makes it Parcelable so it can pass between Android components. The nested
 * publisher is written into the same Parcel between pub_type and new_home_publisher. Because of
 * that, writeToParcel and createFromParcel must keep an identical order, or the fields after it
 * would be read from the wrong positions.
 */
package com.bravemex.android.revamp.entity.book

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BookBanner(
        val banner_id: Int = 0,
        val banner_type: Int = 0,
        val group_id: Int = 0,
        val group_type: Int = 0,
        val edition_id: Int = 0,
        val image_url: String = "",
        val pub_type: String = "",
        @SerializedName("publishers")
        val publisher: BookPublisher,
        val new_home_publisher: Int
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookBanner> = object : Parcelable.Creator<BookBanner> {
            override fun createFromParcel(parcel: Parcel): BookBanner {
                return BookBanner(
                        banner_id = parcel.readInt(),
                        banner_type = parcel.readInt(),
                        group_id = parcel.readInt(),
                        group_type = parcel.readInt(),
                        edition_id = parcel.readInt(),
                        image_url = parcel.readString()!!,
                        pub_type = parcel.readString()!!,
                        publisher = BookPublisher.CREATOR.createFromParcel(parcel),
                        new_home_publisher = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<BookBanner?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(banner_id)
        dest.writeInt(banner_type)
        dest.writeInt(group_id)
        dest.writeInt(group_type)
        dest.writeInt(edition_id)
        dest.writeString(image_url)
        dest.writeString(pub_type)
        publisher.writeToParcel(dest, flags)
        dest.writeInt(new_home_publisher)
    }
}
