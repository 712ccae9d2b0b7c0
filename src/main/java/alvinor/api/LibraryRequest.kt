package alvinor.api

import com.google.gson.annotations.SerializedName

/** A library named by its id, as the library-setting calls send it. */
data class LibraryRequest(
    @SerializedName("library_id")
    val library: Int?
)
