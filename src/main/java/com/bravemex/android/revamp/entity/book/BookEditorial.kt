/*
 * Holds an editorial entry with four nullable text fields, converts it into the model-layer
 * BookEditorial through move, and makes it Parcelable. The four strings are written and read in
 * the same order: id, institution, author, content. Changing one side without the other would
 * shift values into the wrong fields.
 */
package com.bravemex.android.revamp.entity.book

import android.os.Parcel
import android.os.Parcelable

/**
 * Converts each element with move and collects the results in the source order; empty input gives
 * an empty list.
 */
fun ArrayList<BookEditorial>.move(): ArrayList<com.bravemex.model.book.BookEditorial> {
    val list = arrayListOf<com.bravemex.model.book.BookEditorial>()
    this.forEach {
        list.add(it.move())
    }
    return list
}

data class BookEditorial(
        var id: String?,
        var institution: String?,
        var author: String?,
        var content: String?
): Parcelable {

    /**
     * Copies the four strings onto a new model object, nulls included.
     */
    fun move(): com.bravemex.model.book.BookEditorial {
        val book = com.bravemex.model.book.BookEditorial()
        book.id = this.id
        book.institution = this.institution
        book.author = this.author
        book.content = this.content
        return book
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookEditorial> = object : Parcelable.Creator<BookEditorial> {
            override fun createFromParcel(parcel: Parcel): BookEditorial {
                return BookEditorial(
                        id = parcel.readString(),
                        institution = parcel.readString(),
                        author = parcel.readString(),
                        content = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BookEditorial?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(institution)
        dest.writeString(author)
        dest.writeString(content)
    }

}
