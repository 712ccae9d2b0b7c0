/*
 * Gson-decoded reply holding the member id and the zine auto-delete setting as an Int.
 */
package com.bravemex.android.revamp.model

import com.google.gson.annotations.SerializedName

data class UpdateAutoDeleteZineResponse(
    @SerializedName("id_member") val idMember: Int,
    @SerializedName("autodel_zine") val autoDeleteZine: Int
)
