/*
 * Holds one notification as Gson parses it from JSON, and lets it pass between Android components
 * as a Parcelable. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel
 * reads them back in that same order, so the two must be changed together. Nullable Int fields
 * travel as a 0/1 presence flag, with the value following only when the flag is 1. Nullable
 * strings rely on Parcel's own null handling. channelType converts the numeric channel type into
 * an enum each time it is read.
 */
package com.bravemex.android.revamp.entity

import notification.NotificationChannelType
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Notification(

    @SerializedName("notif_id")
    val notificationId: Int,

    @SerializedName("channel_id")
    val channelId: Int?,

    /**
     * 1 = Send
     * 2 = Transaction
     * 3 = Promotion
     * anything else = Info
     */
    @SerializedName("channel_type_id")
    val channelTypeId: Int,

    val header: String,
    val title: String,
    val body: String?,

    @SerializedName("notif_start")
    val notificationStart: String?,

    @SerializedName("notif_start_txt")
    val notificationStartText: String?,

    @SerializedName("notif_img")
    val notificationImage: String?,

    @SerializedName("notif_img_width")
    val notificationImageWidth: Int,

    @SerializedName("notif_img_height")
    val notificationImageHeight: Int,

    @SerializedName("notif_url")
    val notificationUrl: String?,

    @SerializedName("notif_end")
    val notificationEnd: String?,

    @SerializedName("notif_end_txt")
    val notificationEndTxt: String?,

    @SerializedName("is_read")
    var isRead: Int,

    @SerializedName("pub_type")
    val pubType: String,

    @SerializedName("edition_id")
    val editionId: Long,

    @SerializedName("cover_url")
    val coverUrl: String?,

    @SerializedName("cover_width")
    val coverWidth: Int?,

    @SerializedName("cover_height")
    val coverHeight: Int?,

    @SerializedName("item")
    val item: Int?,

    @SerializedName("voucher_code")
    val voucherCode: String?

) : Parcelable {

    /**
     * Computed on every access and never stored or parceled. For example, channelTypeId 2 gives
     * TRANSACTION, while 0 or 7 fall through to INFO.
     */
    val channelType: NotificationChannelType
        get() = when (channelTypeId) {
            1 -> NotificationChannelType.SEND
            2 -> NotificationChannelType.TRANSACTION
            3 -> NotificationChannelType.PROMOTION
            else -> NotificationChannelType.INFO
        }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Notification> {
            override fun createFromParcel(parcelIn: Parcel): Notification {
                val notificationId = parcelIn.readInt()
                val channelId: Int?
                if (parcelIn.readInt() == 0) channelId = null else channelId = parcelIn.readInt()
                val channelTypeId = parcelIn.readInt()
                // header, title and pubType are non-null, so a null string at any of these
                // positions throws NullPointerException here.
                val header = parcelIn.readString()!!
                val title = parcelIn.readString()!!
                val body = parcelIn.readString()
                val notificationStart = parcelIn.readString()
                val notificationStartText = parcelIn.readString()
                val notificationImage = parcelIn.readString()
                val notificationImageWidth = parcelIn.readInt()
                val notificationImageHeight = parcelIn.readInt()
                val notificationUrl = parcelIn.readString()
                val notificationEnd = parcelIn.readString()
                val notificationEndTxt = parcelIn.readString()
                val isRead = parcelIn.readInt()
                val pubType = parcelIn.readString()!!
                val editionId = parcelIn.readLong()
                val coverUrl = parcelIn.readString()
                // The flag int is read first, and the value int is read only when the flag is not
                // 0.
                val coverWidth = if (parcelIn.readInt() == 0) null else parcelIn.readInt()
                val coverHeight = if (parcelIn.readInt() == 0) null else parcelIn.readInt()
                val item = if (parcelIn.readInt() == 0) null else parcelIn.readInt()
                val voucherCode = parcelIn.readString()

                return Notification(
                    notificationId,
                    channelId,
                    channelTypeId,
                    header,
                    title,
                    body,
                    notificationStart,
                    notificationStartText,
                    notificationImage,
                    notificationImageWidth,
                    notificationImageHeight,
                    notificationUrl,
                    notificationEnd,
                    notificationEndTxt,
                    isRead,
                    pubType,
                    editionId,
                    coverUrl,
                    coverWidth,
                    coverHeight,
                    item,
                    voucherCode
                )
            }

            // Parcel uses this when reading arrays of Notification, and every slot starts as null.
            override fun newArray(size: Int): Array<Notification?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here must match a read at the same position in createFromParcel, since Parcel
     * data carries no field names. A missing or reordered write shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(notificationId)
        // Presence flag for the nullable channelId: a lone 0 for null, or 1 followed by the value.
        if (channelId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(channelId)
        }
        dest.writeInt(channelTypeId)
        dest.writeString(header)
        dest.writeString(title)
        // writeString accepts null and readString returns it, so nullable strings need no extra
        // flag.
        dest.writeString(body)
        dest.writeString(notificationStart)
        dest.writeString(notificationStartText)
        dest.writeString(notificationImage)
        dest.writeInt(notificationImageWidth)
        dest.writeInt(notificationImageHeight)
        dest.writeString(notificationUrl)
        dest.writeString(notificationEnd)
        dest.writeString(notificationEndTxt)
        dest.writeInt(isRead)
        dest.writeString(pubType)
        dest.writeLong(editionId)
        dest.writeString(coverUrl)
        if (coverWidth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(coverWidth)
        }
        if (coverHeight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(coverHeight)
        }
        if (item == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(item)
        }
        dest.writeString(voucherCode)
    }
}
