package app.adapter2

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import app.util2.setPlaceholderImage
import app.common.toPlaceholderHeight
import app.common.toPlaceholderWidth
import com.bravemex.android.revamp.entity.alvinor.AlvinorSettingTransactionEdition

/**
 * Only onStart does work, setting a placeholder sized from the edition's image dimensions.
 * Success, error and cancel add nothing beyond the request's own target handling.
 */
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
            edition.imageWidth.toPlaceholderWidth(),
            edition.imageHeight.toPlaceholderHeight()
        )
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
    }
}
