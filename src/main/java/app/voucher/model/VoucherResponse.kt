/*
 * Models a voucher result with texts, editions, a code and two optional nested library entries,
 * filled by Gson and sent as a Parcelable. Nested PerpustakaanData objects are written inline into
 * the same parcel after a 1 or 0 presence marker, so the parcel order of this class depends on the
 * parcel order of PerpustakaanData.
 */
package app.voucher.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VoucherResponse(
    val title: String?,
    val body: String?,
    val editions: MutableList<String>?,
    val logo: String?,
    val code: String?,
    @SerializedName("is_library")
    val isLibrary: Boolean,
    val data: PerpustakaanData?,
    @SerializedName("data_voucher")
    val dataVoucher: PerpustakaanData?
) :
    Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(title)
        writeString(body)
        writeStringList(editions)
        writeString(logo)
        writeString(code)
        writeInt(if (isLibrary) 1 else 0)
        // The marker goes first, then the nested object writes its own fields into this same
        // parcel, so the reader must check the marker before it parses them in place.
        data?.let {
            writeInt(1)
            data.writeToParcel(this, flags)
        } ?: writeInt(0)
        dataVoucher?.let {
            writeInt(1)
            dataVoucher.writeToParcel(this, flags)
        } ?: writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<VoucherResponse> {
        override fun createFromParcel(source: Parcel?): VoucherResponse = source!!.run {
            VoucherResponse(
                title = readString(),
                body = readString(),
                editions = mutableListOf<String>().apply {
                    // editions is always rebuilt as a new mutable list filled by readStringList,
                    // so the field is never null after a parcel round trip.
                    readStringList(this)
                },
                logo = readString(),
                code = readString(),
                isLibrary = readInt() == 1,
                data = readInt().let { if (it != 0) PerpustakaanData.createFromParcel(this) else null },
                dataVoucher = readInt().let { if (it != 0) PerpustakaanData.createFromParcel(this) else null }
            )
        }

        override fun newArray(size: Int): Array<VoucherResponse?> = arrayOfNulls(size)
    }
}
