/*
 * Holds one library collection entry whose fields Gson fills from JSON keys, and lets it travel
 * between Android components as a Parcelable. writeToParcel writes the fields in declaration
 * order, and CREATOR reads them back in that same order, so the two must change together. Nullable
 * strings rely on Parcel's own null handling, while the nullable isAvailable carries an extra
 * presence int.
 */
package com.bravemex.android.revamp.entity.alvinor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PerpustakaanCollection(
        @SerializedName("library_id") val libraryId            : Int,
        @SerializedName("collection_id") val collectionId      : Int,
        @SerializedName("edition_id") val editionId            : Int,
        @SerializedName("publication_type") val pubType        : String,
        @SerializedName("cover_url") val coverUrl              : String,
        @SerializedName("cover_thumb_url") val coverThumbUrl   : String,
        @SerializedName("cover_width") val coverWidth          : Int,
        @SerializedName("cover_height") val coverHeight        : Int,
        @SerializedName("title") val title                     : String,
        @SerializedName("subtitle") val subtitle               : String?,
        @SerializedName("stock") val stock                     : String?,
        @SerializedName("stock_val") val stockVal              : Int,
        @SerializedName("is_available") val isAvailable        : Boolean?,
        @SerializedName("current_status") val currentStatus    : String?,
        @SerializedName("current_status_val") val currentStatusVal : Int,
        @SerializedName("is_starter") val isStarter             : Boolean,
        @SerializedName("is_library") val isLibrary             : Boolean

) : Parcelable{
    /**
     * The Parcelable contract looks up this object by the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PerpustakaanCollection> {
        override fun createFromParcel(parcel: Parcel): PerpustakaanCollection {
            // Arguments are positional and must follow writeToParcel's write order exactly; the
            // non-null strings use !!, so a null read at those positions throws.
            return PerpustakaanCollection(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    // presence flag, then the value only when present
                    if(parcel.readInt() == 0) null else {
                        // Any nonzero int reads as true, so a stored 1 gives true and 0 gives
                        // false.
                        parcel.readInt() != 0
                    },
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PerpustakaanCollection?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero declares that the parcel holds no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(libraryId)
        dest.writeInt(collectionId)
        dest.writeInt(editionId)
        dest.writeString(pubType)
        dest.writeString(coverUrl)
        dest.writeString(coverThumbUrl)
        dest.writeInt(coverWidth)
        dest.writeInt(coverHeight)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(stock)
        dest.writeInt(stockVal)
        // null writes only 0; false writes 1 then 0; true writes 1 then 1, matching the two-step
        // read in createFromParcel.
        val isAvailableByte = if(isAvailable == null) 0 else 1
        dest.writeInt(isAvailableByte)
        if(isAvailableByte == 1){
            if (isAvailable!!) dest.writeInt(1) else dest.writeInt(0)
        }
        dest.writeString(currentStatus)
        dest.writeInt(currentStatusVal)
        // Booleans go out as 1 or 0 because Parcel is read here with readInt, and createFromParcel
        // turns them back with != 0.
        if (isStarter) dest.writeInt(1) else dest.writeInt(0)
        if (isLibrary) dest.writeInt(1) else dest.writeInt(0)
    }
}
