/*
 * Holds a member record whose fields map to JSON keys through SerializedName, and which can be
 * passed as a Parcelable. update copies identity and profile fields onto the member stored through
 * MyMember, then saves it back.
 */
package com.bravemex.android.revamp.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bravemex.util.MyMember
import kotlinx.parcelize.Parcelize

@Parcelize
data class Member(
    @SerializedName("id_member") var id: Long = 0,
    @SerializedName("fullname") var fullName: String? = null,
    var email: String? = null,
    var gender: String? = null,
    var city: String? = null,
    var country: String? = null,
    @SerializedName("id_negara") var countryId: Int = 0,
    @SerializedName("id_kota") var cityId: Int = 0,
    var picture: String? = null,
    @SerializedName("tgl_lahir") var birthDate: String? = null,
    var subscription: Boolean = false,
    var quadavio: Boolean = false,
    var devices: List<Devices>? = null,
    @SerializedName("register_token") var registerToken: String? = null,
    @SerializedName("handphone") var phoneNumber: String? = null
) : Parcelable {

    fun update() {
        // Does nothing when no member is stored. Only id, birth date, city, country, gender and
        // full name are copied, so email, picture and the other fields keep their stored values.
        MyMember.getMemberFromDatabase()?.let {
            it.id = this.id
            it.birth_date = this.birthDate
            it.city = this.city
            it.country = this.country
            it.gender = this.gender
            it.full_name = this.fullName
            MyMember.saveMemberToDatabase(it)
        }

    }
}
