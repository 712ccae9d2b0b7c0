package app.library.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the library history calls: which edition, and of which publication type.
 */
data class LibraryRequest(
    @SerializedName("library_id")
    val libraryId: Long,
    @SerializedName("pub_type")
    val pubType: String
)
