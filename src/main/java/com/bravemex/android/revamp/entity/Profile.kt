/*
 * Holds profile fields read from JSON and writes some of them onto the member record stored in the
 * database.
 */
package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName
import com.bravemex.util.MyMember

data class Profile(
    var email: String?,
    var fullname: String?,
    var gender: String?,
    var handphone: String?,
    @SerializedName("id_kota")
    var cityId: Int?,
    var city: String? = null,
    @SerializedName("id_member")
    var memberId: Long?,
    @SerializedName("id_negara")
    var countryId: Int?,
    var country: String? = null,
    @SerializedName("tgl_lahir")
    var birthDate: String?,
) {
    fun update() {
        val member = MyMember.getMemberFromDatabase()
        // A null memberId is stored as 0. Only the id, birth date, city, country, gender and full
        // name are copied; the email, phone and city and country ids are left as they were.
        member?.id = memberId ?: 0
        member?.birth_date = birthDate
        member?.city = city
        member?.country = country
        member?.gender = gender
        member?.full_name = fullname
        // If no stored member exists, nothing is saved.
        if (member != null) {
            MyMember.saveMemberToDatabase(member)
        }
    }
}
