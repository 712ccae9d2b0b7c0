package com.bravemex.android.revamp.entity

import com.google.gson.Gson

/**
 * Converts Quota to and from JSON, using the SerializedName keys such as quotaArtikel.
 */
class QuotaConverter {
	fun fromQuota(data: Quota): String {
		val data = Gson().toJson(data, Quota::class.java)
		return data
	}
	fun toQuota(json: String): Quota {
		val quota: Quota = Gson().fromJson(json, Quota::class.java)
		return quota
	}
}
