/*
 * Routes one untyped value to a screen update on the publisher group activity, with the branch
 * fixed by the kind given at construction. Branches open the book detail screen, refresh and
 * scroll to the top, or set the toolbar title. Others load a new book list into the activity's
 * adapter or hand a group resource to handleGroupState. Each branch casts the value to the type it
 * expects.
 */
package app.bookpublisher.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bravemex.android.book.BookDetailActivity
import com.bravemex.android.revamp.entity.book.Book
import com.bravemex.android.revamp.entity.book.BookBanner
import com.bravemex.android.revamp.entity.book.BookGroupPublisher
import com.bravemex.android.revamp.entity.book.BookPublisherBannerTab
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookPublisherGroupActivity
import app.util2.Resource
import app.util2.ResourceStatus

class BookPublisherActionListener(
    private val activity: BookPublisherGroupActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val it = value as Book
                val b = Bundle()
                b.putParcelable("book", it.move())
                val i = Intent(activity, BookDetailActivity::class.java)
                i.putExtras(b)
                activity.startActivity(i)
            }
            1 -> {
                // The refresh runnable is posted 50 ms later, so the scroll to position 0 below
                // takes effect first.
                activity.binding.rootView.postDelayed(BookPublisherRefreshRunnable(activity, 1), 50L)
                activity.binding.recycler.scrollToPosition(0)
            }
            2 -> activity.binding.toolbar.title = (value as BookBanner).publisher.name
            3 -> activity.binding.toolbar.title = (value as BookPublisherBannerTab).title
            4 -> {
                val list = value as List<*>?
                if (activity.adapter.bookList.size == 0) {
                    val progressBar: View = activity.binding.progressBar
                    progressBar.visibility = View.GONE
                }
                val adapter = activity.adapter
                @Suppress("UNCHECKED_CAST")
                adapter.bookList = list as ArrayList<Book>
                if (activity.binding.swipeRefresh.isRefreshing) {
                    activity.binding.swipeRefresh.isRefreshing = false
                }
            }
            5 -> activity.handleGroupState(value as Resource<BookGroupPublisher>)
            else -> {
                val it = value as Resource<*>
                // Non-success statuses are ignored, and a success with null data throws at the !!
                // cast.
                if (it.status == ResourceStatus.SUCCESS) {
                    val b = Bundle()
                    b.putParcelable("book", (it.data!! as Book).move())
                    val i = Intent(activity, BookDetailActivity::class.java)
                    i.putExtras(b)
                    activity.startActivity(i)
                }
            }
        }
    }
}
