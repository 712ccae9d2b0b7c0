/*
 * Holds an author record parsed by Gson and turns it into the model-layer BookAuthor through move.
 * The SerializedName keys map the snake_case JSON fields onto the Kotlin properties. Instances
 * cross between Android components as Parcelables, so writeToParcel and CREATOR must handle the
 * seven fields in the same order and with the same types, because a Parcel carries no field names.
 */
package com.bravemex.android.revamp.entity.book

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Converts each element with move and collects the results in the source order; an empty list
 * gives an empty list.
 */
fun ArrayList<BookAuthor>.move(): ArrayList<com.bravemex.model.book.BookAuthor> {
    val list = arrayListOf<com.bravemex.model.book.BookAuthor>()
    this.forEach {
        list.add(it.move())
    }
    return list
}

data class BookAuthor(
        var id: Long = 0,
        var name: String?,
        var about: String?,
        var photo: String?,
        @SerializedName("favourite")
        var isFav: Boolean = false,
        @SerializedName("favourite_count")
        var favCount: Long = 0,
        @SerializedName("total_books")
        var totalBooks: Int = 0
): Parcelable {

    /**
     * Copies each field onto a new model object, mapping the camelCase properties onto the model's
     * snake_case ones.
     */
    fun move(): com.bravemex.model.book.BookAuthor {
        val book = com.bravemex.model.book.BookAuthor()
        book.id = this.id
        book.name = this.name
        book.about = this.about
        book.photo = this.photo
        book.is_fav = this.isFav
        book.fav_count = this.favCount
        book.total_books = this.totalBooks
        return book
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookAuthor> = object : Parcelable.Creator<BookAuthor> {
            override fun createFromParcel(parcel: Parcel): BookAuthor {
                return BookAuthor(
                        id = parcel.readLong(),
                        name = parcel.readString(),
                        about = parcel.readString(),
                        photo = parcel.readString(),
                        isFav = parcel.readInt() != 0,
                        favCount = parcel.readLong(),
                        totalBooks = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<BookAuthor?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(about)
        dest.writeString(photo)
        // The Boolean is stored as an Int: true becomes 1 and false becomes 0. It reads back as
        // true for any non-zero value.
        dest.writeInt(if (isFav) 1 else 0)
        dest.writeLong(favCount)
        dest.writeInt(totalBooks)
    }

}
