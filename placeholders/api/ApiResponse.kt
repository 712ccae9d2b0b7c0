// Placeholder until P0 brings api/ApiResponse
package api

import com.bravemex.android.revamp.entity.Member

data class ApiResponse<T>(val status: Int, val message: String, val data: T?, val member: Member?)
