/*
 * Holds one article's detail as Gson maps it from JSON; every field is nullable, so absent or null
 * keys come through as null.
 */
package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName

/**
 * Flags such as fullRead, isSubscribe and isLibrary are typed Int, while isBookmark is Boolean.
 * The serialized names mix snake_case and camelCase, so each must match the payload key exactly.
 */
data class ArticleDetail(
    @SerializedName("title") val title: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("sub_title") val subTitle: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("image_caption") val imageCaption: String?,
    @SerializedName("image_credit") val imageCredit: String?,
    @SerializedName("author") val author: String?,
    @SerializedName("introduction") val introduction: String?,
    @SerializedName("footnote_body") val footnoteBody: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("tags") val tags: List<NewTag>?,
    @SerializedName("fullRead") val fullRead: Int?,
    @SerializedName("product_type") val productType : Int?,
    @SerializedName("quota") val quota : NewQuota?,
    @SerializedName("confirmation") val confirmation : Int?,
    @SerializedName("isSubscribe") val isSubscribe : Int?,
    @SerializedName("isOwnEdition") val isOwnEdition : Int?,
    @SerializedName("isOwnArticle") val isOwnArticle : Int?,
    @SerializedName("isBookmark") val isBookmark : Boolean?,
    @SerializedName("author_bio") val authorBio : List<NewAuthorBio>?,
    @SerializedName("isLibrary") val isLibrary : Int?,
    @SerializedName("subject") val subject : String?,
)
