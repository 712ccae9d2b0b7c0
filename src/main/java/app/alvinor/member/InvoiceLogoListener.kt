/*
 * Sizes the invoice logo's placeholder before Coil loads the image, using the logo dimensions
 * carried in the invoice response.
 */
package app.alvinor.member

import app.binding.InfoTableBinding
import a.RxUtils
import app.util2.setPlaceholderImage
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bravemex.android.revamp.entity.alvinor.AlvinorTransactionInvoiceResponse
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingTransactionInVoiceActivity

class InvoiceLogoListener(
    private val binding: InfoTableBinding,
    private val activity: AlvinorSettingTransactionInVoiceActivity,
    private val response: AlvinorTransactionInvoiceResponse
) : ImageRequest.Listener {

    /**
     * The placeholder size comes from the response's logo width and height, passed through
     * RxUtils.
     */
    override fun onStart(request: ImageRequest) {
        binding.imageBanner.setPlaceholderImage(
            context = activity,
            width = RxUtils.placeholderWidth(response.logoWidth),
            height = RxUtils.placeholderHeight(response.logoHeight)
        )
    }

    /**
     * Cancel, error and success add nothing to what the request itself does with the view.
     */
    override fun onCancel(request: ImageRequest) {}

    override fun onError(request: ImageRequest, result: ErrorResult) {}

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {}
}
