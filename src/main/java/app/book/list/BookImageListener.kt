/*
 * Coil listener for card rows: when a cover request starts it shows a placeholder sized from the
 * book's image dimensions, and on success it shows the ribbon matching the book's ribbon code.
 * imageBook drives the placeholder size and ribbonBook the ribbon, though BookViewHolder passes
 * the same book for both. Cancelled and failed loads change nothing, so the ribbon stays hidden as
 * bind left it.
 */
package app.book.list

import android.view.View
import app.common.RxUtils
import app.util2.setPlaceholderImage
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.book.Book

class BookImageListener(
    val holder: BookViewHolder,
    val imageBook: Book,
    val ribbonBook: Book
) : ImageRequest.Listener {
    override fun onStart(v: ImageRequest) {
        holder.binding.imageView.setPlaceholderImage(
            holder.itemView.context,
            RxUtils.widthPx(imageBook.image_width),
            RxUtils.heightPx(imageBook.image_height)
        )
    }

    override fun onCancel(v: ImageRequest) {}
    override fun onError(v: ImageRequest, result: ErrorResult) {}

    // The status ribbon is only shown once the cover has loaded
    override fun onSuccess(v: ImageRequest, result: SuccessResult) {
        // Ribbon 0 hides the view; codes 1 to 10 each select one drawable.
        if (ribbonBook.ribbon != 0) {
            holder.binding.imageViewRibbon.visibility = View.VISIBLE
            when (ribbonBook.ribbon) {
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
        } else {
            holder.binding.imageViewRibbon.visibility = View.GONE
        }
    }
}
