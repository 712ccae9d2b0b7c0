/*
 * Holds one publication edition as parsed by Gson, with @SerializedName mapping snake_case JSON
 * keys onto the camelCase properties, and carries it between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must read and write the same fields in the same
 * order, because a Parcel has no field names. move() copies the entity into
 * com.bravemex.model.zine.Zine, and the toEntity extensions at the bottom copy that model and its
 * publisher back into entities. Ownership is kept as both the isOwned flag and the status code,
 * and the owned getter and setOwned merge them into one number.
 */
package com.bravemex.android.revamp.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Gson and asHeader can build an instance with only
 * some fields set; the parameter order is relied on by the positional calls in createFromParcel
 * and toEntity.
 */
data class Zine(
    var id: Long = 0,
    var sku: String? = "",
    var title: String? = null,
    @SerializedName("cover_story")
    var coverStory: String? = null,
    @SerializedName("pub_date")
    var pubDate: Long = 0,
    @SerializedName("pub_date_txt")
    var pubDateTxt: String? = "",
    @SerializedName("thumb_url")
    var thumbUrl: String? = "",
    @SerializedName("image_url")
    var imageUrl: String? = "",
    var url: String? = "",
    @SerializedName("page_count")
    var pageCount: Int = 0,
    @SerializedName("pub_type_txt")
    var pubTypeTxt: String? = "",
    var editorial: String? = "",
    var toc: String? = "",
    @SerializedName("preview_enabled")
    var previewEnabled: Boolean = true,
    @SerializedName("price")
    var priceFinal: Double = 0.0,
    @SerializedName("price_orig")
    var priceOrig: Double = 0.0,
    @SerializedName("price_desc")
    var priceDesc: String? = "",
    @SerializedName("price_txt")
    var priceText: String? = "",
    @SerializedName("is_free")
    var isFree: Boolean = false,
    @SerializedName("is_wishlist")
    var isWishlist: Boolean = false,
    var status: Int = 0,
    @SerializedName("status_klien")
    var statusKlien: Int = 0,
    @SerializedName("stop_publish")
    var stopPublish: Int = 0,
    @SerializedName("owned")
    var isOwned: Boolean = false,
    @SerializedName("has_library")
    var hasLibrary: Boolean = false,
    @SerializedName("is_edition_covered")
    var isEditionCovered: Boolean = false,
    var publisher: ZinePublisher? = null,
    var articles: List<ZineArticle?>? = null,
    var subscribed: Boolean = false,
    val image_width: Double = 0.0,
    val image_height: Double = 0.0,
    val ribbon: Int = 0,
    @SerializedName("is_replica")
    val isReplica: Boolean? = false
) : Parcelable {

    // Merges the two ownership fields into one code: isOwned true gives 1, otherwise status is
    // returned, so isOwned false with status 3 gives 3.
    val owned get() = if (isOwned) 1 else status

    // Undoes the owned getter: 1 only sets isOwned and leaves status as it was, while any other
    // value clears isOwned and stores that value in status, so setOwned(2) makes owned return 2.
    fun setOwned(params: Int) {
        isOwned = params == 1
        if (params != 1) {
            status = params
        }
    }

    // Maps publisher.productType 1, 2 and 3 to the literals below; an unknown type or a null
    // publisher gives an empty string.
    fun jenisPublikasi(): String {
        if (publisher != null) {
            when {
                publisher!!.productType == 1 -> {
                    return "Majalah"
                }
                publisher!!.productType == 2 -> {
                    return "Tabloid"
                }
                publisher!!.productType == 3 -> {
                    return "Buletin"
                }
                else -> return ""
            }
        }
        return ""
    }


    // Copies every field into the model class and renames them, such as priceText to priceTxt;
    // publisher and articles are converted through their own move functions.
    fun move() : com.bravemex.model.zine.Zine {
        val z = com.bravemex.model.zine.Zine()
        z.id = id
        z.sku = sku
        z.title = title
        z.pub_date = pubDate
        z.pub_date_txt = pubDateTxt
        z.cover_story = coverStory
        z.thumb_url = thumbUrl
        z.image_url = imageUrl
        z.url = url
        z.is_free = isFree
        z.pub_type_txt = pubTypeTxt
        z.editorial = editorial
        z.toc = toc
        z.preview_enabled = previewEnabled
        z.page_count = pageCount
        z.price_final = priceFinal
        z.price_orig = priceOrig
        z.price_desc = priceDesc
        z.status = status
        z.status_klien = statusKlien
        z.publisher = publisher?.move()
        z.stop_publish = stopPublish
        z.subscribed = subscribed
        z.is_wishlist = isWishlist
        z.priceTxt = priceText
        z.articles = ZineArticleKt.move(articles).toTypedArray()
        // The model stores whole numbers, so the fractional part is truncated, e.g. 720.9 becomes
        // 720.
        z.image_width = image_width.toInt()
        z.image_height = image_height.toInt()
        z.ribbon = ribbon
        // A null isReplica is stored as false.
        z.is_replica = isReplica == true
        // Writes the merged code from the owned getter, so the model gets a single ownership
        // number.
        z.owned = if (isOwned) 1 else status
        z.has_library = hasLibrary
        z.is_edition_covered = isEditionCovered
        return z
    }


    // Removes each listed word with its trailing space wherever it occurs in pubTypeTxt, e.g.
    // "Majalah X" gives "X"; a null pubTypeTxt gives an empty string.
    fun waktuTerbit(): String {
        val strWT = pubTypeTxt
        if (strWT != null) {
            var str = strWT
            str = str.replace("Majalah ", "")
            str = str.replace("Tabloid ", "")
            str = str.replace("Buletin ", "")
            str = str.replace("Bulletin ", "")
            return str
        }
        return ""
    }

    // Booleans are written as ints 1/0, and each nullable object is preceded by an int presence
    // flag that createFromParcel checks before reading the object itself.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(sku)
        parcel.writeString(title)
        parcel.writeString(coverStory)
        parcel.writeLong(pubDate)
        parcel.writeString(pubDateTxt)
        parcel.writeString(thumbUrl)
        parcel.writeString(imageUrl)
        parcel.writeString(url)
        parcel.writeInt(pageCount)
        parcel.writeString(pubTypeTxt)
        parcel.writeString(editorial)
        parcel.writeString(toc)
        parcel.writeInt(if (previewEnabled) 1 else 0)
        parcel.writeDouble(priceFinal)
        parcel.writeDouble(priceOrig)
        parcel.writeString(priceDesc)
        parcel.writeString(priceText)
        parcel.writeInt(if (isFree) 1 else 0)
        parcel.writeInt(if (isWishlist) 1 else 0)
        parcel.writeInt(status)
        parcel.writeInt(statusKlien)
        parcel.writeInt(stopPublish)
        parcel.writeInt(if (isOwned) 1 else 0)
        parcel.writeInt(if (hasLibrary) 1 else 0)
        parcel.writeInt(if (isEditionCovered) 1 else 0)
        if (publisher == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            publisher!!.writeToParcel(parcel, flags)
        }
        // The list is written as a presence flag, then its size, then a flag per element, so null
        // entries inside the list survive the round trip.
        if (articles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(articles!!.size)
            for (article in articles!!)
                if (article == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    article.writeToParcel(parcel, flags)
                }
        }
        parcel.writeInt(if (subscribed) 1 else 0)
        parcel.writeDouble(image_width)
        parcel.writeDouble(image_height)
        parcel.writeInt(ribbon)
        // isReplica has three states, so a presence flag comes before the value and a null is read
        // back as null rather than false.
        if (isReplica == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isReplica) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Zine> {
            // Arguments are read in constructor order, which is also the order writeToParcel
            // writes them; adding a field means changing all three places together.
            override fun createFromParcel(parcel: Parcel) = Zine(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) ZinePublisher.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) {
                    // The size written by writeToParcel is read first and gives the number of
                    // element flags to read, e.g. 3 reads three flags.
                    val len = parcel.readInt()
                    ArrayList<ZineArticle?>(len).apply {
                        for (i in 0 until len)
                            if (parcel.readInt() != 0) {
                                add(ZineArticle.CREATOR.createFromParcel(parcel))
                            } else {
                                add(null)
                            }
                    }
                } else {
                    null
                },
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    // Reached only when the presence flag is nonzero; the next int then gives the
                    // boolean.
                    parcel.readInt() != 0
                },
            )

            // Gives a Zine array of the requested size, each slot null.
            override fun newArray(size: Int): Array<Zine?> = arrayOfNulls(size)
        }

        /**
         * Builds an instance whose title holds the given date string, with every other field left
         * at its default.
         */
        fun asHeader(date: String) = Zine(title = date)
    }
}

