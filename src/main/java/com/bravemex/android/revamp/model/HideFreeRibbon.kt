/*
 * Gson model reading the JSON key publisher_ids into a list of integer IDs.
 */
package com.bravemex.android.revamp.model

import com.google.gson.annotations.SerializedName

 data class HideFreeRibbon(
    @SerializedName("publisher_ids")
    val publisherIds: List<Int>

)
