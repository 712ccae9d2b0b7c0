/*
 * Carries a client id, name, image and count so Android can pass it through a Parcel. The
 * secondary constructor and writeToParcel must handle the fields in the same order, or values land
 * in the wrong properties.
 */
package com.bravemex.android.revamp.model

import android.os.Parcel
import android.os.Parcelable

data class PublisherLibrary(var clientId: Int?,
                            var name: String?,
                            var image: String?,
                            var count: Int?) : Parcelable {
    // Nullable ints are stored as a presence flag followed by the value
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        source.readString(),
        if (source.readInt() != 0) source.readInt() else null
    )

    override fun describeContents() = 0

    /**
     * Writes fields in order: clientId flag and value, name, image, then count flag and value. For
     * example, clientId 7 with a null count writes 1, 7, name, image, 0, so the reader takes the
     * null branch for count.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        val clientId = this@PublisherLibrary.clientId
        if (clientId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(clientId)
        }
        writeString(name)
        writeString(image)
        val count = this@PublisherLibrary.count
        if (count == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(count)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublisherLibrary> = object : Parcelable.Creator<PublisherLibrary> {
            override fun createFromParcel(source: Parcel): PublisherLibrary = PublisherLibrary(source)
            override fun newArray(size: Int): Array<PublisherLibrary?> = arrayOfNulls(size)
        }
    }
}
