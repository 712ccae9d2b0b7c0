package bookgrid

import android.view.View
import app.util2.Resource
import app.util2.ResourceStatus
import com.bravemex.android.revamp.entity.book.Book
import com.bravemex.android.revamp.ui.edisi.book.bookfragment.BookFragment

/**
 * Applies a page of books to the fragment: the first page (offset 0) replaces the list, later
 * pages are appended; a page shorter than 48 is the last one. As the observer outlives the
 * fragment's view, a result that arrives without a view only updates the flags.
 */
class LoadBooksCallback(val fragment: BookFragment) : (Resource<ArrayList<Book>>) -> Unit {
    override fun invoke(resource: Resource<ArrayList<Book>>) {
        val hasView = fragment.view != null
        when (resource.status) {
            ResourceStatus.LOADING -> {
                fragment.loading = true
                if (hasView) {
                    if (fragment.offset > 0) fragment.binding.loadingSmall.visibility = View.VISIBLE
                    else if (!fragment.binding.refreshLayout.isRefreshing) fragment.binding.loadingBig.visibility = View.VISIBLE
                }
            }
            ResourceStatus.SUCCESS -> {
                val books = resource.data ?: ArrayList()
                fragment.loading = false
                fragment.lastpage = books.size < 48
                if (fragment.offset == 0) {
                    fragment.adapter.bookDatas = books
                } else {
                    fragment.adapter.bookDatas.addAll(books)
                    fragment.adapter.notifyDataSetChanged()
                }
                if (hasView) {
                    hideLoaders()
                    fragment.binding.bookEmptyView.visibility =
                        if (fragment.adapter.bookDatas.isEmpty()) View.VISIBLE else View.GONE
                }
            }
            else -> {
                fragment.loading = false
                if (hasView) hideLoaders()
            }
        }
    }

    private fun hideLoaders() {
        fragment.binding.refreshLayout.isRefreshing = false
        fragment.binding.loadingBig.visibility = View.GONE
        fragment.binding.loadingSmall.visibility = View.GONE
    }
}
