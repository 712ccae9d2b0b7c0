/*
 * Coil listener for a publisher image that acts only when a load starts: it puts a placeholder on
 * the holder's image view, sized from the publisher's image dimensions through RxUtils.
 */
package app.library4

import a.RxUtils
import app.util2.setPlaceholderImage
import com.bravemex.android.revamp.entity.Publisher
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class PublisherLoadListener(
    private val holder: PublisherImageHolder,
    private val publisher: Publisher
) : ImageRequest.Listener {

    override fun onStart(request: ImageRequest) {
        holder.binding.imageView.setPlaceholderImage(
            holder.itemView.context,
            RxUtils.placeholderWidth(publisher.imageWidth),
            RxUtils.placeholderHeight(publisher.imageHeight)
        )
    }

    /**
     * Error, success and cancel add nothing beyond what the request itself does.
     */
    override fun onError(request: ImageRequest, result: ErrorResult) { }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) { }

    override fun onCancel(request: ImageRequest) { }
}
