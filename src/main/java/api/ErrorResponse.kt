/*
 * Gson list under "errors"; ErrorInterceptor reports only its first entry.
 */
package api

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("errors") val errors: MutableList<String>
)
