/*
 * Gson model for a category response: a success flag, an optional message, counts sent as strings,
 * and category and parent lists, with snake_case keys mapped explicitly.
 */
package com.bravemex.android.revamp.model

import com.google.gson.annotations.SerializedName
import com.bravemex.android.revamp.entity.Category

data class CategoryDataResponse(
    @SerializedName("book_counts")
    val bookCounts: String?,
    @SerializedName("collection_counts")
    val collectionCounts: String?,
    @SerializedName("category_list")
    val categoryList: List<Category>?,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String?,
    @SerializedName("book_parents")
    val bookParent: List<Category>?,
    @SerializedName("collection_parents")
    val collectionParent: List<Category>?,
    @SerializedName("parent_name")
    val parentName: String? = null
)
