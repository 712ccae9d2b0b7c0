package bookgrid

import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.EndlessScrollListener
import com.bravemex.android.revamp.ui.edisi.book.bookfragment.BookFragment

/** Asks the list view model for the next 48 books near the end of the grid. */
class BookScrollListener(val fragment: BookFragment, layoutManager: LinearLayoutManager) :
    EndlessScrollListener(layoutManager) {

    override fun loadNextPage() {
        // loadMoreBooks asks for the page after the offset it is given.
        val current = fragment.offset
        fragment.offset = current + 48
        fragment.loading = true
        fragment.viewModel.loadMoreBooks(current)
    }

    override fun isLastPage(): Boolean = fragment.lastpage

    override fun isLoading2(): Boolean = fragment.loading

    override fun getTotalPageCount(): Int = fragment.adapter.bookDatas.size

    override fun onToolbarVisibilityChanged(isVisible: Boolean) {
    }
}
