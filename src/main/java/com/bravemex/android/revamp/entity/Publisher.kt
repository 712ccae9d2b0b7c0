/*
 * Holds one publisher entry parsed from JSON through Gson's SerializedName keys, and passes it
 * between Android components as a Parcelable. writeToParcel and the private Parcel constructor
 * must handle the same eight fields in the same order.
 */
package com.bravemex.android.revamp.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Publisher(
	val id: Int,
	val name: String,
	@SerializedName("jml_edisi") val countEdition: Int,
	@SerializedName("thumb_url") val thumbUrl: String,
	@SerializedName("submitted_at") val submittedAt: String,
	@SerializedName("image_width") val imageWidth: Int,
	@SerializedName("image_height") val imageHeight: Int,
	@SerializedName("release_time") val releaseTime: Boolean
): Parcelable {

	/**
	 * A publisher whose id is 0 is treated as the year book.
	 */
	fun isYearBook(): Boolean {
		return id == 0
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(id)
		dest.writeString(name)
		dest.writeInt(countEdition)
		dest.writeString(thumbUrl)
		dest.writeString(submittedAt)
		dest.writeInt(imageWidth)
		dest.writeInt(imageHeight)
		// The boolean is written as int 1 or 0, because Parcel is written here through writeInt
		// only.
		dest.writeInt(if (releaseTime) 1 else 0)
	}

	companion object CREATOR : Parcelable.Creator<Publisher> {
		override fun createFromParcel(parcel: Parcel): Publisher {
			return Publisher(parcel)
		}

		override fun newArray(size: Int): Array<Publisher?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them, so a trailing 1 becomes
	 * releaseTime true and 0 becomes false.
	 */
	private constructor(p: Parcel): this(
		p.readInt(),
		p.readString()!!,
		p.readInt(),
		p.readString()!!,
		p.readString()!!,
		p.readInt(),
		p.readInt(),
		p.readInt() != 0
	)
}
