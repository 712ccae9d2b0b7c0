/*
 * Feeds a RecyclerView of books in one of three modes chosen by layoutMode: card rows bound by
 * BookViewHolder, ten loading placeholders, or a detailed list row with price, status label,
 * authors and cover. Every position reports layoutMode as its view type, so onCreateViewHolder and
 * onBindViewHolder both branch on that same value and cast the holder to match. Assigning a new
 * bookDatas list or a new layoutMode refreshes every row. Covers load through Coil, and the
 * listeners attached to each request reveal ribbons only after an image loads.
 */
package app.book.list

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.BookItemRecycleBinding
import app.binding.BookNewItemBinding
import app.binding.ItemBookGridLoadingBinding
import app.callbacks2.MultiCaseCallback
import app.core.Utils2
import app.core3.AppUtils
import app.pdf.ActionClickListener
import androidx.viewbinding.ViewBindings
import coil.Coil
import coil.request.ImageRequest
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.book.Book

/**
 * clickListener is only used by the detailed list mode; card rows get a callback built around the
 * adapter itself.
 */
class BookAdapter(val clickListener: ItemClickHolder) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only assigning a new list notifies the view; adding to or removing from the current
     * ArrayList in place bypasses this setter, so nothing is redrawn until the caller notifies.
     */
    var bookDatas: ArrayList<Book> = ArrayList()
        set(bookDatas) {
            field = bookDatas
            notifyDataSetChanged()
        }

    /**
     * The default 1 equals VIEW_TYPE_ROW, 3 selects loading placeholders, and any other value
     * falls through to the detailed list layout. The setter refreshes every row because both the
     * item count and the view type depend on this value.
     */
    var layoutMode = 1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        // Loading mode always reports 10 placeholders, whatever bookDatas holds, so data may still
        // be empty while it is shown.
        return if (layoutMode == VIEW_TYPE_LOADING) {
            10
        } else {
            bookDatas.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position shares one view type, which is what lets onBindViewHolder branch on
        // layoutMode and cast the holder without checking it.
        return this.layoutMode
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater =
            Utils2.inflateLayout(parent, "parent")
        return when (viewType) {
            // Card row layout; its data is filled later by BookViewHolder.bind.
            VIEW_TYPE_ROW -> {
                val binding = BookNewItemBinding
                    .inflate(inflater, parent)
                BookViewHolder(binding)
            }

            VIEW_TYPE_LOADING -> {
                // Placeholder views are only checked for presence, failing fast when one is missing
                val view = inflater.inflate(R.layout.item_book_grid_loading, parent, false)
                val layout = view as ConstraintLayout
                if (ViewBindings.findChildViewById<View>(view, R.id.book_recycle_item_image) == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.book_recycle_item_image)
                    )
                }
                if (ViewBindings.findChildViewById<View>(view, R.id.book_recycle_item_subtitle) == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.book_recycle_item_subtitle)
                    )
                }
                if (ViewBindings.findChildViewById<View>(view, R.id.book_recycle_item_title) == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.book_recycle_item_title)
                    )
                }
                if (ViewBindings.findChildViewById<View>(view, R.id.book_recycle_text_over) == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.book_recycle_text_over)
                    )
                }
                if (ViewBindings.findChildViewById<View>(view, R.id.holder_title) == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.holder_title)
                    )
                }
                // The checked views are not kept, only the root is wrapped, since placeholder rows
                // have no data to bind.
                val root = ItemBookGridLoadingBinding(layout).root
                ItemViewHolder(root)
            }

            else -> {
                // Binds the list item's views by id, failing fast when one is missing
                val view = inflater.inflate(R.layout.book_item_recycle_list, parent, false)
                val bookRecycleItemAuthors =
                    ViewBindings.findChildViewById(view, R.id.book_recycle_item_authors) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.book_recycle_item_authors)
                        )
                val layout = view as LinearLayout
                val bookRecycleItemImage =
                    ViewBindings.findChildViewById(view, R.id.book_recycle_item_image) as ImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.book_recycle_item_image)
                        )
                val bookRecycleItemPrice =
                    ViewBindings.findChildViewById(view, R.id.book_recycle_item_price) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.book_recycle_item_price)
                        )
                val bookRecycleItemPublisher =
                    ViewBindings.findChildViewById(view, R.id.book_recycle_item_publisher) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.book_recycle_item_publisher)
                        )
                val bookRecycleItemSubtitle =
                    ViewBindings.findChildViewById(view, R.id.book_recycle_item_subtitle) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.book_recycle_item_subtitle)
                        )
                val bookRecycleItemTitle =
                    ViewBindings.findChildViewById(view, R.id.book_recycle_item_title) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.book_recycle_item_title)
                        )
                val bookRecycleRibbonFree =
                    ViewBindings.findChildViewById(view, R.id.book_recycle_ribbon_free) as ImageButton?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.book_recycle_ribbon_free)
                        )
                val bookRecycleTextOver =
                    ViewBindings.findChildViewById(view, R.id.book_recycle_text_over) as TextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(R.id.book_recycle_text_over)
                        )
                // The eight child views and the LinearLayout root go into the binding, so
                // onBindViewHolder reaches them without looking them up again.
                val binding = BookItemRecycleBinding(
                    layout,
                    bookRecycleItemAuthors,
                    bookRecycleItemImage,
                    bookRecycleItemPrice,
                    bookRecycleItemPublisher,
                    bookRecycleItemSubtitle,
                    bookRecycleItemTitle,
                    bookRecycleRibbonFree,
                    bookRecycleTextOver
                )
                PriceViewHolder(binding)
            }
        }
    }

    /**
     * Branches on layoutMode rather than on the holder's type; each cast holds only because
     * getItemViewType returns that same value.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (layoutMode) {
            VIEW_TYPE_ROW -> {
                val bookViewHolder = holder as BookViewHolder
                val book = bookDatas[position]
                // Card rows receive a callback wrapping this adapter rather than clickListener
                // directly.
                bookViewHolder.bind(book, ItemClickWrapper(MultiCaseCallback(this, 22)))
            }

            VIEW_TYPE_LOADING -> {
                val loadingHolder = holder as ItemViewHolder
            }

            else -> {
                val priceHolder = holder as PriceViewHolder
                val book = bookDatas[position]
                // Clicks on the whole row go through ActionClickListener with this row's book;
                // setting it on every bind replaces the listener a recycled row carried.
                priceHolder.itemView.setOnClickListener(ActionClickListener(21, clickListener, book))
                // Hidden before the cover loads; FreeRibbonListener shows it again after a
                // successful load when the book is free, so a recycled row never keeps the
                // previous book's ribbon.
                priceHolder.binding.bookRecycleRibbonFree.visibility = View.GONE
                val price = book.priceFinal
                // Any priceFinal above zero is formatted with the currency pattern; zero or below
                // shows the free string instead.
                if (price > 0) {
                    priceHolder.binding.bookRecycleItemPrice.text = PriceViewHolder.RUPIAH_FORMAT.format(book.priceFinal)
                } else {
                    priceHolder.binding.bookRecycleItemPrice.text = priceHolder.itemView.context.getString(R.string.free)
                }
                // Status 2, 3 and 0 show a label over the cover; every other status hides it,
                // which also clears a label left over from a recycled row.
                when (book.bookStatus) {
                    2 -> {
                        priceHolder.binding.bookRecycleTextOver.setText(R.string.submit_for_review)
                        priceHolder.binding.bookRecycleTextOver.visibility = View.VISIBLE
                    }

                    3 -> {
                        priceHolder.binding.bookRecycleTextOver.setText(R.string.review_rejected)
                        priceHolder.binding.bookRecycleTextOver.visibility = View.VISIBLE
                    }

                    0 -> {
                        priceHolder.binding.bookRecycleTextOver.setText(R.string.new_item)
                        priceHolder.binding.bookRecycleTextOver.visibility = View.VISIBLE
                    }

                    else -> priceHolder.binding.bookRecycleTextOver.visibility = View.GONE
                }
                // Keep the cover's aspect ratio at the image view's fixed width
                val ratio = book.image_height / book.image_width
                // Example: a cover 400 wide and 800 high gives ratio 2, so an image view 300 px
                // wide gets a height of 600.
                val imageHeight = (priceHolder.binding.bookRecycleItemImage.layoutParams.width * ratio).toInt()
                // New FrameLayout params replace the old ones, keeping the width and applying the
                // scaled height.
                priceHolder.binding.bookRecycleItemImage.layoutParams =
                    FrameLayout.LayoutParams(priceHolder.binding.bookRecycleItemImage.layoutParams.width, imageHeight)
                val imageUrl = book.thumbUrl
                val imageLoader = Coil.imageLoader(priceHolder.binding.bookRecycleItemImage.context)
                // The request decodes at the view's width and scaled height, shows a placeholder
                // while loading, and attaches FreeRibbonListener to decide the free ribbon.
                val request = ImageRequest.Builder(priceHolder.binding.bookRecycleItemImage.context)
                    .data(imageUrl)
                    .target(priceHolder.binding.bookRecycleItemImage)
                    .placeholder(R.drawable.image_background_placeholder)
                    .size(priceHolder.binding.bookRecycleItemImage.layoutParams.width, imageHeight)
                    .listener(FreeRibbonListener(priceHolder, book))
                    .build()
                // enqueue returns at once; the image and the ribbon appear later through the
                // target and the listener.
                imageLoader.enqueue(request)
                priceHolder.binding.bookRecycleItemTitle.text = book.title
                // Only an exactly empty subtitle hides the view; a whitespace subtitle is still
                // shown.
                if (book.subtitle == "") {
                    priceHolder.binding.bookRecycleItemSubtitle.visibility = View.GONE
                } else {
                    priceHolder.binding.bookRecycleItemSubtitle.text = book.subtitle
                    priceHolder.binding.bookRecycleItemSubtitle.visibility = View.VISIBLE
                }
                if (book.authors.size > 0) {
                    var authorsName = ""
                    // Example: authors A, B and C become A / B / C, with the coloured slash markup
                    // added after every name but the last; a null name adds an empty string.
                    for (i in book.authors.indices) {
                        authorsName = Utils2.concatStrings(authorsName, book.authors[i].name.orEmpty())
                        if (i < book.authors.size - 1) {
                            authorsName =
                                Utils2.concatStrings(authorsName, " <font color=\"#4a4a4a\">/</font> ")
                        }
                    }
                    // The joined text carries font markup, so it is parsed as HTML before display.
                    priceHolder.binding.bookRecycleItemAuthors.text = AppUtils.fromHtml(authorsName)
                    priceHolder.binding.bookRecycleItemAuthors.visibility = View.VISIBLE
                } else {
                    priceHolder.binding.bookRecycleItemAuthors.visibility = View.GONE
                }
                // The publisher view is hidden on every bind and never filled here.
                priceHolder.binding.bookRecycleItemPublisher.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Row mode is 1 and loading mode is 3; only the loading constant is visible outside the
         * class.
         */
        private const val VIEW_TYPE_ROW = 0x000001
        const val VIEW_TYPE_LOADING = 0x000003
    }
}
