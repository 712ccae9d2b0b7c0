/*
 * Pages the author list. On each next-page request it advances the fragment's offset and asks the
 * repository for the authors at that offset, feeding the result into the view model's resource.
 * The fragment's flags answer the last-page and loading queries.
 */
package app.book.listing

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.EndlessScrollListener
import com.bravemex.android.revamp.ui.edisi.book.bookaz.BookAuthorFragment

class BookAuthorScrollListener(
  val fragment: BookAuthorFragment,
  layoutManager: RecyclerView.LayoutManager?
) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

  override fun loadNextPage() {
    // The call does nothing once the last page is reached or while a load is running. Otherwise
    // the offset moves by 48, e.g. from 0 to 48.
    if (!fragment.lastpage && !fragment.loading) {
      fragment.offset = fragment.offset + 48
      val model = fragment.viewModelOf()
      val offset = fragment.offset
      // subscribeUsing is an extension declared inside the view model
      model.compositeDisposable.add(with(model) {
        model.bookRepository.getAuthors(offset).subscribeUsing(model.resource)
      })
    }
  }

  override fun isLastPage(): Boolean = fragment.lastpage

  override fun isLoading2(): Boolean = fragment.loading

  override fun getTotalPageCount(): Int = fragment.adapterOf().authorDatas.size

  override fun onToolbarVisibilityChanged(isVisible: Boolean) {

  }
}
