/*
 * Listens to RecyclerView scrolls and acts according to the runtime type of its owner. For a
 * BookFavFragment, a downward scroll that reaches the end of the grid asks the fragment for the
 * next page of favourite books. For a BannerPublisherViewHolder, settling to idle restarts the
 * banner rotation from the first visible item. The private constructor stores an untyped target
 * and owner, and the two public constructors fix which pairs go together. Each method casts target
 * back according to the owner's type, and any other owner gets only the default behaviour.
 */
package app.pagination

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bookpublisher.ui.BannerPublisherViewHolder
import app.bookpublisher.ui.BookBannerAdapter
import app.bookpublisher.ui.RecyclerScrollAction
import com.bravemex.android.book.fragment.BookFavFragment

class PaginationScrollListener private constructor(private val target: Any, private val owner: Any) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only a positive dy, a downward scroll, can reach the end, so upward scrolls never load.
        if (dy > 0) {
            var visibleItemCount: Int
            var totalItemCount: Int

            when (owner) {
                is BookFavFragment -> {
                    // The hasMore and loading checks stop a second request while one is in flight
                    // and stop requests after the last page.
                    if (owner.hasMore && !owner.loading) {
                        val layoutManager = target as GridLayoutManager
                        val pastVisibleItems1 = layoutManager.findFirstVisibleItemPosition()
                        visibleItemCount = layoutManager.childCount
                        totalItemCount = layoutManager.itemCount
                        // The end is reached when the first visible position plus the visible
                        // count covers every item. For example, 40 + 8 >= 48 loads from offset 48.
                        if (pastVisibleItems1 + visibleItemCount >= totalItemCount) {
                            owner.loadFavBooks(totalItemCount)
                        }
                    }
                }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (owner) {
            is BannerPublisherViewHolder -> {
                super.onScrollStateChanged(recyclerView, newState)
                // Rotation restarts only once the scroll settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val firstPosition =
                            layoutManager.findFirstVisibleItemPosition()
                        val adapter = target as BookBannerAdapter
                        adapter.startRotation(adapter.data.size,
                            firstPosition, RecyclerScrollAction(owner, 2))
                    }
                }
            }
            else -> super.onScrollStateChanged(recyclerView, newState)
        }
    }

    /**
     * The arguments are swapped here: the layout manager becomes target and the fragment becomes
     * owner.
     */
    constructor(bookFavFragment: BookFavFragment, layoutManager: GridLayoutManager) : this(
        layoutManager, bookFavFragment)

    constructor(adapter: BookBannerAdapter, holder: BannerPublisherViewHolder) : this(
        adapter as Any, holder as Any)

}
