/*
 * Fetches banners from BannerService, applying RxUtils.toResource to the call first and
 * RxUtils.prepare to that result, yielding a Single of Resource.
 */
package app.data.remote

import app.util2.Resource
import banner.BannerService
import io.reactivex.Single
import javax.inject.Inject
import rx.RxUtils

class BannerRepository @Inject constructor(
    private val bannerService: BannerService
) : RxUtils(0) {
    fun getBanners(): Single<Resource<*>> =
        RxUtils.prepare(RxUtils.toResource(bannerService.getBanner()))
}
