/*
 * Coil listener for a header row's logo that sets a placeholder image on the logo view when the
 * request starts. Its other callbacks do nothing.
 */
package app.selrodex.ui

import app.binding.ItemLogoZineArticleBinding
import app.util2.setPlaceholderImage
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class ZineArticleImageListener(private val holder: SectionViewHolder) : ImageRequest.Listener {
  override fun onStart(request: ImageRequest) {
    // The holder must carry an ItemLogoZineArticleBinding. ZineArticleAdapter attaches this
    // listener only in that branch.
    val binding = holder.binding as ItemLogoZineArticleBinding
    binding.imageViewUrl.setPlaceholderImage(holder.itemView.context, 200, 400)
  }
  override fun onCancel(request: ImageRequest) {
  }

  override fun onError(request: ImageRequest, result: ErrorResult) {
  }

  override fun onSuccess(request: ImageRequest, result: SuccessResult) {
  }
}
