package api

import com.bravemex.android.revamp.entity.Member
import com.google.gson.annotations.SerializedName

/**
 * A reply that tells whether the request succeeded, with its message and the member it returns.
 */
data class MemberResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("member") val member: Member?
)
