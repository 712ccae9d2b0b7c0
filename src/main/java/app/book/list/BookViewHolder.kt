/*
 * Binds a book to a card row: sets the click handler, shows the first author and an HTML price,
 * and enqueues a Coil cover load whose BookImageListener reveals the ribbon after success. The
 * adapter calls bind for each position in row mode, so every bind resets views that a recycled row
 * may have changed.
 */
package app.book.list

import android.os.Build
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BookNewItemBinding
import app.core3.AppUtils
import app.pdf.ClickDispatcher
import app.ui.HtmlUtils
import app.util2.setOnSafeClickListener
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.book.Book
import java.text.DecimalFormat

class BookViewHolder(val binding: BookNewItemBinding) : RecyclerView.ViewHolder(binding.root) {
    var width = 0
    fun bind(book: Book, clickListener: ItemClickWrapper) {
        binding.imageView.setOnSafeClickListener { ClickDispatcher(20, clickListener, book).invoke(this) }
        // Hidden until BookImageListener decides after a successful load.
        binding.imageViewRibbon.visibility = View.GONE
        binding.holderTitle.layoutParams.height = AppUtils.dpToPx(40f)
        binding.bookRecycleItemTitle.visibility = View.GONE
        // Only the first author is shown; with no authors the view is INVISIBLE, keeping its space
        // in the layout.
        val authorName = if (book.authors.size > 0) book.authors[0].name else ""
        binding.bookRecycleItemSubtitle.text = authorName
        if (book.authors.size == 0) {
            binding.bookRecycleItemSubtitle.visibility = View.INVISIBLE
        } else {
            binding.bookRecycleItemSubtitle.visibility = View.VISIBLE
        }
        val price = book.priceTxt
        // A null or empty priceTxt hides the price; otherwise it is parsed as HTML, using the
        // older Html.fromHtml before Android N.
        if (price == null || price.isEmpty()) {
            binding.bookRecycleItemPrice.visibility = View.GONE
        } else {
            binding.bookRecycleItemPrice.visibility = View.VISIBLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.bookRecycleItemPrice.text = HtmlUtils.fromHtml(book.priceTxt)
            } else {
                @Suppress("DEPRECATION")
                binding.bookRecycleItemPrice.text = Html.fromHtml(book.priceTxt)
            }
        }
        val imageUrl = book.thumbUrl
        val imageLoader = Coil.imageLoader(binding.imageView.context)
        val request = ImageRequest.Builder(binding.imageView.context)
            .data(imageUrl)
            .target(binding.imageView)
            .scale(Scale.FILL)
            .error(R.drawable.image_background_placeholder)
            .listener(BookImageListener(this, book, book))
            .size(
                if (book.image_width.toInt() == 0) 100 else book.image_width.toInt(),
                if (book.image_height.toInt() == 0) 100 else book.image_height.toInt()
            )
            .build()
        imageLoader.enqueue(request)
    }

    companion object {
        private val RUPIAH_FORMAT = DecimalFormat("'Rp' #,###")
    }
}
