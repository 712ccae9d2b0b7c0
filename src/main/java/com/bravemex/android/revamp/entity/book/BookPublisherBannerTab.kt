/*
 * Carries one banner tab, an optional list of Book editions included, and flattens it to a Parcel
 * and back. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order,
 * since a Parcel holds no field names. The editions list is stored as a presence int, then a size,
 * then each book through Book's own parceling. dataParcel gives a copy without the editions, and
 * loading builds placeholder tabs.
 */
package com.bravemex.android.revamp.entity.book

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class BookPublisherBannerTab(
    val seq_no: Int,
    val group_id: Int,
    val banner_id: Int,
    val group_type: Int,
    val title: String,
    val pub_type: String,
    val editions: List<Book>?
) : Parcelable {
    // Same tab without its editions
    fun dataParcel() = BookPublisherBannerTab(
        seq_no,
        group_id,
        banner_id,
        group_type,
        title,
        pub_type,
        null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(seq_no)
            writeInt(group_id)
            writeInt(banner_id)
            writeInt(group_type)
            writeString(title)
            writeString(pub_type)
            // Presence flag, then size and items
            editions.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it.size)
                    // Books are written back to back with no per-item flag, so the reader must
                    // call Book.CREATOR exactly size times to stay aligned with later data.
                    it.forEach { book -> book.writeToParcel(this, flags) }
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * i becomes seq_no, so several placeholders differ only by it, while every other field is
         * fixed.
         */
        fun loading(i: Int) = BookPublisherBannerTab(
            seq_no = i,
            group_id = 2,
            banner_id = 3,
            group_type = 4,
            title = "loading",
            pub_type = "loading",
            editions = null
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<BookPublisherBannerTab> {
            override fun createFromParcel(parcel: Parcel) = run {
                // Reads in write order. For a flag of 1 and a size of 2, it makes an ArrayList
                // with capacity 2 and reads two Books. A null title or pub_type makes the !!
                // throw.
                BookPublisherBannerTab(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<Book>(size).apply { repeat(size) { add(Book.CREATOR.createFromParcel(parcel)) } } }
                )
            }

            override fun newArray(size: Int): Array<BookPublisherBannerTab?> = arrayOfNulls(size)
        }
    }
}
