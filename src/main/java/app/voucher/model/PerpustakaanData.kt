/*
 * Holds one library entry that Gson fills from snake_case JSON keys and that travels between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order: the Int id first, then the five strings in declaration order.
 */
package app.voucher.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PerpustakaanData(
    @SerializedName("library_id")
    val libraryId: Int,
    @SerializedName("library_name")
    val libraryName: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("example")
    val example: String,
    @SerializedName("placeholder_1")
    val placeholderOne: String,
    @SerializedName("placeholder_2")
    val placeHolderTwo: String
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Fields are written by position with no names or tags, so adding or reordering a field here
     * needs the same change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(libraryId)
        writeString(libraryName)
        writeString(type)
        writeString(example)
        writeString(placeholderOne)
        writeString(placeHolderTwo)
    }

    companion object CREATOR : Parcelable.Creator<PerpustakaanData> {
        /**
         * A null string read back becomes an empty string, so these non-null fields stay non-null;
         * a null source throws through the !!.
         */
        override fun createFromParcel(source: Parcel?): PerpustakaanData = source!!.run {
            PerpustakaanData(
                libraryId = readInt(),
                libraryName = readString().orEmpty(),
                type = readString().orEmpty(),
                example = readString().orEmpty(),
                placeholderOne = readString().orEmpty(),
                placeHolderTwo = readString().orEmpty()
            )
        }

        override fun newArray(size: Int): Array<PerpustakaanData?> = arrayOfNulls(size)
    }
}
