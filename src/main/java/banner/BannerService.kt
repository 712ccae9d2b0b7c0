/*
 * Retrofit call for the banner list, emitted once as a Single.
 */
package banner

import api.ApiResponse
import com.bravemex.android.revamp.entity.Banner
import io.reactivex.Single
import retrofit2.http.GET

interface BannerService {

    @GET("/banner")
    fun getBanner(): Single<ApiResponse<List<Banner>>>
}
