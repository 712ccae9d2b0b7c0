/*
 * Handles publisher list events chosen by kind. Kind 0 passes a resource update to the fragment's
 * onResourceChanged; any other kind opens a publisher screen, with a fade, for the clicked
 * publisher.
 */
package app.book.listing

import android.content.Intent
import app.core3.AppUtils
import app.util2.Resource
import com.bravemex.android.book.BookPublisherActivity
import com.bravemex.android.revamp.entity.book.BookPublisher
import com.bravemex.android.revamp.ui.edisi.book.bookaz.BookPublisherFragment
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookBannerPublisherActivity

class BookPublisherActionHandler(
  val fragment: BookPublisherFragment,
  val kind: Int
) : (Any?) -> Any {

  override fun invoke(arg: Any?): Any {
    when (kind) {
      0 -> @Suppress("UNCHECKED_CAST") BookPublisherFragment.onResourceChanged(fragment, arg as Resource<ArrayList<BookPublisher>>)
      else -> {
        // Publishers with new_home_publisher equal to 1 open the banner screen. Any other value
        // opens the plain publisher screen.
        val intent = Intent(fragment.context, if ((arg as BookPublisher).new_home_publisher == 1) BookBannerPublisherActivity::class.java else BookPublisherActivity::class.java).apply {
          putExtra("extraBookPublisher", arg.move())
        }
        fragment.activity?.let { activity -> AppUtils.startActivityWithFade(activity, intent) }
      }
    }
    return Unit
  }
}
