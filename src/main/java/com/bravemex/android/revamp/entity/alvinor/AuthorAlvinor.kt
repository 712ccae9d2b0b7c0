/*
 * Carries an author record from JSON and implements Parcelable. about and photo may be null and
 * pass through the parcel as null strings, while name must be non-null. The write and read steps
 * use the same order of five values.
 */
package com.bravemex.android.revamp.entity.alvinor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AuthorAlvinor(
        @SerializedName("id") val id : Int,
        @SerializedName("name") val name : String,
        @SerializedName("about") val about : String?,
        @SerializedName("photo") val photo : String?,
        @SerializedName("favourite") val favourite : Boolean
):Parcelable{
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(id)
                dest.writeString(name)
                dest.writeString(about)
                dest.writeString(photo)
                // favourite is stored as an Int, 1 for true and 0 for false. createFromParcel maps
                // any non-zero value back to true.
                dest.writeInt(if (favourite) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<AuthorAlvinor> {
                /**
                 * Only name carries !!, since about and photo are nullable.
                 */
                override fun createFromParcel(parcel: Parcel): AuthorAlvinor {
                        return AuthorAlvinor(
                                parcel.readInt(),
                                parcel.readString()!!,
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readInt() != 0
                        )
                }

                override fun newArray(size: Int): Array<AuthorAlvinor?> {
                        return arrayOfNulls(size)
                }
        }
}
