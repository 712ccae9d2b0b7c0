@file:JvmName("TagKt")

package com.bravemex.android.revamp.entity

import model.TagConverter2

/**
 * Copies idTag to id and nameTag to name, keeping list order.
 */
fun List<Tag>.move() : List<model.TagConverter2> {
    val tags = mutableListOf<model.TagConverter2>()
    this.forEach { tag ->
        val idTag = tag.idTag
        val nameTag = tag.nameTag
        tags += model.TagConverter2().apply {
            id = idTag
            name = nameTag
        }
    }
    return tags
}
