/*
 * Gson-parsed banner record, plus an extension that turns a list of these banners into Banner
 * entities, one per element and in the same order.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName
import com.bravemex.android.revamp.entity.Banner

data class AlvinorBanner(
	@SerializedName("banner_id")
	val bannerId: String,
	@SerializedName("library_id")
	val libraryId: Int,
	val width: Int,
	val height: Int,
	val url: String,
	@SerializedName("url_link")
	val urlLink: String,
	@SerializedName("sequence_number")
	val sequenceNumber: Int,
	@SerializedName("orientation")
	val orientation: String,
	@SerializedName("edition_id")
	val editionId: Int,
	@SerializedName("collection_id")
	val collectionId: Int,
	@SerializedName("pub_type")
	val pubType: String,
	@SerializedName("info_title")
	val infoTitle: String,
	@SerializedName("info_desc")
	val infoDesc: String,
	@SerializedName("type")
	val type: Int
) {
	companion object {
		/**
		 * Keeps only size, url, sequence number, orientation and link; the ids, edition,
		 * collection, type, pub type and info texts are dropped, and an empty list maps to an
		 * empty list.
		 */
		fun List<AlvinorBanner>.moveToBanner() : List<Banner> = map {
			Banner(
				height = it.height,
				width = it.width,
				url = it.url,
				sequence_number = it.sequenceNumber,
				orientation = it.orientation,
				urlLink = it.urlLink
			)
		}
	}
}
