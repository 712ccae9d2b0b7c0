/*
 * Coil listener for a zine cover in ZineItemAdapter. On start it hides the ribbon and interactive
 * label and sets a placeholder sized from the zine's scaled dimensions. On success it shows a
 * ribbon chosen by ribbonZine.ribbon, and it shows the interactive label only for non-replica
 * zines. Hiding both views first means a recycled row does not show the previous zine's badges
 * while loading. Error and cancel leave both views hidden.
 */
package app.selrodex.ui

import android.view.View
import app.util2.setPlaceholderImage
import app.utils.RxUtils
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Zine

class ZineCoverImageListener(private val holder: ItemViewHolder, private val zine: Zine, private val ribbonZine: Zine) : ImageRequest.Listener {
  override fun onStart(request: ImageRequest) {
    holder.binding.textViewInteractive.visibility = View.GONE
    holder.binding.imageViewRibbon.visibility = View.GONE
    holder.binding.imageView.setPlaceholderImage(holder.itemView.context, RxUtils.scaleWidth(zine.image_width), RxUtils.scaleHeight(zine.image_height))
  }

  override fun onCancel(request: ImageRequest) {
  }

  override fun onError(request: ImageRequest, result: ErrorResult) {
  }

  override fun onSuccess(request: ImageRequest, result: SuccessResult) {
    // Ribbon 0 hides the badge, and values 1 to 10 each pick a drawable. Any other nonzero value
    // makes the view visible without setting an image, so it keeps whatever image it held.
    if (ribbonZine.ribbon != 0) {
      holder.binding.imageViewRibbon.visibility = View.VISIBLE
      when (ribbonZine.ribbon) {
        1 -> holder.binding.imageViewRibbon.setImageResource(R.drawable.ribbon_draft)
        2 ->
          holder.binding.imageViewRibbon.setImageResource(R.drawable.ribbon_diperiksa)

        3 -> holder.binding.imageViewRibbon.setImageResource(R.drawable.ribbon_revisi)
        4 -> holder.binding.imageViewRibbon.setImageResource(R.drawable.ribbon_ready)
        5 -> holder.binding.imageViewRibbon.setImageResource(R.drawable.ribbon_read)
        6 -> holder.binding.imageViewRibbon.setImageResource(R.drawable.ribbon_pengenalan)
        7 -> holder.binding.imageViewRibbon.setImageResource(R.drawable.ribbon_internal)
        8 -> holder.binding.imageViewRibbon.setImageResource(R.drawable.ribbon_ujicoba)
        9 -> holder.binding.imageViewRibbon.setImageResource(R.drawable.ribbon_sponsor)
        10 -> holder.binding.imageViewRibbon.setImageResource(R.drawable.ribbon_free)
      }
    } else holder.binding.imageViewRibbon.visibility = View.GONE

    // Only an explicit false shows the label. A true or null value hides it.
    holder.binding.textViewInteractive.visibility = if (ribbonZine.isReplica == false) View.VISIBLE else View.GONE
  }
}
