/*
 * Shows Book items from a ListAdapter as cover cards. Each bind queues a Coil load of the
 * thumbnail with a BookImageListener that handles the placeholder and ribbon. It then sizes the
 * cover to 240dp high with the book's aspect ratio and fills the author and HTML price text. A tap
 * on the cover sends the bound book to itemClickListener.
 */
package app.home

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.BookPublisherItemBinding
import app.core3.AppUtils
import app.pdf.ItemDiffCallback
import app.ui.HtmlUtils
import app.util2.setOnSafeClickListener
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Scale
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.book.Book
import app.numbers.toFloatOrZero
import app.numbers.toFloatValue

/**
 * Items are typed Any, but onBindViewHolder casts each one to Book, so submitting anything else
 * throws ClassCastException at bind time.
 */
class BookListAdapter(val itemClickListener: BookItemClickListener) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(26)) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = BookPublisherItemBinding.inflate(inflater, parent)
    return BookViewHolder(this, binding)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val bookHolder = holder as BookViewHolder
    val thisItem = getItem(position)
    val book = thisItem as Book
    val binding = bookHolder.binding
    val imageView: ImageView = binding.imageView
    val thumbUrl = book.thumbUrl
    val loader: ImageLoader = Coil.imageLoader(imageView.context)
    val builder = ImageRequest.Builder(imageView.context).data(thumbUrl).target(imageView)
    builder.error(R.drawable.image_background_placeholder)
    builder.listener(BookImageListener(bookHolder, book, book))
    builder.scale(Scale.FILL)
    // A zero dimension falls back to 100 pixels, so the request never asks for a zero size; for
    // example, width 0 and height 300 requests 100 by 300.
    builder.size(
      if (book.image_width.toInt() == 0) 100 else book.image_width.toInt(),
      if (book.image_height.toInt() != 0) book.image_height.toInt() else 100
    )
    loader.enqueue(builder.build())

    // Keep the cover at 240dp high with the book's aspect ratio
    val width = book.image_width.toFloatValue()
    val height = book.image_height.toFloatOrZero()
    // A zero or missing height gives ratio 1 and a square cover. Width 150 and height 200 give
    // ratio 0.75, so the view becomes 180dp by 240dp, converted to pixels.
    val ratio = if (height > 0.0F) width / height else 1.0F
    val imageContainer: View = binding.imageView
    val params = imageContainer.layoutParams as ConstraintLayout.LayoutParams
    params.width = AppUtils.dpToPx(ratio * 240.0F)
    params.height = AppUtils.dpToPx(240.0F)
    imageContainer.layoutParams = params
    imageContainer.setOnSafeClickListener { itemClickListener.clickListener(book) }

    val title: View = binding.bookRecycleItemTitle
    title.visibility = View.GONE
    binding.holderTitle.layoutParams.height = AppUtils.dpToPx(40.0F)
    // Only the first author is shown, and with no authors the subtitle is hidden rather than left
    // blank.
    val authorName = if (!book.authors.isEmpty()) book.authors[0].name else ""
    val author: TextView = binding.bookRecycleItemSubtitle
    author.text = authorName
    if (book.authors.isEmpty()) {
      author.visibility = View.GONE
    } else {
      author.visibility = View.VISIBLE
    }

    var priceTxt: String? = book.priceTxt
    // An empty price string is treated like null, so the price view is hidden instead of showing
    // blank text.
    if (priceTxt == null || priceTxt.length <= 0) {
      priceTxt = null
    }
    if (priceTxt != null) {
      val price: TextView = binding.bookRecycleItemPrice
      price.visibility = View.VISIBLE
      // API 24 and up go through HtmlUtils, while older releases use the single-argument
      // Html.fromHtml.
      if (Build.VERSION.SDK_INT >= 24) {
        price.text = HtmlUtils.fromHtml(priceTxt)
      } else {
        price.text = Html.fromHtml(priceTxt)
      }
    } else {
      binding.bookRecycleItemPrice.visibility = View.GONE
    }
  }

}
