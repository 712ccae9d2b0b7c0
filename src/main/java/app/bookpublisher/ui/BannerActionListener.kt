/*
 * Dispatches one untyped value to a screen update on the banner publisher activity, with the
 * branch fixed by the action code given at construction. Because the class is an (Any?) -> Unit,
 * one class can back several observers or callbacks. Each instance casts the value to the type its
 * branch expects.
 */
package app.bookpublisher.ui

import android.content.Intent
import android.os.Bundle
import com.bravemex.android.book.BookDetailActivity
import com.bravemex.android.revamp.entity.book.Book
import com.bravemex.android.revamp.entity.book.BookPublisher
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookBannerPublisherActivity
import app.util2.ResourceStatus
import app.util2.Resource

class BannerActionListener(
    private val activity: BookBannerPublisherActivity,
    private val action: Int
) : (Any?) -> Unit {

    override fun invoke(any: Any?) {
        when (action) {
            0 -> BookBannerPublisherActivity.showCategories(activity, any as List<*>)
            1 -> {
                val text = any as String?
                if (text != null) {
                    activity.binding.topAppBar.title = text
                }
            }
            2 -> BookBannerPublisherActivity.handlePublisherState(activity, any as Resource<*>)
            3 -> {
                val resource = any as Resource<*>
                // Only a successful resource opens the detail screen. Other statuses are ignored,
                // and a success with null data throws at the !! cast.
                if (resource.status == ResourceStatus.SUCCESS) {
                    val b = Bundle()
                    b.putParcelable("book", (resource.data!! as Book).move())
                    val i = Intent(activity, BookDetailActivity::class.java)
                    i.putExtras(b)
                    activity.startActivity(i)
                }
            }
            // As the task root there is no screen behind this one, so the main activity is
            // restarted instead of going back.
            4 -> if (activity.isTaskRoot) {
                activity.restartMainActivity()
            } else {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            5 -> activity.binding.editTextSearch.hint = "Cari ${(any as BookPublisher).name}"

            else -> BookBannerPublisherActivity.handleBannerState(activity, any as Resource<*>)
        }
    }
}
