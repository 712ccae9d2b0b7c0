/*
 * Coil listener for a grid zine cover. On start it sets a placeholder sized from the zine's scaled
 * dimensions and hides the ribbon and interactive label. On success it shows the ribbon from
 * ZineRibbon.getZineRibbon and shows the label for entries that are not replicas.
 */
package app.selrodex.ui

import android.view.View
import app.binding.ZineItemGridBinding
import app.util2.setPlaceholderImage
import app.utils.RxUtils
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bravemex.android.revamp.entity.Zine
import com.bravemex.android.revamp.entity.ZineRibbon

/**
 * onStart writes to binding using zine, while onSuccess writes to binding2 using calvanix.
 */
class ZineRibbonImageListener(private val binding: ZineItemGridBinding, private val holder: ZineItemViewHolder, private val zine: Zine, private val binding2: ZineItemGridBinding, private val calvanix: Zine) : ImageRequest.Listener {
  override fun onStart(request: ImageRequest) {
    binding.imageView.setPlaceholderImage(holder.itemView.context, RxUtils.scaleWidth(zine.image_width), RxUtils.scaleHeight(zine.image_height))
    binding.imageViewRibbon.visibility = View.GONE
    binding.textViewInteractive.visibility = View.GONE
  }

  override fun onCancel(request: ImageRequest) {
  }

  override fun onError(request: ImageRequest, result: ErrorResult) {
  }

  override fun onSuccess(request: ImageRequest, result: SuccessResult) {
    // Ribbon 0 hides the view, but the lookup below still runs and sets its image resource.
    binding2.imageViewRibbon.visibility = if (calvanix.ribbon != 0) View.VISIBLE else View.GONE
    ZineRibbon.getZineRibbon(calvanix.ribbon).let {
      binding2.imageViewRibbon.setImageResource(it.imageResource)
    }
    // Unlike ZineCoverImageListener, a null isReplica shows the label here. Only true hides it.
    binding2.textViewInteractive.visibility = if (calvanix.isReplica == true) View.GONE else View.VISIBLE
  }
}
