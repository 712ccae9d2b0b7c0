/*
 * Gson-decoded reply holding the member id and the auto-download setting as an Int.
 */
package com.bravemex.android.revamp.model

import com.google.gson.annotations.SerializedName

data class UpdateAutoDownloadResponse(
    @SerializedName("id_member") val idMember: Int,
    @SerializedName("autodownload") val autoDownload: Int
)
