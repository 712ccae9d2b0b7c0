/*
 * Gson-parsed tag holding only a nullable name, read from the "name" key.
 */
package com.bravemex.android.revamp.entity

import com.google.gson.annotations.SerializedName

data class NewTag(
    @SerializedName("name") val name: String?,
)
