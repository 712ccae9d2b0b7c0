/*
 * Listens to a newspaper thumbnail load and updates the card around it. onStart hides the ribbon
 * and the interactive label and puts in a placeholder sized from the newspaper's dimensions.
 * onSuccess shows the ribbon for a non-zero ribbon code and shows the label only for non-replica
 * editions. Cancel and error change nothing, so after a failed load the ribbon and label stay
 * hidden and the card shows the error drawable set by the adapter.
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
import com.bravemex.android.revamp.entity.Newspaper

/**
 * The adapter passes the same Newspaper for both sizeNewspaper and ribbonNewspaper.
 */
class NewspaperImageListener(val holder: NewspaperViewHolder, val sizeNewspaper: Newspaper, val ribbonNewspaper: Newspaper) : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
    }

    override fun onStart(request: ImageRequest) {
        holder.binding.textViewInteractive.visibility = View.GONE
        holder.binding.imageViewRibbon.visibility = View.GONE
        // Both dimensions are converted to Float and then truncated by toInt before being used as
        // the placeholder size.
        holder.binding.imageView.setPlaceholderImage(holder.itemView.context, sizeNewspaper.image_width.toFloatValue().toInt(), sizeNewspaper.image_height.toFloatOrZero().toInt())
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        when {
            // Code 0 hides the ribbon. Any code outside 1..10 makes it visible without setting an
            // image, so it keeps whatever drawable the view already holds.
            ribbonNewspaper.ribbon!=0 -> {
                holder.binding.imageViewRibbon.visibility = View.VISIBLE
                // Ribbon codes 1..10 select the matching ribbon drawable
                when (ribbonNewspaper.ribbon) {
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
        // Replica editions never show the interactive label, and every other edition does once its
        // image loads.
        holder.binding.textViewInteractive.visibility = if(ribbonNewspaper.isReplica)View.GONE else View.VISIBLE
    }
}
