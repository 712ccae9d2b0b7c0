package alvinor.api

import com.google.gson.annotations.SerializedName

/**
 * Body of adding a member group to a library (libraryId) or renaming one (id).
 */
data class GroupNameRequest(
    @SerializedName("group_name_id") val id: Int? = null,
    @SerializedName("group_name") val groupName: String,
    @SerializedName("library_id") val libraryId: Int? = null
)
