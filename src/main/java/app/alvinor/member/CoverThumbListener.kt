/*
 * Coil listener for the cover image on the allocation edit screen. When loading starts, it draws a
 * placeholder in imageEdition, sized from the detail's cover thumbnail width and height through
 * placeholderWidth and placeholderHeight. Cancel, error and success add nothing, so the loaded
 * image reaches the view only through the request's target.
 */
package app.alvinor.member

import a.RxUtils.placeholderHeight
import a.RxUtils.placeholderWidth
import app.util2.setPlaceholderImage
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocationDetail
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingPublicationAllocationEditActivity

class CoverThumbListener(val activity: AlvinorSettingPublicationAllocationEditActivity, val detail: AlvinorAllocationDetail) : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
    }

    override fun onStart(request: ImageRequest) {
        activity.binding.imageEdition.setPlaceholderImage(activity, placeholderWidth(detail.coverThumbWidth), placeholderHeight(detail.coverThumbHeight))
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
    }
}
