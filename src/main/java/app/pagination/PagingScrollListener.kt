package app.pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravemex.android.book.fragment.BookFavPublisherFragment

/** Pages the favourite publishers: scrolled down to the last row, the next page loads from there. */
class PagingScrollListener(
    private val fragment: BookFavPublisherFragment,
    private val layoutManager: RecyclerView.LayoutManager?
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = layoutManager as LinearLayoutManager
        val total = manager.itemCount
        if (dy > 0 && fragment.hasMore && !fragment.loading && manager.findLastVisibleItemPosition() + 1 >= total) {
            fragment.loadPage(total)
        }
    }
}
