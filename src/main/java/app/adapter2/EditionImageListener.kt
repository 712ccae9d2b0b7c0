/*
 * Gives an edition row a sized placeholder while Coil loads its image, and only onStart acts. The
 * placeholder width and height go through RxUtils from the edition's image dimensions. Cancel,
 * error and success leave the view to the loader.
 */
package app.adapter2

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import app.util2.setPlaceholderImage
import a.RxUtils
import com.bravemex.android.revamp.entity.alvinor.AlvinorSettingTransactionEdition

class EditionImageListener(
    private val holder: FooterBindingHolder,
    private val edition: AlvinorSettingTransactionEdition
) : ImageRequest.Listener {

    override fun onCancel(request: ImageRequest) {
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
    }

    override fun onStart(request: ImageRequest) {
        val imageView = holder.binding.imageView

        val context = holder.itemView.context
        imageView.setPlaceholderImage(
            context,
            RxUtils.placeholderWidth(edition.imageWidth),
            RxUtils.placeholderHeight(edition.imageHeight)
        )
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
    }
}
