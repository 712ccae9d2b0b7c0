/*
 * Listens to a zine thumbnail load and updates the card around it, the same way the newspaper
 * listener does. onStart hides the ribbon and the interactive label and puts in a placeholder
 * sized from the zine's dimensions. onSuccess picks one of ten ribbon drawables by code and shows
 * the label unless the zine is a replica. Cancel and error leave the views hidden as onStart set
 * them.
 */
package app.home

import android.view.View
import app.numbers.toFloatOrZero
import app.numbers.toFloatValue
import app.util2.setPlaceholderImage
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Zine

/**
 * The adapter passes the same Zine for both sizeZine and ribbonZine.
 */
class ZineImageListener(val holder: ZineViewHolder, val sizeZine: Zine, val ribbonZine: Zine) : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
    }

    override fun onStart(request: ImageRequest) {
        holder.binding.textViewInteractive.visibility = View.GONE
        holder.binding.imageViewRibbon.visibility = View.GONE
        // Both dimensions are converted to Float and then truncated by toInt before being used as
        // the placeholder size.
        holder.binding.imageView.setPlaceholderImage(holder.itemView.context, sizeZine.image_width.toFloatValue().toInt(), sizeZine.image_height.toFloatOrZero().toInt())
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        when {
            // Code 0 hides the ribbon. A code outside 1..10 shows it with whatever drawable the
            // view already holds.
            ribbonZine.ribbon!=0 -> {
                holder.binding.imageViewRibbon.visibility = View.VISIBLE
                // Ribbon codes 1..10 select the matching ribbon drawable
                when (ribbonZine.ribbon) {
                    1 -> holder.binding.imageViewRibbon.setImageResource(R.drawable.ribbon_draft)
                    2 -> holder.binding.imageViewRibbon.setImageResource(R.drawable.ribbon_diperiksa)
                    3 -> holder.binding.imageViewRibbon.setImageResource(R.drawable.ribbon_revisi)
                    4 -> holder.binding.imageViewRibbon.setImageResource(R.drawable.ribbon_ready)
                    5 -> holder.binding.imageViewRibbon.setImageResource(R.drawable.ribbon_read)
                    6 -> holder.binding.imageViewRibbon.setImageResource(R.drawable.ribbon_pengenalan)
                    7 -> holder.binding.imageViewRibbon.setImageResource(R.drawable.ribbon_internal)
                    8 -> holder.binding.imageViewRibbon.setImageResource(R.drawable.ribbon_ujicoba)
                    9 -> holder.binding.imageViewRibbon.setImageResource(R.drawable.ribbon_sponsor)
                    10 -> holder.binding.imageViewRibbon.setImageResource(R.drawable.ribbon_free)
                }
            }
            else -> {
                holder.binding.imageViewRibbon.visibility = View.GONE
            }
        }
        // Only an isReplica of exactly false shows the label, and any other value hides it.
        holder.binding.textViewInteractive.visibility = if(ribbonZine.isReplica == false)View.VISIBLE else View.GONE
    }
}
