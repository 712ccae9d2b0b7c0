/*
 * Gson-mapped record for one hotspot on a publication page. Its top, left, width and height sit
 * alongside page_width and page_height, so they can be scaled against the page size. It also
 * carries links to an edition, an article and a media URL. Every field is nullable.
 */
package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName

/**
 * The is_sensor and is_video flags arrive as integers, not booleans. The nested "article" object
 * maps to ArticleDetail.
 */
data class NewHotspot(
    @SerializedName("id") val id: Int?, 
    @SerializedName("page") val page: Int?, 
    @SerializedName("page_width") val pageWidth: Float?, 
    @SerializedName("page_height") val pageHeight: Float?, 
    @SerializedName("top") val top: Float?, 
    @SerializedName("left") val left: Float?,
    @SerializedName("width") val width: Float?,
    @SerializedName("height") val height: Float?,
    @SerializedName("edition_id") val editionId:Int?,
    @SerializedName("pub_type") val pubType:String?,
    @SerializedName("article_id") val articleId:Int?,
    @SerializedName("pub_date") val pubDate:String?,
    @SerializedName("flag_action") val actionFlag:Int?,
    @SerializedName("media_url") val mediaUrl:String?,
    @SerializedName("is_sensor") val isSensorInt: Int?,
    @SerializedName("is_video") val isVideoInt: Int?=0,
    @SerializedName("article") val article: ArticleDetail?
)
