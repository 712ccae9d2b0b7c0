/*
 * Shows books as image cards that are a fixed 240 dp tall, with each card's width following its
 * cover's aspect ratio. onBindViewHolder loads the cover through a request whose
 * BookImageRequestListener draws a placeholder and the ribbon. It then fills in the author line
 * and an optional HTML price, and sends taps to whatever listener the ClickListenerHolder returns.
 * The list starts empty and is replaced wholesale through setLists.
 */
package app.bookpublisher.ui

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.size.Scale
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.book.Book
import app.binding.BookPublisherItemBinding
import app.common.RxUtils.heightPx as scaledHeight
import app.common.RxUtils.widthPx as scaledWidth
import app.core3.AppUtils.dpToPx
import app.ui.HtmlUtils.fromHtml as parseHtml
import app.util2.setOnSafeClickListener

class BookAdapter : RecyclerView.Adapter<ResizableViewHolder> {

    private var bookList: List<Book>

    private val itemClickListener: ClickListenerHolder

    constructor(itemClick: ClickListenerHolder) {
        bookList = listOf()
        itemClickListener = itemClick
    }

    override fun getItemCount(): Int = bookList.size

    override fun onBindViewHolder(holder: ResizableViewHolder, position: Int) {
        val book = bookList[position]
        val itemClick = itemClickListener

        holder.binding.let { b ->
            b.imageView.let { img ->
                img.load(book.thumbUrl) {

                    scale(Scale.FILL)
                    error(R.drawable.image_background_placeholder)
                    // A zero width or height is replaced with 100 so the request never asks for a
                    // zero size; for example, 0 x 600 becomes 100 x 600.
                    size(if (book.image_width.toInt() == 0) 100 else book.image_width.toInt(), if (book.image_height.toInt() == 0) 100 else book.image_height.toInt())

                    listener(BookImageRequestListener(holder, book, book))
                }

                val screenWidth = scaledWidth(book.image_width)
                val screenHeight = scaledHeight(book.image_height)

                val screenRatio: Float
                // A non-positive height would divide by zero, so the card falls back to a square.
                // Example: scaled 300 x 450 gives a ratio of about 0.67, so the card is 160 dp
                // wide and 240 dp tall.
                if (screenHeight <= 0) {
                    screenRatio = 1f
                } else {
                    screenRatio = screenWidth.toFloat() / screenHeight
                }

                val resize = img.layoutParams as ConstraintLayout.LayoutParams
                resize.width = dpToPx(240f * screenRatio)
                resize.height = dpToPx(240f)
                img.layoutParams = resize

                b.bookRecycleItemTitle.apply {
                    text = book.title
                }

                b.bookRecycleItemSubtitle.apply {
                    val b = book
                    text = if (b.authors.size > 0) b.authors[0].name else ""
                    visibility = if (book.authors.size == 0) View.GONE else View.VISIBLE
                }

                // getClickListener may return null, in which case a tap does nothing.
                img.setOnSafeClickListener { itemClick.getClickListener()?.invoke(book) }


                b.bookRecycleItemTitle.visibility = View.GONE

                b.holderTitle.layoutParams.height = dpToPx(40f)

                b.bookRecycleItemSubtitle.apply {
                    val b = book
                    text = if (b.authors.size > 0) b.authors[0].name else ""
                    visibility = if (book.authors.size == 0) View.GONE else View.VISIBLE
                }


                var priceTxt = book.priceTxt
                // Price visibility and text are reset before the checks because holders are
                // recycled. Without this, a book with no price would show the previous book's
                // price.
                b.bookRecycleItemPrice.visibility = View.GONE
                b.bookRecycleItemPrice.text = ""
                if (priceTxt != null) {
                    val p = if (priceTxt.length > 0) priceTxt else null
                    if (p != null) {
                        b.bookRecycleItemPrice.visibility = View.VISIBLE

                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                            b.bookRecycleItemPrice.text = parseHtml(priceTxt)
                        }else{
                            b.bookRecycleItemPrice.text = Html.fromHtml(priceTxt)
                        }

                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResizableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BookPublisherItemBinding.inflate(inflater, parent)
        return ResizableViewHolder(binding)
    }

    fun getLists(): List<Book> = bookList

    /**
     * Replaces only the list reference and calls no notify method, so visible rows change only
     * when the adapter is notified elsewhere.
     */
    fun setLists(books: List<Book>) {
        this.bookList = books
    }
}
