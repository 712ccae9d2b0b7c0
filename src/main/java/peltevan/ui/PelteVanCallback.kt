package peltevan.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.paging.LoadState.Loading
import androidx.paging.PagingData
import androidx.paging.CombinedLoadStates

import com.bravemex.android.book.BookDetailActivity
import com.bravemex.android.revamp.entity.book.Book
import com.bravemex.android.revamp.ui.edisi.book.peltevan.PelteVanActivity

import kotlin.Function1

// ── function callbacks ────────────────────────────────────────────────────────
class PelteVanCallback(
    val activity: PelteVanActivity,
    val type: Int,
): Function1<Any?, Unit> {
    /**
     * One class serves four roles chosen by type: 0 for load state, 1 for a scroll-to-top click, 2
     * for new list data, and any other value to open a book. The value must match that role, or
     * the cast throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> { // loadStateListener
                val loadState = value as CombinedLoadStates
                val defaultNumberOfColumns = PelteVanActivity.defaultIndex
                when {
                    // With items on screen, the full-screen loader stays hidden and only the swipe
                    // indicator shows a refresh. On an empty list, the loader shows only while the
                    // refresh state is Loading.
                    activity.adapter.itemCount > 0 -> {
                        activity.binding.progressBar.visibility = View.GONE
                        activity.binding.swipeRefresh.isRefreshing = loadState.refresh is Loading
                    }
                    else -> activity.binding.progressBar.visibility =
                        if (loadState.refresh is Loading) View.VISIBLE else View.GONE
                }
            }
            1 -> { // scroll-to-top click
                val recyclerView = value as View
                val defaultNumberOfColumns = PelteVanActivity.defaultIndex
                // scroll back to the top and cancel the pending runnable
                activity.binding.recyclerView.scrollToPosition(0)
                activity.binding.includedBinding.fab.hide()
                activity.binding.root.removeCallbacks(activity.runnable)
            }
            // Submission is tied to the activity lifecycle.
            2 -> activity.adapter.submitData(
                lifecycle = activity.lifecycle,
                pagingData = value as PagingData<Any>
            )
            else -> { // open book details
                val book = value as Book
                val defaultNumberOfColumns = PelteVanActivity.defaultIndex
                val bundle = Bundle()
                // The detail screen is started with the book under the "book" extra.
                bundle.putParcelable("book", book.move())
                activity.startActivity(
                    Intent(activity.context, BookDetailActivity::class.java).putExtras(bundle)
                )
            }
        }
    }
}
