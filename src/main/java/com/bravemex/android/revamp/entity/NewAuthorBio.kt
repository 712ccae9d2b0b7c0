/*
 * Holds an author's name and bio, parsed from JSON keys of the same names; toString prints both
 * fields.
 */
package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName

data class NewAuthorBio(
    @SerializedName("name") val name : String?,
    @SerializedName("bio") val bio : String?
){
    override fun toString(): String {
        return "NewAuthorBio(name=$name, bio=$bio)"
    }
}
