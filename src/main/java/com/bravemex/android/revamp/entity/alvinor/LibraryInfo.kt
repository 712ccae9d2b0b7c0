/*
 * Maps a library's name and three info strings, read from the JSON keys lib_info_1 through
 * lib_info_3.
 */
package com.bravemex.android.revamp.entity.alvinor

import com.google.gson.annotations.SerializedName

data class LibraryInfo(

    @SerializedName("lib_info_1")
    val libInfo1: String,
    @SerializedName("lib_info_2")
    val libInfo2: String,
    @SerializedName("lib_info_3")
    val libInfo3: String,
    @SerializedName("name")
    val name: String
)
