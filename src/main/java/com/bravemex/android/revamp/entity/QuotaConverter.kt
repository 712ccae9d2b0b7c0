/*
 * Converts a Quota to and from a JSON string, using a fresh Gson for each call.
 */
package com.bravemex.android.revamp.entity

import com.google.gson.Gson

class QuotaConverter {
	fun fromQuota(data: Quota): String {
		return Gson().toJson(data, Quota::class.java)
	}
	fun toQuota(json: String): Quota {
		return Gson().fromJson(json, Quota::class.java)
	}
}
