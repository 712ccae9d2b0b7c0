/*
 * Routes a single callback to one of two actions chosen by kind. Kind 0 forwards a resource update
 * to the fragment; any other kind opens the author detail screen, with a fade, for the clicked
 * author.
 */
package app.book.listing

import android.content.Intent
import app.core3.AppUtils
import app.util2.Resource
import com.bravemex.android.book.BookAuthorActivity
import com.bravemex.android.revamp.entity.book.BookAuthor
import com.bravemex.android.revamp.ui.edisi.book.bookaz.BookAuthorFragment

class BookAuthorActionHandler(
  val fragment: BookAuthorFragment,
  val kind: Int
) : (Any?) -> Any {

  override fun invoke(arg: Any?): Any {
    when (kind) {
      0 -> fragment.onResourceChanged(arg as Resource<*>)
      else -> {
        val intent = Intent(fragment.context, BookAuthorActivity::class.java)
          .apply {
          // The cast throws if a non-author value reaches a handler whose kind is not 0.
          putExtra("extraBookAuthor", (arg as BookAuthor).move())
        }
        fragment.activity?.let { activity -> AppUtils.startActivityWithFade(activity, intent) }
      }
    }
    return Unit
  }
}
