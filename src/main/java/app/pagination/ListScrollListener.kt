package app.pagination

import android.widget.AbsListView
import com.bravemex.android.book.fragment.BookAzAuthorFragment
import com.bravemex.android.book.fragment.BookFavAuthorFragment

/**
 * Pages the legacy author lists: once the last row shows and nothing is loading, the next page is
 * asked from the row count on. Kind 0 is the A-Z list, kind 1 the favourite authors (which stop
 * when a page comes back empty).
 */
class ListScrollListener(private val target: Any, private val kind: Int) : AbsListView.OnScrollListener {
    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}

    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        if (totalItemCount == 0 || firstVisibleItem + visibleItemCount < totalItemCount) return
        when (kind) {
            0 -> (target as BookAzAuthorFragment).let { if (!it.loading) it.loadAuthors(totalItemCount) }
            else -> (target as BookFavAuthorFragment).let { if (it.hasMore && !it.loading) it.loadFavAuthors(totalItemCount) }
        }
    }
}
