/*
 * Models a category tree read from JSON with Gson, where each node may nest more nodes in childs,
 * and adds recursive lookups over a list of these nodes. findId does a depth-first search by id.
 * findCategoryByParentId climbs upward through parentId links, calling findId at each step.
 * findParentCategory passes each node down as the parent of its children.
 */
package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName

data class AlvinorCategory(
    val id: String,
    @SerializedName("parent_id")
    var parentId: String = "",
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
    var childs: List<AlvinorCategory>? = null,
    var pathTab: String? = null,
    @SerializedName("has_childs")
    var hasChild: Boolean = false,
) {
    companion object
}

/**
 * Searches depth-first, checking a node before its children, and returns the first node whose id
 * matches, or null.
 */
fun List<AlvinorCategory>.findId(id: String): AlvinorCategory? {
    for (category in this) {
        if (category.id == id) {
            return category
        }
        if (category.childs != null) {
            val result = category.childs!!.findId(id)
            if (result != null) {
                return result
            }
        }
    }
    return null
}

fun List<AlvinorCategory>.findCategoryByParentId(
    parentId: String,
    childId: String
): AlvinorCategory? {
    // Each step finds the current node anywhere in the tree, then moves to its parentId. For
    // example, with parentId "A" and a chain C→B→A, the calls go C, then B, then A, and A is
    // returned; if a link's id is not found, the result is null.
    val target = findId(childId) ?: return null
    if (target.id == parentId) {
        return target
    }
    return findCategoryByParentId(parentId, target.parentId)
}

fun List<AlvinorCategory>.findAnyWhere(category: AlvinorCategory): AlvinorCategory? {
    var result: AlvinorCategory? = null
    // Unlike findId, the loop does not stop at a match, so a later match replaces an earlier one.
    // The children of a node whose id matches are not searched.
    for (item in this) {
        if (item.id == category.id) {
            result = item
        } else if (item.childs.isNullOrEmpty().not()) {
            result = item.childs!!.findAnyWhere(category) ?: result
        }
    }
    return result
}

fun List<AlvinorCategory>.findParentCategory(
    searchCategory: AlvinorCategory,
    category: AlvinorCategory? = null
): AlvinorCategory? {
    for (item in this) {
        if (item.id == searchCategory.id) {
            // At the top-level call, category defaults to null, so a root node gives null, the
            // same as when no node matches.
            return category
        }
    }
    for (item in this) {
        if (item.childs != null) {
            val parent = item.childs!!.findParentCategory(searchCategory, item)
            if (parent != null) {
                return parent
            }
        }
    }
    return null
}
