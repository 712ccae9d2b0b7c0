/*
 * Builds fragment-bound objects on demand. Kind 0 yields the author list adapter, whose item
 * clicks go to an action handler of kind 1; any other kind yields a gesture detector over the
 * fragment's recycler view.
 */
package app.book.listing

import android.view.GestureDetector
import app.author.AuthorClickListener
import app.author.AuthorListAdapter
import app.util2.RecyclerTouchListener
import com.bravemex.android.revamp.ui.edisi.book.bookaz.BookAuthorFragment

class BookAuthorLazyProvider(
  val fragment: BookAuthorFragment,
  val kind: Int
) : () -> Any {

  override fun invoke(): Any =
      when (kind) {
        0 -> AuthorListAdapter(AuthorClickListener(BookAuthorActionHandler(fragment, 1)))
        else -> GestureDetector(fragment.context,
            RecyclerTouchListener(fragment.binding.recyclerView))
      }
}