/**
 * The first 27 arguments are positional and follow the constructor order; isOwned is true only
 * when the model's owned equals 1, and articles is not passed, so it keeps its default of null.
 */
fun com.bravemex.model.zine.Zine.toEntity() : com.bravemex.android.revamp.entity.Zine = com.bravemex.android.revamp.entity.Zine (
    this.id, this.sku, this.title, this.cover_story, this.pub_date, this.pub_date_txt, this.thumb_url, this.image_url,
    this.url, this.page_count, this.pub_type_txt, this.editorial, this.toc, this.preview_enabled, this.price_final,
    this.price_orig, this.price_desc, this.priceTxt, this.is_free, this.is_wishlist, this.status, this.status_klien,
    this.stop_publish, (this.owned == 1), (this.has_library), this.is_edition_covered, this.publisher?.toEntity(),
        subscribed =  this.subscribed, image_width =  this.image_width.toDouble(), image_height =  this.image_height.toDouble(), ribbon=  this.ribbon,
        isReplica = this.is_replica
)

/**
 * Arguments are positional in ZinePublisher's constructor order; a null product_txt becomes
 * "majalah".
 */
fun com.bravemex.model.zine.ZinePublisher.toEntity() : com.bravemex.android.revamp.entity.ZinePublisher = com.bravemex.android.revamp.entity.ZinePublisher(
    id, url, name, profile, logo_url, logo_url_dark, website_url, facebook_url, twitter_url, total_edition, total_article,
    product_type, pub_type, subscribed, is_fav, fav_count, product_txt ?: "majalah"
)
