/*
 * Copies each Tag's id and name into a new HotspotTag, keeping input order; empty input yields an
 * empty list.
 */
@file:JvmName("TagKt")

package com.bravemex.android.revamp.entity

import model.HotspotTag

fun List<Tag>.move() : List<model.HotspotTag> {
    val tags = mutableListOf<model.HotspotTag>()
    this.forEach { tag ->
        val idTag = tag.idTag
        val nameTag = tag.nameTag
        tags += model.HotspotTag().apply {
            id = idTag
            name = nameTag
        }
    }
    return tags
}
