/*
 * Sets the voucher logo's placeholder size as soon as a Coil image request starts, while the
 * error, cancel and success callbacks do nothing. The voucher's logo width and height go through
 * toScaledWidth and toScaledHeight first. A missing dimension stays null when passed to
 * setPlaceholderImage, because of the safe calls.
 */
package app.listener

import app.util2.setPlaceholderImage
import app.util.toHeight as toScaledHeight
import app.util.toWidth as toScaledWidth
import app.voucher.model.VoucherClaimedResponse
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bravemex.android.newspaper.fragment.VoucherClaimFullScreenFragment

/** A [ImageRequest.Listener] that sizes the logo placeholder when the request starts. */
class LogoSizeListener(val _this: VoucherClaimFullScreenFragment, val voucher: VoucherClaimedResponse) : ImageRequest.Listener  {
  override fun onError(request: ImageRequest, result: ErrorResult) {
  }

  override fun onStart(request: ImageRequest) {
    _this.binding.imageLogo.setPlaceholderImage(
      _this.context,
      voucher.logoWidth?.toScaledWidth(),
      voucher.logoHeight?.toScaledHeight()
    )
  }

  override fun onCancel(request: ImageRequest) {
  }

  override fun onSuccess(request: ImageRequest, result: SuccessResult) {
  }
}
