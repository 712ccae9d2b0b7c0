/*
 * Holds a publisher record that Gson fills from JSON keys given by the SerializedName annotations.
 * It can be passed between Android components as a Parcelable and turned into the model-layer
 * publisher class. writeToParcel and Creator.createFromParcel form a pair: the reader takes values
 * back in exactly the order the writer puts them, so the two must always change together. move()
 * copies the fields into a new model object and converts the nested subscription with its own
 * move().
 */
package com.bravemex.android.revamp.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ZinePublisher(
    var id: Long=0,
    var url: String?,
    var name: String?,
    var profile: String?,
    @SerializedName("logo_url") var logoUrl: String?,
    @SerializedName("logo_url_dark") var logoUrlDark: String? = "",
    @SerializedName("website_url") var websiteUrl: String?,
    @SerializedName("facebook_url") var facebookUrl: String?,
    @SerializedName("twitter_url") var twitterUrl: String?,
    @SerializedName("total_edition") var totalEdition: Int = 0,
    @SerializedName("total_article") var totalArticle: Int = 0,
    @SerializedName("product") var productType: Int = 1,
    @SerializedName("type") var pubType: Int = 1,
    var subscribed: Boolean = false,
    @SerializedName("favourite") var isFav: Boolean = false,
    @SerializedName("favourite_count") var favCount: Long = 0,
    @SerializedName("product_txt") var productTxt: String = "majalah",
    @SerializedName("subscription") var subscription: PublisherSubscription? = null
) : Parcelable{

    /**
     * Writes values in constructor-parameter order. A Parcel carries no field names, so reordering
     * a write without the same change in createFromParcel makes every later read take the wrong
     * bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(url)
        parcel.writeString(name)
        parcel.writeString(profile)
        parcel.writeString(logoUrl)
        parcel.writeString(logoUrlDark)
        parcel.writeString(websiteUrl)
        parcel.writeString(facebookUrl)
        parcel.writeString(twitterUrl)
        parcel.writeInt(totalEdition)
        parcel.writeInt(totalArticle)
        parcel.writeInt(productType)
        parcel.writeInt(pubType)
        // Booleans are written as the ints 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (subscribed) 1 else 0)
        parcel.writeInt(if (isFav) 1 else 0)
        parcel.writeLong(favCount)
        // productTxt is a non-null String, so the written value is never null, which lets
        // createFromParcel unwrap it with !!.
        parcel.writeString(productTxt)
        // presence flag precedes the nested subscription
        val current = this.subscription
        // When subscription is null, only the 0 flag is written, so the reader must test the flag
        // before handing the parcel to PublisherSubscription.
        if (current == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            current.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * this@ZinePublisher is required inside apply because the new object has its own id, url, name
     * and similar properties, and a bare name would resolve to those instead of this instance.
     */
    fun move(): com.bravemex.model.zine.ZinePublisher {
        return com.bravemex.model.zine.ZinePublisher().apply {
            id = this@ZinePublisher.id
            url = this@ZinePublisher.url
            name = this@ZinePublisher.name
            profile = this@ZinePublisher.profile
            logo_url = this@ZinePublisher.logoUrl
            logo_url_dark = this@ZinePublisher.logoUrlDark
            website_url = this@ZinePublisher.websiteUrl
            facebook_url = this@ZinePublisher.facebookUrl
            twitter_url = this@ZinePublisher.twitterUrl
            total_edition = this@ZinePublisher.totalEdition
            total_article = this@ZinePublisher.totalArticle
            pub_type = this@ZinePublisher.pubType
            is_fav = this@ZinePublisher.isFav
            fav_count = this@ZinePublisher.favCount
            subscribed = this@ZinePublisher.subscribed
            product_txt = this@ZinePublisher.productTxt
            // A null subscription stays null; otherwise it is converted through its own move().
            subscription = this@ZinePublisher.subscription?.move()
        }
    }

    class Creator : Parcelable.Creator<ZinePublisher> {
        override fun createFromParcel(parcel: Parcel): ZinePublisher {
            // Arguments are positional, so each read lines up with the constructor parameter in
            // the same place; for example, the fourteenth and fifteenth reads become subscribed
            // and isFav.
            return ZinePublisher(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else PublisherSubscription.CREATOR.createFromParcel(parcel))
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ZinePublisher?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<ZinePublisher> = Creator()
    }

}
