/*
 * Describes what is shown after a voucher is claimed: texts, a fullscreen flag, and a logo and
 * background image with optional sizes, filled by Gson and passed on as a Parcelable. Nullable Int
 * sizes are written as a presence marker followed by the value, and createFromParcel reads them
 * back in the same order.
 */
package app.voucher.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VoucherClaimedResponse(
    //app redeem berhasil
    val title: String?,
    val body: String?,
    @SerializedName("body_footer")
    val bodyFooter: String?,
    @SerializedName("is_fullscreen")
    val isFullscreen: Boolean,
    val logo: String?,
    @SerializedName("logo_height")
    val logoHeight: Int?,
    @SerializedName("logo_width")
    val logoWidth: Int?,
    @SerializedName("bg_image")
    val backgroundImage: String?,
    @SerializedName("bg_image_height")
    val backgroundImageHeight: Int?,
    @SerializedName("bg_image_width")
    val backgroundImageWidth: Int?
) : Parcelable {
    /**
     * Fills every field with fixed values, so an instance can be made without JSON or a parcel:
     * fullscreen is true and each size is 100.
     */
    constructor() : this(
        "test",
        "test",
        "test",
        true,
        "https://external-content.duckduckgo.com/iu/?u=http%3A%2F%2Fwww.tplus.id%2Fwp-content%2Fuploads%2F2020%2F10%2FLogo-qualcomm.jpg&f=1&nofb=1",
        100,
        100,
        "https://external-content.duckduckgo.com/iu/?u=http%3A%2F%2Fwww.tplus.id%2Fwp-content%2Fuploads%2F2020%2F10%2FLogo-qualcomm.jpg&f=1&nofb=1",
        100,
        100
    )
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(title)
        writeString(body)
        writeString(bodyFooter)
        // The flag is stored as 1 or 0, and the reader treats only 1 as true.
        writeInt(if (isFullscreen) 1 else 0)
        writeString(logo)
        // A present size takes two slots and a null size takes one: logoHeight 100 writes 1 then
        // 100, while null writes a single 0.
        logoHeight?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        logoWidth?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        writeString(backgroundImage)
        backgroundImageHeight?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        backgroundImageWidth?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<VoucherClaimedResponse> {
        /**
         * Reads the same sequence that writeToParcel produced, and for each size a nonzero marker
         * triggers a second readInt, otherwise null; one missed read would shift every later
         * field.
         */
        override fun createFromParcel(source: Parcel?): VoucherClaimedResponse = source!!.run {
            VoucherClaimedResponse(
                title = readString(),
                body = readString(),
                bodyFooter = readString(),
                isFullscreen = readInt() == 1,
                logo = readString(),
                logoHeight = readInt().let { if (it != 0) readInt() else null },
                logoWidth = readInt().let { if (it != 0) readInt() else null },
                backgroundImage = readString(),
                backgroundImageHeight = readInt().let { if (it != 0) readInt() else null },
                backgroundImageWidth = readInt().let { if (it != 0) readInt() else null }
            )
        }

        override fun newArray(size: Int): Array<VoucherClaimedResponse?> = arrayOfNulls(size)
    }
}
