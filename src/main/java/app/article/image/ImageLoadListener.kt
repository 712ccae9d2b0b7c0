/*
 * Coil request listener for one EventPhotos row. Only the start of a request does work: it draws a
 * placeholder on the holder's image view, sized from the photo's width and height.
 */
package app.article.image

import app.util2.setPlaceholderImage
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bravemex.android.revamp.entity.EventPhotos
import a.RxUtils

class ImageLoadListener(
    val holder: ZineItemViewHolder,
    val photo: EventPhotos
) : ImageRequest.Listener {

    override fun onStart(request: ImageRequest) {
        holder.binding.image.let {
            // The raw width and height pass through RxUtils first, so the placeholder takes the
            // size those helpers return.
            it.setPlaceholderImage(
                holder.binding.root.context,
                RxUtils.placeholderWidth(photo.imageWidth),
                RxUtils.placeholderHeight(photo.imageHeight)
            )
        }
    }

    /**
     * Cancel, error and success have no extra handling here.
     */
    override fun onCancel(request: ImageRequest) {
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
    }

}
