/*
 * Converts tag lists to JSON and back with Gson; the TypeToken keeps the List<Tag> element type
 * that erasure would otherwise lose.
 */
package com.bravemex.android.revamp.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TagConverter {

    fun fromTag(tags: List<Tag>): String {
        val gson = Gson()
        val type = object : TypeToken<List<Tag>>(){}.type
        return gson.toJson(tags, type)
    }

    fun toTag(json: String) : List<Tag> {
        val gson = Gson()
        val type = object : TypeToken<List<Tag>>(){}.type
        return gson.fromJson(json, type)
    }

}
