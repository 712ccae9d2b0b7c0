/*
 * Holds an article quota and message parsed from JSON, and maps them onto QuotaInfo.
 */
package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName
import model.QuotaInfo

data class Quota(
	@SerializedName("quotaArtikel") var quotaArticle: Int?,
	@SerializedName("message") var message: String?
) {
	fun move(): QuotaInfo {
		// A null quotaArticle becomes 0, so QuotaInfo.quota is never set to null.
		val i = quotaArticle ?: 0
		val ms: String? = message
		val info = QuotaInfo().apply {
			quota = i
			message = ms
		}
		return info
	}
}
