/*
 * Pairs a country id with its name, both filled by Gson.
 */
package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("id_negara")
    var countryId: Int,
    @SerializedName("nama_negara")
    var countryName: String
)
