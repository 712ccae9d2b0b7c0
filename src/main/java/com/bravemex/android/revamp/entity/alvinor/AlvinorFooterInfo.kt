/*
 * Gson-parsed footer holding one caption string from JSON key "caption".
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class AlvinorFooterInfo(
		@SerializedName("caption")
		val caption: String
)
