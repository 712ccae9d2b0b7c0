/*
 * Follows one cover image request for a book row. When loading starts, it hides the ribbon and
 * sizes a placeholder from the book's image dimensions. When the image arrives, it shows the
 * ribbon that matches the book's ribbon code. Cancel and error leave the row as onStart set it, so
 * a cover that fails to load keeps its ribbon hidden.
 */
package app.book.ui2

import android.view.View
import app.common.RxUtils
import app.util2.setPlaceholderImage
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.book.Book

class BookCoverLoadListener(
    val holder: ItemViewHolder, val sizeBook: Book, val ribbonBook: Book
) : ImageRequest.Listener {

    override fun onStart(request: ImageRequest) {
        val ribbon = holder.binding.imageViewRibbon
        // The ribbon is hidden first so that a reused row does not show the previous book's ribbon
        // while the new cover loads.
        ribbon.visibility = View.GONE

        holder.binding.imageView.setPlaceholderImage(
            holder.itemView.context, RxUtils.widthPx(
                sizeBook.image_width
            ), RxUtils.heightPx(sizeBook.image_height)
        )
    }

    override fun onCancel(request: ImageRequest) {
        // Not implemented
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        // Not implemented
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        val ribbon = holder.binding.imageViewRibbon
        // Code 0 means no ribbon, and codes 1 to 10 each pick a drawable. Any other nonzero code
        // makes the ribbon visible with whatever image it already holds.
        if (ribbonBook.ribbon != 0) {
            ribbon.visibility = View.VISIBLE
            when (ribbonBook.ribbon) {
                1 -> ribbon.setImageResource(R.drawable.ribbon_draft)
                2 -> ribbon.setImageResource(R.drawable.ribbon_diperiksa)
                3 -> ribbon.setImageResource(R.drawable.ribbon_revisi)
                4 -> ribbon.setImageResource(R.drawable.ribbon_ready)
                5 -> ribbon.setImageResource(R.drawable.ribbon_read)
                6 -> ribbon.setImageResource(R.drawable.ribbon_pengenalan)
                7 -> ribbon.setImageResource(R.drawable.ribbon_internal)
                8 -> ribbon.setImageResource(R.drawable.ribbon_ujicoba)
                9 -> ribbon.setImageResource(R.drawable.ribbon_sponsor)
                10 -> ribbon.setImageResource(R.drawable.ribbon_free)
            }
        } else {
            ribbon.visibility = View.GONE
        }
    }
}
