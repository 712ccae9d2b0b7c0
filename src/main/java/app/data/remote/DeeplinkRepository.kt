package app.data.remote

import app.api.AppLinkService
import app.util2.Resource
import app.util2.ResourceStatus
import com.bravemex.android.revamp.model.AppLinkResponse
import io.reactivex.Single

/**
 * Asks the server which screen a web link opens (check-app-link).
 */
interface DeeplinkRepository {
    val deeplinkService: AppLinkService

    fun getAppLink(url: String): Single<Resource<AppLinkResponse>> =
        deeplinkService.checkAppLink(url).map { Resource(ResourceStatus.SUCCESS, it) }
}
