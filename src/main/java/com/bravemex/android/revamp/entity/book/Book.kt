/*
 * Holds one book in the shape of its serialized form: Gson names are mapped onto Kotlin
 * properties, and the book travels between Android components through a hand-written Parcelable
 * form. move() builds the app's model Book from it. It copies scalar fields, converts the nested
 * lists with the imported move() extension, and takes the publisher either from the nested object
 * or from the flat publisher fields. writeToParcel and Creator.createFromParcel share one fixed
 * field order, so a property that is added, removed or moved must change in both places the same
 * way. equals and hashCode are written out over the same properties, so equal books give equal
 * hashes.
 */
package com.bravemex.android.revamp.entity.book

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bravemex.android.revamp.entity.SimpleArticle
import com.bravemex.android.revamp.entity.move

/**
 * Every constructor property is a var except image_width, image_height and publisher, and the
 * parcel reader passes values back in exactly the order these parameters are declared.
 */
data class Book(
    var id: Long = 0,
    var sku: String? = "",
    var title: String?,
    var subtitle: String? = "",
    @SerializedName("pub_date") var pubDate: Long = 0,
    @SerializedName("pub_date_txt") var pubDateTxt: String? = "",
    var isbn: String? = "",
    @SerializedName("page_count") var pageCount: Int = 0,
    @SerializedName("thumb_url") var thumbUrl: String? = "",
    @SerializedName("image_url") var imageUrl: String? = "",
    var url: String? = "",
    var summary: String? = "",
    var toc: String? = "",
    @SerializedName("is_free") var isFree: Boolean = false,
    @SerializedName("series_id") var seriesId: Long = 0,
    @SerializedName("series_title") var seriesTitle: String? = "",
    @SerializedName("preview_enabled") var previewEnabled: Boolean = true,
    @SerializedName("favourite") var isFav: Boolean = false,
    @SerializedName("favourite_count") var favCount: Long = 0,
    @SerializedName("is_wishlist") var isWishList: Boolean = false,
    @SerializedName("price") var priceFinal: Double = 0.0,
    @SerializedName("price_orig") var priceOrig: Double = 0.0,
    @SerializedName("price_desc") var priceDesc: String? = "",
    @SerializedName("price_txt") var priceTxt: String? = "",
    @SerializedName("status") var ownershipStatus: Int = 0,
    @SerializedName("book_status") var bookStatus: Int = 1,
    var authors: ArrayList<BookAuthor>,
    var editors: ArrayList<BookAuthor>,
    var preface: ArrayList<SimpleArticle>,
    var citation: ArrayList<SimpleArticle>,
    var editorial: ArrayList<BookEditorial>,
    @SerializedName("publisher_id") var publisherId: Long?,
    @SerializedName("publisher") var publisherName: String?,
    @SerializedName("publisher_total") var publisherTotal: Int? = 0,
    var new_home_publisher:Int,
    val image_width :Double,
    val image_height :Double,
    @SerializedName("publishers") val publisher: BookPublisher?,
    @SerializedName("publisher_status") var publisherStatus: Int?,
    @SerializedName("publihser_status_txt") var publisherStatusTxt: String?,
    @SerializedName("ribbon")
    var ribbon: Int = 0
) : Parcelable {
    // Builds a publisher from the flat publisher fields of this book
    private fun getBookPublisher(): BookPublisher {
        // Only publisherId, publisherName, publisherTotal (0 when null), new_home_publisher,
        // publisherStatus and publisherStatusTxt come from this book, and every other position is
        // passed an empty string, false or 0.
        return BookPublisher(
            publisherId,"",publisherName,"","","","","","",
            "",publisherTotal ?: 0,false,0,new_home_publisher,0,
            publisherStatus,publisherStatusTxt
        )
    }

    // Copies into a new model Book field by field. isbn, seriesTitle and priceDesc turn null into
    // an empty string, while the other strings keep null as it is. priceTxt, ribbon, image_width
    // and image_height are not copied.
    fun move(): com.bravemex.model.book.Book {
        val book = com.bravemex.model.book.Book()

        book.id = this.id
        book.sku = this.sku
        book.title = this.title
        book.subtitle = this.subtitle
        book.pub_date = this.pubDate
        book.pub_date_txt = this.pubDateTxt
        book.isbn = this.isbn ?: ""
        book.page_count = this.pageCount
        book.thumb_url = this.thumbUrl
        book.image_url = this.imageUrl
        book.url = this.url
        book.summary = this.summary
        book.toc = this.toc
        book.is_free = this.isFree
        book.series_id = this.seriesId
        book.series_title = this.seriesTitle ?: ""
        book.preview_enabled = this.previewEnabled
        book.is_fav = this.isFav
        book.fav_count = this.favCount
        book.is_wishlist = this.isWishList
        book.price_final = this.priceFinal
        book.price_orig = this.priceOrig
        book.price_desc = this.priceDesc ?: ""
        book.ownership_status = this.ownershipStatus
        book.book_status = this.bookStatus
        book.publisher = this.getBookPublisher().move()
        // Each list goes through the imported move() extension, which is applied here to lists of
        // BookAuthor, SimpleArticle and BookEditorial.
        book.authors = this.authors.move()
        book.editors = this.editors.move()
        book.citation = this.citation.move()
        book.preface = this.preface.move()
        book.editorials = this.editorial.move()
        book.new_home_publisher = this.new_home_publisher
        // The nested publisher object wins when present, and only when it is null is the publisher
        // rebuilt from the flat fields, so this branch decides the final book.publisher whatever
        // was assigned to it above.
        publisher?.let {
            book.publisher =
                it?.move()
        } ?: kotlin.run {
            book.publisher = this.getBookPublisher().move()
        }

        return book
    }

    // Folds every property into result with the usual multiply-by-31 step, counting each null as
    // 0, over the same properties equals compares. Example: id = 5 gives 31 * 0 + 5 = 5, and a
    // null sku then gives 31 * 5 + 0 = 155.
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + id.hashCode()
        result = 31 * result + (sku?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + pubDate.hashCode()
        result = 31 * result + (pubDateTxt?.hashCode() ?: 0)
        result = 31 * result + (isbn?.hashCode() ?: 0)
        // Int properties add their own value directly, with no hashCode call.
        result = 31 * result + pageCount
        result = 31 * result + (thumbUrl?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + (toc?.hashCode() ?: 0)
        result = 31 * result + isFree.hashCode()
        result = 31 * result + seriesId.hashCode()
        result = 31 * result + (seriesTitle?.hashCode() ?: 0)
        result = 31 * result + previewEnabled.hashCode()
        result = 31 * result + isFav.hashCode()
        result = 31 * result + favCount.hashCode()
        result = 31 * result + isWishList.hashCode()
        result = 31 * result + priceFinal.hashCode()
        result = 31 * result + priceOrig.hashCode()
        result = 31 * result + (priceDesc?.hashCode() ?: 0)
        result = 31 * result + (priceTxt?.hashCode() ?: 0)
        result = 31 * result + ownershipStatus
        result = 31 * result + bookStatus
        // ArrayList hashes depend on element order and on each element's hashCode, so the same
        // items in another order usually hash differently.
        result = 31 * result + authors.hashCode()
        result = 31 * result + editors.hashCode()
        result = 31 * result + preface.hashCode()
        result = 31 * result + citation.hashCode()
        result = 31 * result + editorial.hashCode()
        result = 31 * result + (publisherId?.hashCode() ?: 0)
        result = 31 * result + (publisherName?.hashCode() ?: 0)
        result = 31 * result + (publisherTotal?.hashCode() ?: 0)
        result = 31 * result + new_home_publisher
        result = 31 * result + image_width.hashCode()
        result = 31 * result + image_height.hashCode()
        result = 31 * result + (publisher?.hashCode() ?: 0)
        result = 31 * result + (publisherStatus?.hashCode() ?: 0)
        result = 31 * result + (publisherStatusTxt?.hashCode() ?: 0)
        result = 31 * result + ribbon
        return result
    }

    // Compares every property in declaration order and returns false at the first difference, and
    // nullable properties match when both are null.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Book) return false

        if (id != other.id) return false
        if (sku != other.sku) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (pubDate != other.pubDate) return false
        if (pubDateTxt != other.pubDateTxt) return false
        if (isbn != other.isbn) return false
        if (pageCount != other.pageCount) return false
        if (thumbUrl != other.thumbUrl) return false
        if (imageUrl != other.imageUrl) return false
        if (url != other.url) return false
        if (summary != other.summary) return false
        if (toc != other.toc) return false
        if (isFree != other.isFree) return false
        if (seriesId != other.seriesId) return false
        if (seriesTitle != other.seriesTitle) return false
        if (previewEnabled != other.previewEnabled) return false
        if (isFav != other.isFav) return false
        if (favCount != other.favCount) return false
        if (isWishList != other.isWishList) return false
        // Doubles are compared with compareTo, a total order in which NaN equals NaN and 0.0
        // differs from -0.0. This matches Double.hashCode, which also works on the bit pattern, so
        // equal books keep equal hashes.
        if (priceFinal.compareTo(other.priceFinal) != 0) return false
        if (priceOrig.compareTo(other.priceOrig) != 0) return false
        if (priceDesc != other.priceDesc) return false
        if (priceTxt != other.priceTxt) return false
        if (ownershipStatus != other.ownershipStatus) return false
        if (bookStatus != other.bookStatus) return false
        // Lists are equal only when they have the same size and pairwise equal elements in the
        // same order.
        if (authors != other.authors) return false
        if (editors != other.editors) return false
        if (preface != other.preface) return false
        if (citation != other.citation) return false
        if (editorial != other.editorial) return false
        if (publisherId != other.publisherId) return false
        if (publisherName != other.publisherName) return false
        if (publisherTotal != other.publisherTotal) return false
        if (new_home_publisher != other.new_home_publisher) return false
        if (image_width.compareTo(other.image_width) != 0) return false
        if (image_height.compareTo(other.image_height) != 0) return false
        if (publisher != other.publisher) return false
        if (publisherStatus != other.publisherStatus) return false
        if (publisherStatusTxt != other.publisherStatusTxt) return false
        if (ribbon != other.ribbon) return false

        return true
    }


    // Prints every property, including the full summary and toc text and each list element's
    // toString, so the output can be long.
    override fun toString(): String {
        return "Book(id=$id, sku=$sku, title=$title, subtitle=$subtitle, pubDate=$pubDate, pubDateTxt=$pubDateTxt, isbn=$isbn, pageCount=$pageCount, thumbUrl=$thumbUrl, imageUrl=$imageUrl, url=$url, summary=$summary, toc=$toc, isFree=$isFree, seriesId=$seriesId, seriesTitle=$seriesTitle, previewEnabled=$previewEnabled, isFav=$isFav, favCount=$favCount, isWishList=$isWishList, priceFinal=$priceFinal, priceOrig=$priceOrig, priceDesc=$priceDesc, priceTxt=$priceTxt, ownershipStatus=$ownershipStatus, bookStatus=$bookStatus, authors=$authors, editors=$editors, preface=$preface, citation=$citation, editorial=$editorial, publisherId=$publisherId, publisherName=$publisherName, publisherTotal=$publisherTotal, new_home_publisher=$new_home_publisher, image_width=$image_width, image_height=$image_height, publisher=$publisher, publisherStatus=$publisherStatus, publisherStatusTxt=$publisherStatusTxt, ribbon=$ribbon)"
    }

    // Returning 0 means the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes properties in exactly the order createFromParcel reads them. A Parcel keeps no field
    // names, so a change on one side alone shifts every later read.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(sku)
            writeString(title)
            writeString(subtitle)
            writeLong(pubDate)
            writeString(pubDateTxt)
            writeString(isbn)
            writeInt(pageCount)
            writeString(thumbUrl)
            writeString(imageUrl)
            writeString(url)
            writeString(summary)
            writeString(toc)
            // Booleans go out as 1 or 0, and the reader turns them back with readInt() != 0.
            writeInt(if (isFree) 1 else 0)
            writeLong(seriesId)
            writeString(seriesTitle)
            writeInt(if (previewEnabled) 1 else 0)
            writeInt(if (isFav) 1 else 0)
            writeLong(favCount)
            writeInt(if (isWishList) 1 else 0)
            writeDouble(priceFinal)
            writeDouble(priceOrig)
            writeString(priceDesc)
            writeString(priceTxt)
            writeInt(ownershipStatus)
            writeInt(bookStatus)

            // Each list is written as its size followed by each element's own parcel form, and the
            // reader uses that size to know how many elements follow. An empty list writes only 0.
            writeInt(authors.size)
            authors.forEach {
                it.writeToParcel(dest, flags)
            }

            writeInt(editors.size)
            editors.forEach {
                it.writeToParcel(dest, flags)
            }
            writeInt(preface.size)
            preface.forEach {
                it.writeToParcel(dest, flags)
            }
            writeInt(citation.size)
            citation.forEach {
                it.writeToParcel(dest, flags)
            }
            writeInt(editorial.size)
            editorial.forEach {
                it.writeToParcel(dest, flags)
            }
            // Nullable primitives get a presence flag: null writes 0 and nothing else, otherwise 1
            // followed by the value, so publisherId = 42 writes 1 then 42. The !! is needed
            // because publisherId is a var, which Kotlin does not smart-cast after the null check.
            if (publisherId == null)
                writeInt(0)
            else {
                writeInt(1)
                writeLong(publisherId!!)
            }

            // writeString accepts null, so nullable strings need no presence flag.
            writeString(publisherName)
            if (publisherTotal == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(publisherTotal!!)
            }

            writeInt(new_home_publisher)
            writeDouble(image_width)
            writeDouble(image_height)

            // publisher is a val, so it is smart-cast here and written without !!, using the same
            // 0 or 1 flag as the nullable numbers.
            if (publisher == null)
                writeInt(0)
            else {
                writeInt(1)
                publisher.writeToParcel(dest, flags)
            }

            if (publisherStatus == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(publisherStatus!!)
            }
            writeString(publisherStatusTxt)
            writeInt(ribbon)
        }
    }

    // Rebuilds a Book by passing each read as a positional constructor argument. Kotlin evaluates
    // arguments left to right, so reads happen in parameter order, which must equal the write
    // order. For publisherId, publisherTotal, publisher and publisherStatus, the flag is read
    // first and the value is read only when the flag is not 0, mirroring the writer.
    class Creator : Parcelable.Creator<Book> {
        override fun createFromParcel(parcel: Parcel): Book {
            return Book(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                arrayListOf<BookAuthor>().apply {
                    // Reads the count written before the list, then that many elements, so a count
                    // of 0 yields an empty list.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(BookAuthor.CREATOR.createFromParcel(parcel))
                    }
                },
                arrayListOf<BookAuthor>().apply {
                    // Editors use the same BookAuthor reader as authors and come right after them,
                    // matching the write order.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(BookAuthor.CREATOR.createFromParcel(parcel))
                    }
                },
                arrayListOf<SimpleArticle>().apply {
                    // Preface and then citation are both SimpleArticle lists, read in the order
                    // they were written.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(SimpleArticle.CREATOR.createFromParcel(parcel))
                    }
                },
                arrayListOf<SimpleArticle>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(SimpleArticle.CREATOR.createFromParcel(parcel))
                    }
                },
                arrayListOf<BookEditorial>().apply {
                    // Editorials are the last list and are followed directly by the publisherId
                    // flag.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(BookEditorial.CREATOR.createFromParcel(parcel))
                    }
                },
                (if (parcel.readInt() == 0) null else parcel.readLong()),
                parcel.readString(),
                (if (parcel.readInt() == 0) null else parcel.readInt()),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else BookPublisher.CREATOR.createFromParcel(
                    parcel
                ),
                (if (parcel.readInt() == 0) null else parcel.readInt()),
                parcel.readString(),
                (parcel.readInt())
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Book?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Book> = Creator()
    }

}
