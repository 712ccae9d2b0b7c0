/*
 * Holds a book publisher's details, mapped from JSON field names by Gson and passed between
 * Android components as a Parcelable. The insert and move functions copy fields from and to
 * com.bravemex.model.book.BookPublisher. writeToParcel and Creator.createFromParcel must handle
 * the same fields in the same order. Each nullable number is written with a 0 or 1 flag in front
 * of it.
 */
package com.bravemex.android.revamp.entity.book

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * publisherTotal, publisherStatus and publisherStatusTxt have no defaults, so every constructor
 * call has to pass them.
 */
data class BookPublisher(
    var id: Long? = 0,
    var url: String? = "",
    var name: String? = "",
    var profile: String? = "",
    @SerializedName("logo_url") var logoUrl: String? = "",
    @SerializedName("logo_url_2") var logoUrl2: String? = "",
    @SerializedName("logo_url_dark") var lgoUrlDark: String? = "",
    @SerializedName("website_url") var websiteUrl: String? = "",
    @SerializedName("facebook_url") var facebookUrl: String? = "",
    @SerializedName("twitter_url") var twitterUrl: String? = "",
    @SerializedName("total_books") var totalBooks: Int = 0,
    @SerializedName("favourite") var isFav: Boolean = false,
    @SerializedName("favourite_count") var favCount: Long = 0,
    @SerializedName("new_home_publisher") var new_home_publisher: Int = 0,
    @SerializedName("publisher_total") var publisherTotal: Int?,
    @SerializedName("publisher_status") var publisherStatus: Int?,
    @SerializedName("publisher_status_txt") var publisherStatusTxt: String?
): Parcelable {

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<BookPublisher> = Creator()

        /**
         * Fields are passed by position, so the argument order must follow the constructor's
         * parameter order.
         */
        fun insert(bookPublisher: com.bravemex.model.book.BookPublisher) = BookPublisher(
            bookPublisher.id,
            bookPublisher.url,
            bookPublisher.name,
            bookPublisher.profile,
            bookPublisher.logo_url,
            bookPublisher.logo_url_2,
            bookPublisher.logo_url_dark,
            bookPublisher.website_url,
            bookPublisher.facebook_url,
            bookPublisher.twitter_url,
            bookPublisher.total_books,
            bookPublisher.is_fav,
            bookPublisher.fav_count,
            bookPublisher.new_home_publisher,
            bookPublisher.publisherTotal,
            bookPublisher.publisherStatus,
            bookPublisher.publisherStatusTxt,
        )
    }

    class Creator : Parcelable.Creator<BookPublisher> {
        /**
         * Retrieve object from a parcel
         */
        override fun createFromParcel(parcel: Parcel): BookPublisher = BookPublisher(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<BookPublisher?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null id becomes 0, and a null logoUrl2, lgoUrlDark or publisherStatusTxt becomes an empty string.
     */
    fun move(): com.bravemex.model.book.BookPublisher {
        val bookPublisher = com.bravemex.model.book.BookPublisher()
        bookPublisher.id = this.id ?: 0L
        bookPublisher.url = this.url
        bookPublisher.name = this.name
        bookPublisher.profile = this.profile
        bookPublisher.logo_url = this.logoUrl
        bookPublisher.logo_url_2 = this.logoUrl2 ?: ""
        bookPublisher.logo_url_dark = this.lgoUrlDark ?: ""
        bookPublisher.website_url = this.websiteUrl
        bookPublisher.facebook_url = this.facebookUrl
        bookPublisher.twitter_url = this.twitterUrl
        bookPublisher.total_books = this.totalBooks
        bookPublisher.is_fav = this.isFav
        bookPublisher.publisherStatusTxt = this.publisherStatusTxt ?: ""
        bookPublisher.fav_count = this.favCount
        bookPublisher.new_home_publisher = this.new_home_publisher
        return bookPublisher
    }

    /**
     * 0 means no special contents, such as file descriptors, are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing flag 1 tells createFromParcel that a long value follows. With no id, only the 0
        // flag is written.
        id?.let {
            dest.writeInt(1)
            dest.writeLong(id!!)
        } ?:
        dest.writeInt(0)
        dest.writeString(url)
        dest.writeString(name)
        dest.writeString(profile)
        dest.writeString(logoUrl)
        dest.writeString(logoUrl2)
        dest.writeString(lgoUrlDark)
        dest.writeString(websiteUrl)
        dest.writeString(facebookUrl)
        dest.writeString(twitterUrl)
        dest.writeInt(totalBooks)
        // The Boolean is stored as an int, and createFromParcel reads any non-zero value back as
        // true.
        dest.writeInt(if(isFav) 1 else 0)
        dest.writeLong(favCount)
        dest.writeInt(new_home_publisher)

        // publisherTotal and publisherStatus use the same flag-then-value layout as id.
        publisherTotal?.let {
            dest.writeInt(1)
            dest.writeInt(publisherTotal!!)
        } ?: dest.writeInt(0)

        publisherStatus?.let {
            dest.writeInt(1)
            dest.writeInt(publisherStatus!!)
        } ?: dest.writeInt(0)
        // Written last, because createFromParcel reads this string as its final value.
        dest.writeString(publisherStatusTxt)
    }
}
