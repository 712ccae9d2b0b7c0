/*
 * Holds the details of one library collection item under the JSON names given by SerializedName,
 * and lets Android components pass it as a Parcelable. writeToParcel writes every field in
 * declaration order, and CREATOR.createFromParcel reads them back in that same order, so the two
 * must always change together. Nullable lists, the publisher and the nullable Boolean are preceded
 * by a 0/1 presence flag, while nullable strings rely on Parcel's own null handling. Nested
 * authors, editors and the publisher write their fields inline into the same parcel.
 */
package com.bravemex.android.revamp.entity.alvinor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * A non-null String field that holds null at runtime can still be written, because writeString
 * accepts null, but the matching readString()!! in createFromParcel will then throw.
 */
data class PerpustakaanCollectionDetail(
    @SerializedName("library_id")
    val libraryId: Int,
    @SerializedName("collection_id")
    val collectionId: Int,
    @SerializedName("publication_type")
    val publicationType: String,
    @SerializedName("edition_id")
    val editionId: Int,
    @SerializedName("sku")
    val sku: String,
    @SerializedName("header")
    val header: String,
    @SerializedName("cover_thumb_url")
    val coverThumbUrl: String?,
    @SerializedName("cover_thumb_width")
    val coverThumbWidth: Int,
    @SerializedName("cover_thumb_height")
    val coverThumbHeight: Int,
    @SerializedName("cover_url")
    val coverUrl: String?,
    @SerializedName("cover_width")
    val coverWidth: Int,
    @SerializedName("cover_height")
    val coverHeight: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("summary")
    val summary: String,
    @SerializedName("authors")
    val authors: List<AuthorAlvinor>?,
    @SerializedName("editors")
    val editors: List<AuthorAlvinor>?,
    @SerializedName("publisher")
    val publisher: PerpustakaanCollectionPublisher?,
    @SerializedName("toc")
    val toc: String?,
    @SerializedName("is_wishlist")
    val isWishlist: Boolean,
    @SerializedName("store_wishlist_uri")
    val storeWishlistUri: String?,
    @SerializedName("remove_wishlist_uri")
    val removeWishlistUri: String?,
    @SerializedName("is_owned")
    val isOwned: Boolean,
    @SerializedName("owned_message")
    val ownedMessage: String,
    @SerializedName("is_demo")
    val isDemo: Boolean,
    @SerializedName("demo_limit")
    val demoLimit: Boolean,
    @SerializedName("demo_text")
    val demoText: String,
    @SerializedName("has_library")
    val hasLibrary: Boolean,
    @SerializedName("stock")
    val stock: String?,
    @SerializedName("stock_val")
    val stockVal: Int,
    @SerializedName("is_available")
    val isAvailable: Boolean?,
    @SerializedName("current_status")
    val currentStatus: String?,
    @SerializedName("current_status_val")
    val currentStatusVal: Int
) : Parcelable {

    // The layout is positional with no field tags, so inserting, removing or reordering a write
    // without the same change in createFromParcel shifts every later read onto the wrong value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(libraryId)
        parcel.writeInt(collectionId)
        parcel.writeString(publicationType)
        parcel.writeInt(editionId)
        parcel.writeString(sku)
        parcel.writeString(header)
        parcel.writeString(coverThumbUrl)
        parcel.writeInt(coverThumbWidth)
        parcel.writeInt(coverThumbHeight)
        parcel.writeString(coverUrl)
        parcel.writeInt(coverWidth)
        parcel.writeInt(coverHeight)
        parcel.writeString(title)
        parcel.writeString(summary)
        // A null list is written as a single 0. A list of two authors is written as 1, then 2,
        // then each author's fields. An empty list is written as 1 then 0 and reads back as an
        // empty ArrayList, which is not the same as null.
        if (authors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(authors.size)
            authors.forEach {
                // Each author writes its own fields inline, so AuthorAlvinor must read back exactly
                // as many values as it writes here.
                it.writeToParcel(parcel, flags)
            }
        }
        // Editors use the same flag, size and items layout as authors, and createFromParcel
        // expects them in this position, right after the authors.
        if (editors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(editors.size)
            editors.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // The publisher has a flag but no size, and its fields follow the flag directly.
        if (publisher == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            publisher.writeToParcel(parcel, flags)
        }
        parcel.writeString(toc)
        // Booleans are stored as ints. The reader treats any nonzero value as true.
        parcel.writeInt(if (isWishlist) 1 else 0)
        parcel.writeString(storeWishlistUri)
        parcel.writeString(removeWishlistUri)
        parcel.writeInt(if (isOwned) 1 else 0)
        parcel.writeString(ownedMessage)
        parcel.writeInt(if (isDemo) 1 else 0)
        parcel.writeInt(if (demoLimit) 1 else 0)
        parcel.writeString(demoText)
        parcel.writeInt(if (hasLibrary) 1 else 0)
        parcel.writeString(stock)
        parcel.writeInt(stockVal)
        // The nullable Boolean takes one or two ints. null is written as 0, true as 1 then 1, and
        // false as 1 then 0.
        if (isAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAvailable) 1 else 0)
        }
        parcel.writeString(currentStatus)
        parcel.writeInt(currentStatusVal)
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android finds the static CREATOR field to rebuild the object. A companion object with this
    // name provides that field.
    companion object CREATOR : Parcelable.Creator<PerpustakaanCollectionDetail> {
        override fun createFromParcel(parcel: Parcel): PerpustakaanCollectionDetail {
            val libraryId = parcel.readInt()
            val collectionId = parcel.readInt()
            // The !! throws NullPointerException if the writer stored null for this non-null
            // property.
            val publicationType = parcel.readString()!!
            val editionId = parcel.readInt()
            val sku = parcel.readString()!!
            val header = parcel.readString()!!
            val coverThumbUrl = parcel.readString()
            val coverThumbWidth = parcel.readInt()
            val coverThumbHeight = parcel.readInt()
            val coverUrl = parcel.readString()
            val coverWidth = parcel.readInt()
            val coverHeight = parcel.readInt()
            val title = parcel.readString()!!
            val summary = parcel.readString()!!
            // Lists are written as a presence flag, then the size, then each item
            val authors: ArrayList<AuthorAlvinor>?
            if (parcel.readInt() == 0) {
                authors = null
            } else {
                val size = parcel.readInt()
                // The size comes straight from the parcel and is used only as the initial
                // capacity. The loop still adds exactly size items.
                authors = ArrayList(size)
                for (i in 0 until size) {
                    // Items carry no per-item null flag, so each read assumes a full AuthorAlvinor
                    // was written at this point.
                    authors.add(AuthorAlvinor.CREATOR.createFromParcel(parcel))
                }
            }
            val editors: ArrayList<AuthorAlvinor>?
            if (parcel.readInt() == 0) {
                editors = null
            } else {
                val size = parcel.readInt()
                editors = ArrayList(size)
                for (i in 0 until size) {
                    editors.add(AuthorAlvinor.CREATOR.createFromParcel(parcel))
                }
            }
            // parcelableCreator looks up PerpustakaanCollectionPublisher's own creator. That
            // creator is only called when the flag is nonzero, which matches the writer skipping
            // publisher fields for null.
            val publisher = if (parcel.readInt() == 0) null else parcelableCreator<PerpustakaanCollectionPublisher>().createFromParcel(parcel)
            val toc = parcel.readString()
            val isWishlist = parcel.readInt() != 0
            val storeWishlistUri = parcel.readString()
            val removeWishlistUri = parcel.readString()
            val isOwned = parcel.readInt() != 0
            val ownedMessage = parcel.readString()!!
            val isDemo = parcel.readInt() != 0
            val demoLimit = parcel.readInt() != 0
            val demoText = parcel.readString()!!
            val hasLibrary = parcel.readInt() != 0
            val stock = parcel.readString()
            val stockVal = parcel.readInt()
            // The second int is read only after a nonzero flag. Reading it unconditionally would
            // consume the first int of currentStatus's data.
            val isAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val currentStatus = parcel.readString()
            val currentStatusVal = parcel.readInt()
            // The arguments follow the constructor's parameter order, which is also the order in
            // which the values were read.
            return PerpustakaanCollectionDetail(
                libraryId,
                collectionId,
                publicationType,
                editionId,
                sku,
                header,
                coverThumbUrl,
                coverThumbWidth,
                coverThumbHeight,
                coverUrl,
                coverWidth,
                coverHeight,
                title,
                summary,
                authors,
                editors,
                publisher,
                toc,
                isWishlist,
                storeWishlistUri,
                removeWishlistUri,
                isOwned,
                ownedMessage,
                isDemo,
                demoLimit,
                demoText,
                hasLibrary,
                stock,
                stockVal,
                isAvailable,
                currentStatus,
                currentStatusVal
            )
        }

        /**
         * The array starts filled with nulls, and Parcel fills its slots when it reads typed
         * arrays.
         */
        override fun newArray(size: Int): Array<PerpustakaanCollectionDetail?> {
            return arrayOfNulls(size)
        }
    }
}
