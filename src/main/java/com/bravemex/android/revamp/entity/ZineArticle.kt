/*
 * Represents a zine article that Gson parses and Android passes between components as a
 * Parcelable. writeToParcel and CREATOR must keep the same field order and types, with a 0/1 int
 * flag before the optional publisher. move copies the fields it shares with
 * com.bravemex.model.zine.ZineArticle into a new instance of that type. The two asHeader helpers
 * build header rows: one from loose values, and one as an extension that copies an existing
 * article.
 */
package com.bravemex.android.revamp.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ZineArticle(
    var id: Long = 0L,
    var url: String?,
    var title: String?,
    @SerializedName("image_url")
    var imageUrl: String?,
    @SerializedName("image_desc")
    var imageDesc: String?,
    @SerializedName("thumbnail_url")
    var thumbUrl: String?,
    val judul: String,
    val subjudul: String,
    val deskripsi: String,
    var content: String?,
    var author: String?,
    val edition_name: String,
    val article_group_id: Int,
    val article_group_name: String,
    @SerializedName("zine_id")
    var zineId: Long = 0L,
    @SerializedName("edition_txt")
    var editionTxt: String?,
    @SerializedName("image_url_tiny")
    var imageUrlTiny: String?,
    val publisher: ZinePublisher?,
) : Parcelable {

    /**
     * Copies only eleven fields, from id through imageUrlTiny; judul, subjudul, deskripsi,
     * edition_name, the two article group fields and publisher are not carried over.
     */
    fun move(): com.bravemex.model.zine.ZineArticle = com.bravemex.model.zine.ZineArticle().apply {
        id = this@ZineArticle.id
        url = this@ZineArticle.url
        title = this@ZineArticle.title
        image_url = this@ZineArticle.imageUrl
        image_desc = this@ZineArticle.imageDesc
        thumb_url = this@ZineArticle.thumbUrl
        content = this@ZineArticle.content
        author = this@ZineArticle.author
        zine_id = this@ZineArticle.zineId
        edition_txt = this@ZineArticle.editionTxt
        imageUrlTiny = this@ZineArticle.imageUrlTiny
    }

    /**
     * Writes fields in declaration order, and createFromParcel reads them back in the same
     * sequence, so adding or reordering a field needs the same change in both places or later
     * reads land on the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(url)
            writeString(title)
            writeString(imageUrl)
            writeString(imageDesc)
            writeString(thumbUrl)
            writeString(judul)
            writeString(subjudul)
            writeString(deskripsi)
            writeString(content)
            writeString(author)
            writeString(edition_name)
            writeInt(article_group_id)
            writeString(article_group_name)
            writeLong(zineId)
            writeString(editionTxt)
            writeString(imageUrlTiny)
            // The int flag tells the reader whether publisher data follows, because the nested
            // publisher writes its own fields straight into this parcel.
            if (publisher == null) {
                writeInt(0)
            } else {
                writeInt(1)
                publisher.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when it
         * recreates the object.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ZineArticle> {
            // judul, subjudul, deskripsi, edition_name and article_group_name are read with !!, so
            // a null string at any of those positions throws NullPointerException.
            override fun createFromParcel(parcel: Parcel) = ZineArticle(
                id = parcel.readLong(),
                url = parcel.readString(),
                title = parcel.readString(),
                imageUrl = parcel.readString(),
                imageDesc = parcel.readString(),
                thumbUrl = parcel.readString(),
                judul = parcel.readString()!!,
                subjudul = parcel.readString()!!,
                deskripsi = parcel.readString()!!,
                content = parcel.readString(),
                author = parcel.readString(),
                edition_name = parcel.readString()!!,
                article_group_id = parcel.readInt(),
                article_group_name = parcel.readString()!!,
                zineId = parcel.readLong(),
                editionTxt = parcel.readString(),
                imageUrlTiny = parcel.readString(),
                publisher = if (parcel.readInt() == 0) {
                    // A 0 flag means nothing was written for the publisher, so nothing more is
                    // read.
                    null
                } else {
                    // Any other flag reads the publisher from the current parcel position, right
                    // after imageUrlTiny.
                    ZinePublisher.CREATOR.createFromParcel(parcel)
                }
            )

            // Returns empty nullable slots, as the Parcelable.Creator contract requires.
            override fun newArray(size: Int): Array<ZineArticle?> = arrayOfNulls(size)
        }

        /**
         * Text fields become empty strings and the URL fields become null, while id and zineId
         * keep their 0L defaults and article_group_id is set to 0.
         */
        fun asHeader(title: String?, publisher: ZinePublisher?, editionTxt: String?, imageUrlTiny: String?) = ZineArticle(
            title = title,
            url = null,
            imageUrl = null,
            imageDesc = null,
            thumbUrl = null,
            judul = "",
            subjudul = "",
            deskripsi = "",
            content = "",
            author = "",
            edition_name = "",
            article_group_id = 0,
            article_group_name = "",
            editionTxt = editionTxt,
            imageUrlTiny = imageUrlTiny,
            publisher = publisher
        )

        /**
         * Copies every field except id, which falls back to 0L, and prefixes the title, so "Edisi"
         * becomes "header Edisi" and a null title becomes "header null".
         */
        fun ZineArticle.asHeader() = ZineArticle(
            title = "header " + this.title,
            url = this.url,
            imageUrl = this.imageUrl,
            imageDesc = this.imageDesc,
            thumbUrl = this.thumbUrl,
            judul = this.judul,
            subjudul = this.subjudul,
            deskripsi = this.deskripsi,
            content = this.content,
            author = this.author,
            edition_name = this.edition_name,
            article_group_id = this.article_group_id,
            article_group_name = this.article_group_name,
            zineId = this.zineId,
            editionTxt = this.editionTxt,
            imageUrlTiny = this.imageUrlTiny,
            publisher = this.publisher
        )
    }
}
