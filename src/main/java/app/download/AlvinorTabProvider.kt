/*
 * Builds a new object for an AlvinorTabFragment on each call, with kind picking a
 * BookBannerAdapter, an AlvinorTabPresenter or an inflated PublisherActivityBinding.
 */
package app.download

import androidx.appcompat.app.AppCompatActivity
import app.bookpublisher.ui.BookBannerAdapter
import app.bookpublisher.ui.AlvinorTabPresenter
import app.binding.PublisherActivityBinding
import com.bravemex.android.revamp.ui.alvinor.AlvinorTabFragment

class AlvinorTabProvider(
    val fragment: AlvinorTabFragment,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // requireActivity throws if the fragment is detached, and the cast throws unless the
            // host is an AppCompatActivity.
            0 -> BookBannerAdapter(fragment.requireActivity() as AppCompatActivity, false, fragment)
            1 -> AlvinorTabPresenter(fragment)
            else -> PublisherActivityBinding.inflate(fragment.layoutInflater)
        }
    }
}
