/*
 * Describes one publication entry in a library listing. Gson maps it to and from JSON using the
 * serialized field names, and Android passes it between components as a Parcelable. Local download
 * and progress state is marked to be left out of Gson output. The parcel carries no field names,
 * so writeToParcel and Creator.createFromParcel must handle the same fields in the same order. The
 * authors and day fields sit outside the constructor and are not parceled.
 */
package com.bravemex.android.revamp.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.bravemex.model.book.BookAuthor

import constants.AppConstants

/**
 * As a data class, equals, hashCode, copy and toString cover only the constructor parameters, not
 * the fields declared in the body. Parameters without defaults (type, pubType and the image,
 * release, replica and library fields) must be given by every caller, the parcel Creator included.
 */
data class Library(
    var id: Long = 0,
    var sku: String = "",
    var title: String = "",
    @Expose(serialize = false) var subtitle: String? = "",
    @SerializedName("thumb_url") var thumbUrl: String = "",
    @SerializedName("pub_date") var pubDate: Long = 0,
    @SerializedName("file_id") var fileId: String = "",
    @SerializedName("is_free") var isFree: Boolean = false,
    @SerializedName("is_internal") var isInternal: Boolean = false,
    @SerializedName("client_id") var clientId: Long = 0,
    @SerializedName("client_name") var clientName: String = "",
    @SerializedName("client_type") var clientType: Int = 1,
    var subscribed: Boolean = false,
    @Expose(serialize = false) var pdfKey: String = "",
    @Expose(serialize = false) var pdfSize: Long = 0,
    @Expose(serialize = false) var pdfDlDate: Long = 0,
    @Expose(serialize = false) var isPreview: Boolean = false,
    @Expose(serialize = false) var isComplete: Boolean = false,
    @Expose(serialize = false) var haveUpdate: Boolean = false,
    @Expose(serialize = false) var isNew: Boolean = false,
    @Expose(serialize = false) var itemCount: Int = 1,
    @Expose(serialize = false) var isDonwloading: Boolean = false,
    @Expose(serialize = false) var progress: Int = 0,
    @Expose(serialize = false) var progressText: String = "",
    var ribbon: Int = 0,
    var type: AppConstants,
    @SerializedName("pub_type") var pubType: String,
    @SerializedName("end_date") var endDate: String = "",
    @SerializedName("end_date_txt") var endDateText: String = "",
    @SerializedName("last_read") var lastRead: String = "",
    @SerializedName("last_page") var lastPage: Int = 0,
    @SerializedName("image_width") val imageWidth: Int,
    @SerializedName("image_height") val imageHeight: Int,
    @SerializedName("release_time") val releaseTime: Int,
    @SerializedName("is_replica") val isReplica: Boolean,
    @SerializedName("is_library") val isLibrary: Int

) : Parcelable {

    // This is not a constructor parameter, so it is not parceled. A Library rebuilt from a Parcel
    // has null authors and the default day.
    @SerializedName("authors")
    val authors: List<BookAuthor>? = null

    var day: String? = ""

    // Name of the first author, or an empty string when there is none
    val getAUthorName: String
        get() {
            // A null list, an empty list and a first author with a null name all yield an empty
            // string.
            if (authors != null && authors!!.isNotEmpty()) {
                return authors.get(0).name ?: ""
            } else return ""
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Library> = Creator()
    }

    class Creator : Parcelable.Creator<Library> {

        override fun createFromParcel(parcel: Parcel): Library {

            // Values are read in the exact order writeToParcel writes them and are passed in
            // constructor parameter order. Adding, removing or reordering a field must be mirrored
            // in both places. Booleans come back from ints: isFree written as 1 reads as 1 != 0,
            // which is true. The !! reads throw if a null string was written; only subtitle
            // accepts null. The type enum is rebuilt by name with valueOf, which throws for a name
            // that is no longer a constant.
            val library = Library(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                AppConstants.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt()
            )

            return library
        }

        override fun newArray(size: Int): Array<Library?> {
            return arrayOfNulls(size)
        }
    }

    // Zero means the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(sku)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(thumbUrl)
        parcel.writeLong(pubDate)
        parcel.writeString(fileId)
        // Each flag is stored as 1 or 0 and read back with nonzero meaning true.
        parcel.writeInt((if (isFree) 1 else 0))
        parcel.writeInt((if (isInternal) 1 else 0))
        parcel.writeLong(clientId)
        parcel.writeString(clientName)
        parcel.writeInt(clientType)
        parcel.writeInt((if (subscribed) 1 else 0))
        parcel.writeString(pdfKey)
        parcel.writeLong(pdfSize)
        parcel.writeLong(pdfDlDate)
        parcel.writeInt((if (isPreview) 1 else 0))
        parcel.writeInt((if (isComplete) 1 else 0))
        parcel.writeInt((if (haveUpdate) 1 else 0))
        parcel.writeInt((if (isNew) 1 else 0))
        parcel.writeInt(itemCount)
        parcel.writeInt((if (isDonwloading) 1 else 0))
        parcel.writeInt(progress)
        parcel.writeString(progressText)
        parcel.writeInt(ribbon)
        // The enum is stored by constant name, so renaming an AppConstants constant makes parcels
        // written before the rename fail in valueOf.
        parcel.writeString(type.name)

        parcel.writeString(pubType)
        parcel.writeString(endDate)
        parcel.writeString(endDateText)
        parcel.writeString(lastRead)
        parcel.writeInt(lastPage)
        parcel.writeInt(imageWidth)
        parcel.writeInt(imageHeight)
        parcel.writeInt(releaseTime)
        parcel.writeInt(if (this.isReplica) 1 else 0)
        parcel.writeInt(isLibrary)
    }
}
