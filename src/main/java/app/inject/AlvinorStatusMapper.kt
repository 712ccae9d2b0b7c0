/*
 * Maps an API response to the next step of a chain. Status 1 leads to getAddMember on the
 * repository's service for the stored publication id, and any other status becomes an ERROR
 * Resource carrying the response message. Both kind branches behave identically.
 */
package app.inject

import api.ApiResponse
import app.util2.Resource
import app.util2.ResourceStatus
import rx.RxUtils
import errors.ErrorInfo
import io.reactivex.Single

class AlvinorStatusMapper(
    val repository: AlvinorRepository,
    val publicationId: Int?,
    val kind: Int
) : (ApiResponse<*>) -> Single<Resource<*>> {
    override fun invoke(response: ApiResponse<*>): Single<Resource<*>> = when (kind) {
        0 -> when(response.status){
            // Status 1 is the only value treated as success.
            1 -> RxUtils.wrapResource(RxUtils.toResource(repository.alvinorService.getAddMember(publicationId)))
            else -> RxUtils.wrapResource(Single.just<Resource<*>>(Resource<Any>(ResourceStatus.ERROR, null, ErrorInfo(response.message), "", true)))
        }
        else -> when(response.status){
            1 -> RxUtils.wrapResource(RxUtils.toResource(repository.alvinorService.getAddMember(publicationId)))
            else -> RxUtils.wrapResource(Single.just<Resource<*>>(Resource<Any>(ResourceStatus.ERROR, null, ErrorInfo(response.message), "", true)))
        }
    }
}
