package app.listener

import android.view.View
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bravemex.android.newspaper.fragment.VoucherClaimFullScreenFragment

/** A [ImageRequest.Listener] that shows the main content and hides the loader once the request succeeds or fails. */
class ContentVisibilityListener(val _this: VoucherClaimFullScreenFragment) : ImageRequest.Listener  {
  /**
   * Error and success both show the content, so a failed load does not leave the loader showing.
   */
  override fun onError(request: ImageRequest, result: ErrorResult) {
    _this.binding.mainGroup.visibility = View.VISIBLE
    _this.binding.loader.visibility = View.GONE
  }

  override fun onStart(request: ImageRequest) {
  }

  override fun onCancel(request: ImageRequest) {
  }

  override fun onSuccess(request: ImageRequest, result: SuccessResult) {
    _this.binding.mainGroup.visibility = View.VISIBLE
    _this.binding.loader.visibility = View.GONE
  }
}
