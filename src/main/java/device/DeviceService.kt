/*
 * Declares the device endpoints as Retrofit calls, each returning an RxJava Single of the server's
 * ApiResponse wrapper. The three reads are property getters annotated with GET; the four writes
 * are POSTs sending one form field.
 */
package device

import api.ApiResponse
import com.bravemex.android.revamp.entity.ConfigurationFile
import com.bravemex.android.revamp.entity.Devices
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface DeviceService {

    @get:GET("/device/configuration")
    val configurationFile: Single<ApiResponse<ConfigurationFile>>

    @get:GET("/device/list")
    val devices: Single<ApiResponse<List<Devices>>>

    /** The text shown above the device list, as the legacy GET /text/device gives it. */
    @get:GET("/device/text")
    val textDevice: Single<ApiResponse<String>>

    /**
     * FormUrlEncoded makes the Field arguments go in the request body as form data; here id is
     * sent as id_device.
     */
    @FormUrlEncoded
    @POST("/device/remove")
    fun removeDevice(@Field("id_device") id: Long): Single<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("/device/load-connection")
    fun updateLoadConnection(@Field("status") status: Int): Single<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("/device/autodelete-newspaper")
    fun updateNewspaperAutoDelete(@Field("status") status: Int): Single<ApiResponse<Any>>

    @FormUrlEncoded
    @POST("/device/autodelete-zine")
    fun updateZineAutoDelete(@Field("status") status: Int): Single<ApiResponse<Any>>
}
