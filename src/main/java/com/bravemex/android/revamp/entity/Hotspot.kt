/*
 * Holds one rectangular area on a numbered page, given by left, top, width and height alongside
 * the page's width and height, plus the article text, media, tags, quota and flags tied to it.
 */
package com.bravemex.android.revamp.entity

/**
 * Every property is a var, so this data class's equals and hashCode change when a field changes;
 * only isVideo has a default, 0.
 */
data class Hotspot(
    var id: Int?,
    var localId: Int?,
    var page: Int,
    var pageWidth: Float,
    var pageHeight: Float,
    var left: Float,
    var top: Float,
    var width: Float,
    var height: Float,
    var title: String?,
    var htmlContent: String?,
    var subTitle: String?,
    var imageObject: String?,
    var imageCaption: String?,
    var imageCredit: String?,
    var author: String?,
    var date: String?,
    var introduction: String?,
    var footNote: String?,
    var newspaperId: Int?,
    var articleId: Int?,
    var url: String?,
    var tags: MutableList<Tag>?,
    var fullRead: Int?,
    var productType: Int,
    var quota: Quota?,
    var confirmation: Int?,
    var isSubscribe: Boolean?,
    var isOwnEdition: Boolean?,
    var isOwnArticle: Boolean?,
    var subject: String?,
    var authorBio: AuthorBio?,
    var isLibrary: Boolean?,
    var isSensor: Boolean?,
    var isVideo: Int? = 0
)
