/*
 * Gson-decoded pair of a version code and a priority level, both Ints mapped from snake_case JSON
 * keys.
 */
package com.bravemex.android.revamp.model

import com.google.gson.annotations.SerializedName

data class VersionUpdate(
    @SerializedName("version_code") val versionCode: Int,
    @SerializedName("level_priority") val levelPriority: Int
)
