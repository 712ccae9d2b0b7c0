/*
 * Searches nested Category trees, descending through each node's childs, and converts trees into
 * com.bravemex.model.Category objects. findId and findAnyWhere recurse depth first, while
 * findParentCategory checks a whole level before going deeper. findCategoryByParentId climbs a
 * chain by repeatedly calling findId on the same root list.
 */
@file:JvmName("CategoryKt")

package com.bravemex.android.revamp.entity

/**
 * Matches by id only. The [category] argument is the owner of the list being scanned, so a match
 * at the top level returns null. Example: for roots [A{childs [B]}] and a search for B, the first
 * loop finds nothing, and the recursion into [B] with A returns A.
 */
fun List<Category>.findParentCategory(
    searchCategory: Category,
    category: Category? = null
): Category? {
    forEach {
        if (it.id == searchCategory.id) {
            return category
        }
    }

    forEach {
        if (it.childs != null) {
            val result =
                it.childs!!.findParentCategory(
                    searchCategory,
                    it
                )

            if (result != null) {
                return result
            }
        }
    }

    return null
}

/**
 * Searches in pre-order, so a node is checked before its children, and it returns the first node
 * with that id.
 */
fun List<Category>.findId(id: Long): Category? {
    var result: Category? = null
    forEach {
        if (it.id == id) {
            return (it)
        } else if (it.childs != null) {
            result = it.childs?.findId(
                id
            )
            if (result != null) {
                return result
            }
        }
    }

    return result
}

/**
 * With duplicate ids, the last match in scan order is the one returned.
 */
fun List<Category>.findAnyWhere(category: Category): Category? {
    var result: Category? = null

    // Scanning never stops early. A sibling whose childs hold no match leaves result unchanged.
    forEach {
        if (it.id == category.id) {
            result = it
        } else if (!it.childs.isNullOrEmpty()) {
            result = it.childs!!.findAnyWhere(category) ?: result
        }
    }

    return result
}

// Walks up the parent chain starting at [id] until the category with [parentId] is reached.
fun List<Category>.findCategoryByParentId(parentId: Long, id: Long): Category? {
    // Example: for the chain 5→3→1 with parentId 1 and id 5, it finds 5, recurses with 3, then
    // with 1, and returns node 1. An id that cannot be found on the way gives null.
    val result = findId(id)
    if (result != null) {
        if (result.id == parentId) {
            return result
        }
        return findCategoryByParentId(
            parentId,
            result.parentId
        )
    }
    return null
}

/**
 * Unlike the companion version, this also copies itemsTxt. Children are converted recursively
 * through moves().
 */
fun Category.move(): com.bravemex.model.Category {
    val result = com.bravemex.model.Category(
        id,
        title,
        backEnable,
        isAllLink
    )
    result.id = id
    result.title = title
    result.url = url
    result.jml_client = jmlClient
    result.serial = serial
    result.items = items
    result.backEnable = backEnable
    result.isAllLink = isAllLink
    result.hasChild = hasChild
    result.items = items
    result.itemsTxt = itemsTxt
    result.childs = childs?.moves()

    return result
}

fun List<Category>.moves(): MutableList<com.bravemex.model.Category> {
    val result = mutableListOf<com.bravemex.model.Category>()

    forEach {
        result.add(it.move())
    }

    return result
}
