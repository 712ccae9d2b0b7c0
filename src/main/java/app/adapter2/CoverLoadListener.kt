/*
 * Listens to a collection cover load in Coil. When the load starts, it puts a placeholder on the
 * holder's image view, sized by RxUtils from the item's cover width and height. Success, error and
 * cancel add nothing, leaving the view to Coil and the request's own error drawable.
 */
package app.adapter2

import a.RxUtils
import app.util2.setPlaceholderImage
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollection

class CoverLoadListener(
    private val holder: FlagBindingHolder,
    private val item: PerpustakaanCollection
) : ImageRequest.Listener {

    override fun onError(request: ImageRequest, result: ErrorResult) {
        // nothing to do
    }

    override fun onStart(request: ImageRequest) {
        val imageView = holder.binding.imageView
        imageView.setPlaceholderImage(
            holder.itemView.context,
            RxUtils.placeholderWidth(item.coverWidth),
            RxUtils.placeholderHeight(item.coverHeight)
        )
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        // nothing to do
    }

    override fun onCancel(request: ImageRequest) {
    }

}
