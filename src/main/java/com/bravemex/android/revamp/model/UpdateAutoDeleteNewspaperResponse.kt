/*
 * Gson-decoded reply holding the member id and the newspaper auto-delete setting as an Int.
 */
package com.bravemex.android.revamp.model

import com.google.gson.annotations.SerializedName

data class UpdateAutoDeleteNewspaperResponse(
    @SerializedName("id_member") val idMember: Int,
    @SerializedName("autodel_ns") val autoDeleteNewspaper: Int
)
