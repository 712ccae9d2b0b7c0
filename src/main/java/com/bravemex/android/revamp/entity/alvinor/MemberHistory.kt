/*
 * Pairs history strings with a section label; histories is matched by its own property name.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class MemberHistory(
        val histories: List<String>,
        @SerializedName("section_label")
        val sectionLabel: String

)
