/*
 * Pages the publisher list in steps of 48. loadNextPage requests 48 publishers at the fragment's
 * offset from the service, maps the response and applies schedulers, then feeds the view model's
 * resource. The fragment's flags and the adapter's publisher count answer the base listener's
 * queries.
 */
package app.book.listing

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rx.RxUtils
import rx.mapPublisherResponse
import app.util2.EndlessScrollListener
import com.bravemex.android.revamp.ui.edisi.book.bookaz.BookPublisherFragment

class BookPublisherScrollListener(
  val fragment: BookPublisherFragment,
  layoutManager: RecyclerView.LayoutManager?
) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

  override fun loadNextPage() {
    if (!fragment.lastpage && !fragment.loading) {
      // The offset moves only while more pages remain and nothing is loading, e.g. from 48 to 96.
      fragment.offset = fragment.offset + 48
    }
    val model = fragment.viewModel
    val offset = fragment.offset
    // subscribeUsing is an extension declared inside the view model
    model.compositeDisposable.add(with(model) {
      RxUtils.applySchedulers(
          model.bookRepository.bookService.getPublishers(48, offset).mapPublisherResponse()
          ).subscribeUsing(model.resource)
    })
  }

  override fun isLastPage(): Boolean = fragment.lastpage

  override fun isLoading2(): Boolean = fragment.loading

  override fun getTotalPageCount(): Int = fragment.adapter.publisherDatas.size

  override fun onToolbarVisibilityChanged(isVisible: Boolean) {

  }
}
