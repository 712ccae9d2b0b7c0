/*
 * Coil request listener that manages a BookViewHolder around a cover load. When the request
 * starts, it hides the interactive label and the ribbon and draws a placeholder sized from
 * layoutBook's image dimensions. When the load succeeds, it shows a ribbon chosen by
 * ribbonBook.ribbon. Error and cancel do nothing, so the view keeps the state onStart left, with
 * the ribbon hidden. BookListAdapter passes the same Book for both roles.
 */
package app.home

import android.view.View
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.book.Book
import app.core3.AppUtils
import app.numbers.toFloatOrZero
import app.numbers.toFloatValue

class BookImageListener : ImageRequest.Listener {

    val layoutBook: Book
    val ribbonBook: Book
    val holder: BookViewHolder

    constructor(holder: BookViewHolder, layoutBook: Book, ribbonBook: Book) : super() {
      this.holder = holder
      this.layoutBook = layoutBook
      this.ribbonBook = ribbonBook
    }

    /**
     * Runs before the image arrives, so a recycled row does not show the previous book's ribbon or
     * label while the new cover loads.
     */
    override fun onStart(request: ImageRequest) {
      holder.binding.textViewInteractive.setVisibility(View.GONE)
      holder.binding.imageViewRibbon.setVisibility(View.GONE)
      AppUtils.setPlaceholderImage(
          holder.binding.imageView,
          holder.itemView.context,
          layoutBook.image_width.toFloatValue().toInt(),
          layoutBook.image_height.toFloatOrZero().toInt())
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
      // Ribbon code 0 means no ribbon. Codes 1 to 10 each pick one drawable, and any other nonzero
      // code makes the view visible without setting a new image.
      if (ribbonBook.ribbon != 0) {
        holder.binding.imageViewRibbon.setVisibility(View.VISIBLE)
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
        holder.binding.imageViewRibbon.setVisibility(View.GONE)
      }
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {}

    override fun onCancel(request: ImageRequest) {}
  }
