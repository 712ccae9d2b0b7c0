/*
 * Holds a category response parsed by Gson: count values, a success flag with its message, and
 * category lists plus parent entries as AlvinorCategory objects.
 */
package com.bravemex.android.revamp.model

import com.google.gson.annotations.SerializedName
import com.bravemex.android.revamp.entity.AlvinorCategory

/**
 * Counts arrive as strings, not numbers, and collection_parents is a single object while
 * book_parents is a list.
 */
data class AlvinorCategoryDataResponse(
    @SerializedName(value = "book_counts") val bookCounts: String?,
    @SerializedName(value = "collection_counts") val collectionCounts: String?,
    @SerializedName(value = "category_list") val categoryList: List<AlvinorCategory>?,
    @SerializedName(value = "success") val success: Boolean,
    @SerializedName(value = "message") val message: String?,
    @SerializedName(value = "book_parents") val bookParent: List<AlvinorCategory>?,
    @SerializedName(value = "collection_parents") val collectionParent: AlvinorCategory?,
    @SerializedName(value = "parent_name") val parentName: String? = null
)
