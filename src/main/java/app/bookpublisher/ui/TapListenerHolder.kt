package app.bookpublisher.ui

import android.content.Intent
import com.bravemex.android.book.BookDetailActivity
import com.bravemex.android.revamp.entity.book.Book
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookPublisherSearchActivity

/** Book taps of the publisher screens; kind 1: a search result opens that book's detail. */
class TapListenerHolder(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val activity = target as BookPublisherSearchActivity
        activity.startActivity(Intent(activity, BookDetailActivity::class.java).putExtra("book", (value as Book).move()))
    }
}
