/*
 * Holds one article record with its text, image fields, several Int-coded flags, a quota and tags;
 * being a data class, it gets value-based equals, hashCode, copy and component functions.
 */
package com.bravemex.android.revamp.entity

/**
 * Only properties marked with ? accept null; author_bio is typed Any, so readers must check its
 * type at runtime.
 */
data class ZineHotspotArticle(
    val author: String,
    val author_bio: Any,
    val body: String,
    val confirmation: Int,
    val footnote_body: String?,
    val fullRead: Int,
    val highlight: String,
    val id: Int,
    val id_kelompok: Int,
    val id_kota: Int,
    val id_provinsi: Int,
    val image: String?,
    val image_caption: String?,
    val image_credit: String?,
    val image_src: String?,
    val image_url: String?,
    val introduction: String,
    val isBookmark: Boolean,
    val isLibrary: Int,
    val isOwnArticle: Int,
    val isOwnEdition: Int,
    val isSubscribe: Int,
    val newspaper_id: Int,
    val product_type: Int,
    val quota: Quota,
    val sku: String,
    val sub_title: String?,
    val subject: String?,
    val tags: List<Tag>,
    val thumbnail: String?,
    val title: String,
    val url: String
)
