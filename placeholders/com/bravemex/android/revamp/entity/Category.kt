// Placeholder until P0 brings com/bravemex/android/revamp/entity/Category.kt
package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName

data class Category(
    var id: Long = 0L,
    @SerializedName("parent_id")
    var parentId: Long = 0L,
    var title: String? = null,
    var url: String? = "",
    @SerializedName("jml_client")
    var jmlClient: Int = 0,
    @SerializedName("count")
    var count: Int = 0,
    var serial: Int = 0,
    var items: Int = 0,
    @SerializedName("items_txt")
    var itemsTxt: String = "",
    var backEnable: Boolean = false,
    var isAllLink: Boolean = false,
    var childs: MutableList<Category>? = null,
    var pathTab: String? = null,
    @SerializedName("has_childs")
    var hasChild: Boolean = false
)
