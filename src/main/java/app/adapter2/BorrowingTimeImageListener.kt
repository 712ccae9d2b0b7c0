/*
 * When a cover load starts, puts a placeholder into the image view, sized by RxUtils from the
 * borrowing time's thumbnail width and height. The other callbacks are empty, so the placeholder
 * stays on error or cancel. On success, Coil replaces it with the loaded image in the target view.
 */
package app.adapter2

import a.RxUtils
import app.util2.setPlaceholderImage
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bravemex.android.revamp.entity.alvinor.BorrowingTime

class BorrowingTimeImageListener(
    val holder: BannerBindingHolder,
    val time: BorrowingTime
) : ImageRequest.Listener{
    override fun onCancel(request: ImageRequest) {

    }
    
    override fun onError(request: ImageRequest, result: ErrorResult) {
    }
    
    override fun onStart(request: ImageRequest) {
        with(holder) {
            binding.imageView.setPlaceholderImage(
                itemView.context,
                width = RxUtils.placeholderWidth(time.coverThumbWidth),
                height = RxUtils.placeholderHeight(time.coverThumbHeight)
            )
        }
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {

    }

}
