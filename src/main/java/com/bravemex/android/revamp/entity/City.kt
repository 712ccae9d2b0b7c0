/*
 * Gson-mapped city whose id and name are read from id_kota and nama_kota.
 */
package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("id_kota")
    var cityId: Int,
    @SerializedName("nama_kota")
    var cityName: String
)
