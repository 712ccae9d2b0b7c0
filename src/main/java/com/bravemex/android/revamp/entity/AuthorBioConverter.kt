/*
 * Lets Room store an AuthorBio in one column as a Gson JSON string and read it back.
 */
package com.bravemex.android.revamp.entity

import androidx.room.TypeConverter
import com.google.gson.Gson

class AuthorBioConverter {
    @TypeConverter
    fun fromAuthorBio(data: AuthorBio): String {
        val gson = Gson()
        return gson.toJson(data, AuthorBio::class.java)
    }

    @TypeConverter
    fun toAuthorBio(json: String): AuthorBio {
        val gson = Gson()
        return gson.fromJson(json, AuthorBio::class.java)
    }
}
