/*
 * Holds one newspaper edition's data, with Gson keys mapping snake_case JSON names onto the
 * properties, and lets it travel between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel form a pair that must handle the same fields in the same order,
 * including the nested publisher and editorial objects. equals and hashCode are written by hand
 * over every constructor property. move() copies the data into the model-layer Newspaper class,
 * converting some booleans and doubles on the way, and Header builds a nearly empty instance that
 * carries only a date text.
 */
package com.bravemex.android.revamp.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * sku and title have no default values, so every direct constructor call must pass them, as Header
 * and createFromParcel do; all other properties fall back to zero, false, empty string or null.
 */
data class Newspaper(
    var id: Long = 0,
    var sku: String?,
    var title: String?,
    @SerializedName("pub_date")
    var pubDate: Long = 0,
    @SerializedName("pub_date_txt")
    var pubDateTxt: String? ="",
    @SerializedName("pub_date_edisi")
    var pubDateEdisi: String? = "",
    @SerializedName("thumb_url")
    var thumbUrl: String? = "",
    @SerializedName("image_url")
    var imageUrl: String? = "",
    var url: String? = "",
    var summary: String? = "",
    @SerializedName("is_free")
    var isFree:Boolean = false,
    @SerializedName("page_count")
    var pageCount: Int = 0,
    @SerializedName("price")
    var finalPrice: Double = 0.0,
    @SerializedName("price_orig")
    var priceOrig: Double = 0.0,
    @SerializedName("price_desc")
    var priceDesc: String? = "",
    @SerializedName("owned")
    var ownershipStatus:Boolean = false,
    var publisher: NewspaperPublisher?= null,
    var editorial: NewspaperEditorial? = null,
    @SerializedName("stop_publish")
    var stopPublish: Int = 0,
    @SerializedName("id_article_editorial")
    var idArticleEditorial:Int = 0,
    @SerializedName("article_editorial_title")
    var articleEditorialTitle:String? = "",
    var subscribed:Boolean = false,
    @SerializedName("is_wishlist")
    var isWishList: Boolean = false,
    var portal: Boolean = false,
    @SerializedName("is_editorial")
    var isEditorial: Boolean = false,
    var ribbon: Int = 0,
    @SerializedName("is_replica")
    var isReplica: Boolean = false,
    @SerializedName("price_txt")
    var priceTxt: String? = "",
    val image_width: Double = 0.0,
    val image_height: Double = 0.0,
    @SerializedName("is_edition_covered")
    var isEditionCovered:Boolean = false
): Parcelable {

    companion object {
       /**
        * Returns an instance with id 0, empty sku and title, and the given text in pubDateTxt;
        * every other property keeps its constructor default, so pubDate is 0 and publisher and
        * editorial are null.
        */
       fun Header(date: String): Newspaper {
            return Newspaper(
                id = 0,
                sku = "",
                title =  "",
                pubDateTxt = date)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Newspaper> = object : Parcelable.Creator<Newspaper> {
            override fun createFromParcel(parcel: Parcel): Newspaper {
                // Arguments are positional and follow the constructor's declaration order, so each
                // read must line up with the matching write in writeToParcel; booleans come back
                // from ints, where any non-zero value means true.
                return Newspaper(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) {
                        // A 0 marker means writeToParcel stored no publisher, so nothing further
                        // is read for it here.
                        null
                    } else {
                        // NewspaperPublisher's creator reads its own fields straight from this
                        // same parcel, so its reads must consume exactly what its writeToParcel
                        // wrote before the editorial marker is read.
                        NewspaperPublisher.CREATOR.createFromParcel(parcel)
                    },
                   if (parcel.readInt() == 0) {
                        null
                    } else {
                       // Reading the editorial works the same way: its fields sit in the parcel
                       // directly after the 1 marker.
                       NewspaperEditorial.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt() != 0
                )
            }

            // Returns a typed array of the requested size with every slot null, for the framework
            // to fill.
            override fun newArray(size: Int): Array<Newspaper?> {
                return arrayOfNulls(size)
            }
        }
    }

   // Two instances are equal only when all 31 constructor properties match; nested publisher and
   // editorial are compared through their own equals.
   override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Newspaper) return false

        if (id != other.id) return false
        if (sku != other.sku) return false
        if (title != other.title) return false
        if (pubDate != other.pubDate) return false
        if (pubDateTxt != other.pubDateTxt) return false
        if (pubDateEdisi != other.pubDateEdisi) return false
        if (thumbUrl != other.thumbUrl) return false
        if (imageUrl != other.imageUrl) return false
        if (url != other.url) return false
        if (summary != other.summary) return false
        if (isFree != other.isFree) return false
        if (pageCount != other.pageCount) return false
        // Doubles are compared with compareTo rather than ==, so two NaN prices count as equal
        // while 0.0 and -0.0 do not.
        if (finalPrice.compareTo(other.finalPrice) != 0) return false
        if (priceOrig.compareTo(other.priceOrig) != 0) return false
        if (priceDesc != other.priceDesc) return false
        if (ownershipStatus != other.ownershipStatus) return false
        if (publisher != other.publisher) return false
        if (editorial != other.editorial) return false
        if (stopPublish != other.stopPublish) return false
        if (idArticleEditorial != other.idArticleEditorial) return false
        if (articleEditorialTitle != other.articleEditorialTitle) return false
        if (subscribed != other.subscribed) return false
        if (isWishList != other.isWishList) return false
        if (portal != other.portal) return false
        if (isEditorial != other.isEditorial) return false
        if (ribbon != other.ribbon) return false
        if (isReplica != other.isReplica) return false
        if (priceTxt != other.priceTxt) return false
        if (image_width.compareTo(other.image_width) != 0) return false
        if (image_height.compareTo(other.image_height) != 0) return false
        if (isEditionCovered != other.isEditionCovered) return false

        return true
    }

    // Folds each property into the result in the same order equals checks them, multiplying by 31
    // each step; null values add 0 and booleans add 1231 for true or 1237 for false. For example,
    // with id 0 and sku null the result stays 0 after the first two steps.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (sku?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + pubDate.hashCode()
        result = 31 * result + (pubDateTxt?.hashCode() ?: 0)
        result = 31 * result + (pubDateEdisi?.hashCode() ?: 0)
        result = 31 * result + (thumbUrl?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + if (isFree) 1231 else 1237
        result = 31 * result + pageCount
        // Double.hashCode separates 0.0 from -0.0 and gives every NaN the same value, which agrees
        // with the compareTo checks in equals.
        result = 31 * result + finalPrice.hashCode()
        result = 31 * result + priceOrig.hashCode()
        result = 31 * result + (priceDesc?.hashCode() ?: 0)
        result = 31 * result + if (ownershipStatus) 1231 else 1237
        result = 31 * result + (publisher?.hashCode() ?: 0)
        result = 31 * result + (editorial?.hashCode() ?: 0)
        result = 31 * result + stopPublish
        result = 31 * result + idArticleEditorial
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so this matches the elvis
        // form used for the other strings.
        result = 31 * result + articleEditorialTitle.hashCode()
        result = 31 * result + if (subscribed) 1231 else 1237
        result = 31 * result + if (isWishList) 1231 else 1237
        result = 31 * result + if (portal) 1231 else 1237
        result = 31 * result + if (isEditorial) 1231 else 1237
        result = 31 * result + ribbon
        result = 31 * result + if (isReplica) 1231 else 1237
        result = 31 * result + priceTxt.hashCode()
        result = 31 * result + image_width.hashCode()
        result = 31 * result + image_height.hashCode()
        result = 31 * result + if (isEditionCovered) 1231 else 1237
        return result
    }

    // Builds a new model-layer Newspaper and copies every property across. Nested publisher and
    // editorial are converted through their own move(), and a null one stays null.
    fun move(): com.bravemex.model.newspaper.Newspaper{
        return com.bravemex.model.newspaper.Newspaper().apply {
            id                     =    this@Newspaper.id
            sku                    =    this@Newspaper.sku
            title                  =    this@Newspaper.title
            pubDate                =    this@Newspaper.pubDate
            pubDateTxt             =    this@Newspaper.pubDateTxt
            pubDateEdisi           =    this@Newspaper.pubDateEdisi
            thumbUrl               =    this@Newspaper.thumbUrl
            imageUrl               =    this@Newspaper.imageUrl
            url                    =    this@Newspaper.url
            isFree                 =    this@Newspaper.isFree
            summary                =    this@Newspaper.summary
            pageCount              =    this@Newspaper.pageCount
            finalPrice             =    this@Newspaper.finalPrice
            priceOrig              =    this@Newspaper.priceOrig
            priceDesc              =    this@Newspaper.priceDesc
            // The model stores ownership as an int, so true becomes 1 and false becomes 0; portal
            // below is converted the same way.
            ownership_status       =    if (this@Newspaper.ownershipStatus) 1 else 0
            publisher              =    this@Newspaper.publisher?.move()
            editorial              =    this@Newspaper.editorial?.move()
            stopPublish            =    this@Newspaper.stopPublish
            idArticleEditorial     =    this@Newspaper.idArticleEditorial
            articleEditorialTitle  =    this@Newspaper.articleEditorialTitle
            subscribed             =    this@Newspaper.subscribed
            isWishlist             =    this@Newspaper.isWishList
            portal                 =    if (this@Newspaper.portal) 1 else 0
            isEditorial            =    this@Newspaper.isEditorial
            ribbon                 =    this@Newspaper.ribbon
            isReplica              =    this@Newspaper.isReplica
            priceTxt               =    this@Newspaper.priceTxt
            // toInt drops the fraction toward zero, so a width of 720.9 becomes 720, and NaN
            // becomes 0.
            image_width            =    this@Newspaper.image_width.toInt()
            image_height           =    this@Newspaper.image_height.toInt()
            is_edition_covered     =    this@Newspaper.isEditionCovered

        }
    }

    // Lists every property by name; publisher and editorial show through their own toString, or as
    // null.
    override fun toString(): String {
        return "Newspaper(id=$id, sku=$sku, title=$title, pubDate=$pubDate, pubDateTxt=$pubDateTxt, pubDateEdisi=$pubDateEdisi, thumbUrl=$thumbUrl, imageUrl=$imageUrl, url=$url, summary=$summary, isFree=$isFree, pageCount=$pageCount, finalPrice=$finalPrice, priceOrig=$priceOrig, priceDesc=$priceDesc, ownershipStatus=$ownershipStatus, publisher=$publisher, editorial=$editorial, stopPublish=$stopPublish, idArticleEditorial=$idArticleEditorial, articleEditorialTitle=$articleEditorialTitle, subscribed=$subscribed, isWishList=$isWishList, portal=$portal, isEditorial=$isEditorial, ribbon=$ribbon, isReplica=$isReplica, priceTxt=$priceTxt, image_width=$image_width, image_height=$image_height, isEditionCovered=$isEditionCovered)"
    }

    // Returns 0 because the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes the properties in constructor order, the same order CREATOR reads them back; booleans
    // are stored as 1 or 0 ints because they are written with writeInt.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(id)
            writeString(sku)
            writeString(title)
            writeLong(pubDate)
            writeString(pubDateTxt)
            writeString(pubDateEdisi)
            writeString(thumbUrl)
            writeString(imageUrl)
            writeString(url)
            writeString(summary)
            writeInt(if (isFree) 1 else 0)
            writeInt(pageCount)
            writeDouble(finalPrice)
            writeDouble(priceOrig)
            writeString(priceDesc)
            writeInt(if (ownershipStatus) 1 else 0)

            // A leading int marks whether a publisher follows, 0 for none and 1 for present, and
            // the publisher's own fields are then written inline so the reader knows whether to
            // call its creator.
            if (publisher == null) {
                writeInt(0)
            } else {
                writeInt(1)
                publisher?.writeToParcel(this, flags)
            }

            // The editorial uses the same 0 or 1 marker scheme, placed directly after the
            // publisher's data.
            if (editorial == null) {
                writeInt(0)
            } else {
                writeInt(1)
                editorial?.writeToParcel(this, flags)
            }

            // The remaining fields keep constructor order; inserting, removing or reordering any
            // write here without changing createFromParcel the same way shifts every later read.
            writeInt(stopPublish)
            writeInt(idArticleEditorial)
            writeString(articleEditorialTitle)
            writeInt(if (subscribed) 1 else 0)
            writeInt(if (isWishList) 1 else 0)
            writeInt(if (portal) 1 else 0)
            writeInt(if (isEditorial) 1 else 0)
            writeInt(ribbon)
            writeInt(if (isReplica) 1 else 0)
            writeString(priceTxt)
            // Image sizes go into the parcel as full doubles, unlike move(), which truncates them
            // to ints.
            writeDouble(image_width)
            writeDouble(image_height)
            writeInt(if (isEditionCovered) 1 else 0)
        }
    }


}
