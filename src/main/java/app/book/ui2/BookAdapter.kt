/*
 * Binds a list of Book items to card views. Each card loads its cover with Coil, shows the first
 * author and an HTML price, and passes cover taps to the listener through ClickDispatcher.
 * Assigning a new bookList compares the old list with the new one using BookDiffCallback, and only
 * the resulting insert, remove, move and change events are sent to the adapter. Cover loading
 * reports to BookCoverLoadListener, which sizes the placeholder and sets the ribbon.
 */
package app.book.ui2

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.BookNewItemBinding
import app.bookpublisher.ui.BookPublisherActionListener
import app.core3.AppUtils
import app.pdf.ClickDispatcher
import app.ui.HtmlUtils
import app.util2.setOnSafeClickListener
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.book.Book

class BookAdapter(onCLick: BookPublisherActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The listener is stored as a bare function type and cast back to BookPublisherActionListener
     * when each click handler is built.
     */
    val onCLick: Function1<*, *> = onCLick
    var bookList: ArrayList<Book> = ArrayList()
        set(value) {
            // The getter still returns the old list at this point, so the diff runs from the
            // current contents to value. For example, old [A, B] and new [B, C] produce the
            // removal of A and the insertion of C.
            val diffResult = DiffUtil.calculateDiff(BookDiffCallback(bookList, value))
            diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
            field = value
        }

    override fun getItemCount(): Int {
        return bookList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Every holder comes from onCreateViewHolder, which only builds ItemViewHolder, so this
        // cast holds.
        holder as ItemViewHolder
        val book = bookList[position]

        holder.binding.let {

            val view = it.imageView
            val imageUrl = book.thumbUrl
            val imageLoader = Coil.imageLoader(view.context)
            val request = ImageRequest.Builder(view.context).apply {
                data(imageUrl)
                target(view)
                error(R.drawable.image_background_placeholder)
                // The same book is passed for both the size role and the ribbon role.
                listener(BookCoverLoadListener(holder, book, book))
                scale(Scale.FILL)
                // A zero width or height falls back to 100 pixels, so a book with width 0 and
                // height 300 is requested at 100 by 300.
                size(if (book.image_width.toInt() == 0) 100 else book.image_width.toInt(),
                    if (book.image_height.toInt() == 0) 100 else book.image_height.toInt())
            }.build()
            imageLoader.enqueue(request)

            val title = it.bookRecycleItemTitle
            title.visibility = View.GONE

            it.holderTitle.layoutParams.height = AppUtils.dpToPx(40f)

            // Only the first author is shown. An empty author list gives an empty subtitle, which
            // is then hidden below.
            val subtitleText = if (book.authors.size > 0) book.authors[0].name else ""

            val subtitle = it.bookRecycleItemSubtitle
            subtitle.text = subtitleText

            // hide author if empty
            if (book.authors.size == 0) {
                subtitle.visibility = View.GONE
            } else {
                subtitle.visibility = View.VISIBLE
            }
            
            // Tapping the cover passes this row's book to the listener through ClickDispatcher.
            it.imageView.setOnSafeClickListener(
                ClickDispatcher(15, onCLick as BookPublisherActionListener, book)
            )


            val price = book.priceTxt
            val priceText = it.bookRecycleItemPrice

            // A null or empty price hides the price line. Otherwise the price text is parsed as
            // HTML.
            if (price == null || price.length == 0) {
                priceText.visibility = View.GONE

            } else {
                priceText.visibility = View.VISIBLE
                // From API 24 the HtmlUtils helper is used, and older versions fall back to the
                // one-argument Html.fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    priceText.text = HtmlUtils.fromHtml(book.priceTxt)
                } else {
                    priceText.text = Html.fromHtml(book.priceTxt)
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val itemView = BookNewItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ItemViewHolder(itemView)
    }

}
