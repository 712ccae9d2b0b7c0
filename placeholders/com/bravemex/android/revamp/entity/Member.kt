// Placeholder until P0 brings com/bravemex/android/revamp/entity/Member.kt
package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName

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
)
