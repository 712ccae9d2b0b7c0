/*
 * Gson-decoded group of Zine editions under a category id and label. Editions is nullable, so
 * callers must handle a missing list.
 */
package com.bravemex.android.revamp.model

import com.google.gson.annotations.SerializedName
import com.bravemex.android.revamp.entity.Zine

data class ZineHomeTimelineResponse(
    @SerializedName("cat_id") val catId: Int,
    val label: String,
    val editions: List<Zine>?)
