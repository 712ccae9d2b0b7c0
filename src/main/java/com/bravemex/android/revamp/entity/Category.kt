/*
 * Holds one node of a category tree as read by Gson; the annotated fields take their snake_case
 * JSON keys, and the rest match by property name. A node nests its subcategories in childs, and
 * parentId points back to the enclosing node's id. The companion object turns a node and its whole
 * subtree into com.bravemex.model.Category objects.
 */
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
    var hasChild: Boolean = false,
    /** The category list's current pick, and its "All …" row that stays out of sight. */
    var selected: Boolean = false,
    var hidden: Boolean = false,
    var isParent: Boolean = false
) {
    companion object {
        /**
         * Builds the model object with the four-argument constructor, then copies the remaining
         * fields. Subcategories go through the List extension moves(), so the whole subtree is
         * converted, and a null childs stays null.
         */
        fun move(category: Category): com.bravemex.model.Category {
            val result = com.bravemex.model.Category(
                category.id,
                category.title,
                category.backEnable,
                category.isAllLink
            )
            result.id = category.id
            result.title = category.title
            result.url = category.url
            result.jml_client = category.jmlClient
            result.serial = category.serial
            result.items = category.items
            result.backEnable = category.backEnable
            result.isAllLink = category.isAllLink
            result.childs = category.childs?.moves()
            result.hasChild = category.hasChild

            return result
        }

        /**
         * Converts each entry with the Category.move() extension, in input order, into a new list;
         * an empty list gives an empty result.
         */
        fun moves(dataList: List<Category>): MutableList<com.bravemex.model.Category> {
            val result = mutableListOf<com.bravemex.model.Category>()

            dataList.forEach {
                result.add(it.move())
            }

            return result
        }
    }
}
