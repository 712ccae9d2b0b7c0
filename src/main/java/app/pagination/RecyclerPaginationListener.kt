package app.pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravemex.android.book.fragment.BookAzPublisherFragment

/** Pages the A-Z publisher list: scrolled down to its last row, the next page loads from there. */
class RecyclerPaginationListener(
    private val fragment: BookAzPublisherFragment,
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val total = layoutManager.itemCount
        if (dy > 0 && fragment.hasMore && !fragment.loading
            && layoutManager.findLastVisibleItemPosition() + 1 >= total) {
            fragment.loadPublishers(total)
        }
    }
}
