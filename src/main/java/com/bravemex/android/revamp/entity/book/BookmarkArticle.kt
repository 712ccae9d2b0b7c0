/*
 * Holds one bookmarked article's fields, all nullable and mutable, with data-class equality,
 * hashing and copy.
 */
package com.bravemex.android.revamp.entity.book

data class BookmarkArticle(
    var id: Int?,
    var idMember: Int?,
    var idArticle: Int?,
    var idNewspaper: Int?,
    var idClient: Int?,
    var hotArticle: Boolean?,
    var title: String?,
    var subTitle: String?,
    var pubDate: String?,
    var saveDate: String?,
    var highlight: String?,
    var thumbnail: String?
)
