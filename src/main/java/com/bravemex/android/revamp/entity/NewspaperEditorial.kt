/*
 * Holds one newspaper editorial parsed from JSON by Gson and carries it between Android components
 * through a Parcel. @SerializedName maps snake_case JSON keys onto the fields. writeToParcel and
 * CREATOR.createFromParcel must agree on one positional field order. move() copies every field
 * into the model-layer NewspaperEditorial of the same name.
 */
package com.bravemex.android.revamp.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewspaperEditorial(
    var id: Int = 0,
    @SerializedName("editorial_text")
    var editorialText: String?,
    var title: String?,
    var subtitle: String?,
    var author: String?,
    var introduction: String?,
    var body: String?,
    @SerializedName("footnote_body")
    var footNoteBody: String?,
    var url: String?,
    @Expose(serialize = false)
    var imageUrl: String?,
    @SerializedName("pub_date")
    var pubDate: String?,
    var subject: String?
) : Parcelable {

    /**
     * Named CREATOR so Android finds it as the Parcelable creator. Values are read by position, so
     * each read must line up with the constructor parameter order and with the write order in
     * writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<NewspaperEditorial> {
        override fun createFromParcel(parcel: Parcel): NewspaperEditorial {
            return NewspaperEditorial(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NewspaperEditorial?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Builds a fresh model object one field at a time. The strings are assigned as references, so
     * null values pass through unchanged.
     */
    fun move(): com.bravemex.model.newspaper.NewspaperEditorial {
        val entity = com.bravemex.model.newspaper.NewspaperEditorial()
        entity.id = id
        entity.editorialText = editorialText
        entity.title = title
        entity.subtitle = subtitle
        entity.author = author
        entity.introduction = introduction
        entity.body = body
        entity.footNoteBody = footNoteBody
        entity.url = url
        entity.pubDate = pubDate
        entity.imageUrl = imageUrl
        entity.subject = subject
        return entity
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel layout: id as an int, then the eleven strings in constructor order.
     * A new field must be written and read at the same position in both this method and
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(editorialText)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(author)
        dest.writeString(introduction)
        dest.writeString(body)
        dest.writeString(footNoteBody)
        dest.writeString(url)
        dest.writeString(imageUrl)
        dest.writeString(pubDate)
        dest.writeString(subject)
    }
}
