/*
 * Reacts to the progress of a book cover load. When the load starts, a placeholder sized from the
 * book's scaled dimensions is drawn. On success, the ribbon overlay is shown or hidden according
 * to the ribbon code. Cancel and error leave the views as they are, so the ribbon keeps whatever
 * state it had from the holder's previous book.
 */
package app.bookpublisher.ui

import android.view.View
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.book.Book
import app.common.RxUtils.heightPx as scaledHeight
import app.common.RxUtils.widthPx as scaledWidth
import app.util2.setPlaceholderImage

class BookImageRequestListener(

    private val holder: ResizableViewHolder,
    private val book: Book,
    private val ribbonBook: Book

) : ImageRequest.Listener {

    override fun onCancel(request: ImageRequest) {}

    override fun onError(request: ImageRequest, result: ErrorResult) {}

    override fun onStart(request: ImageRequest) {
        holder.binding.imageView.setPlaceholderImage(
            holder.itemView.context,
            scaledWidth(book.image_width),
            scaledHeight(book.image_height)
        )
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        // Zero hides the ribbon; codes 1 to 10 each pick a drawable.
        if (ribbonBook.ribbon != 0) {
            holder.binding.imageViewRibbon.visibility = View.VISIBLE
            // A code outside 1 to 10 makes the ribbon visible without setting an image, so it
            // shows whatever drawable the view already held.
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
