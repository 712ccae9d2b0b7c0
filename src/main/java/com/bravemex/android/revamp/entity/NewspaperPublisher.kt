/*
 * Holds a newspaper publisher record parsed by Gson, including favourite and subscription state,
 * and passes it through a Parcel. writeToParcel and createFromParcel share one positional layout:
 * a long id, nine strings, isFav as an int flag, favCount as a long, subscribed as an int flag,
 * then an optional nested PublisherSubscription behind a presence flag. move() converts the
 * record, with its subscription, into the model-layer NewspaperPublisher.
 */
package com.bravemex.android.revamp.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NewspaperPublisher(
    var id: Long = 0,
    var url: String?,
    var name: String?,
    var profile: String?,
    @SerializedName("logo_url")
    var logoUrl: String?,
    @SerializedName("logo_url_2")
    var logoUrl2: String?,
    @SerializedName("logo_url_dark")
    var logoUrlDark: String? = "",
    @SerializedName("website_url")
    val websiteUrl: String?,
    @SerializedName("type_txt")
    var typeTxt: String? = "",
    @SerializedName("cat_names")
    var catNames: String?,
    @SerializedName("is_fav")
    var isFav: Boolean = false,
    @SerializedName("fav_count")
    val favCount: Long = 0,
    var subscribed: Boolean = false,
    @SerializedName("subscription")
    var subscription: PublisherSubscription? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<NewspaperPublisher> {
        /**
         * Booleans are read back as readInt() != 0, so any nonzero value becomes true. The last
         * readInt is the presence flag: the nested subscription is read from the same parcel only
         * when that flag is nonzero, and otherwise subscription is null.
         */
        override fun createFromParcel(parcel: Parcel): NewspaperPublisher {
            return NewspaperPublisher(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else PublisherSubscription.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NewspaperPublisher?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Maps onto the model class and converts the nested subscription through its own move(); a
     * null subscription stays null.
     */
    fun move(): com.bravemex.model.newspaper.NewspaperPublisher {
        val entity = com.bravemex.model.newspaper.NewspaperPublisher()
        entity.id = id
        entity.url = url
        entity.name = name
        entity.catNames = catNames
        entity.logoUrl = logoUrl
        entity.logoUrl2 = logoUrl2
        entity.logoUrlDark = logoUrlDark
        entity.profile = profile
        entity.websiteUrl = websiteUrl
        entity.typeTxt = typeTxt
        entity.isFav = isFav
        entity.favCount = favCount
        entity.subscribed = subscribed
        entity.subscription = subscription?.move()
        return entity
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(url)
        dest.writeString(name)
        dest.writeString(profile)
        dest.writeString(logoUrl)
        dest.writeString(logoUrl2)
        dest.writeString(logoUrlDark)
        dest.writeString(websiteUrl)
        dest.writeString(typeTxt)
        dest.writeString(catNames)
        // Flags are stored as 1 or 0, and the != 0 test in createFromParcel turns them back into
        // booleans.
        dest.writeInt(if (isFav) 1 else 0)
        dest.writeLong(favCount)
        dest.writeInt(if (subscribed) 1 else 0)
        // Writes 0 when there is no subscription, or 1 followed by the subscription's own fields.
        // The !! is needed because subscription is a mutable property, and Kotlin will not
        // smart-cast it after the null check.
        if (subscription == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            subscription!!.writeToParcel(dest, flags)
        }
    }

}
