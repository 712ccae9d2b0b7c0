/*
 * Bundles several Android and RxJava callbacks in one class whose `kind`, fixed at construction,
 * selects a branch in some of them. The animation and insets methods copy values straight onto the
 * given view, and the tab labels come from the position alone. The Rx source walks the stored
 * books, removes downloads whose end date is past, and completes exactly once on every path that
 * does not throw.
 */
package app.adapter

import android.animation.ValueAnimator
import android.view.View
import app.core3.DownloadUtils
import androidx.core.view.OnApplyWindowInsetsListener
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import com.google.android.material.tabs.TabLayout.Tab
import app.util2.DateUtils
import androidx.core.view.WindowInsetsCompat
import androidx.activity.result.ActivityResultCallback
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Shared implementation of several callback interfaces; [kind] selects the behaviour. The kinds that
 * only libraries' own code built (Compose colour spaces and text, Coil, Firebase and Crashlytics
 * internals) are left to those libraries.
 */
class CallbackWrapper(
    val kind: Int
) : OnApplyWindowInsetsListener, ActivityResultCallback<Boolean>, TabConfigurationStrategy, CompletableOnSubscribe {

    /**
     * Reads the animator's current value as a Float, so an animator producing other value types
     * fails the cast. Kind 17 with value 0.5 halves both scales, and any kind besides 15 to 17
     * sets alpha.
     */
    fun animateProperty(v: View, animation: ValueAnimator) {
        when (kind) {
            15 -> v.translationY = animation.animatedValue as Float
            16 -> v.translationX = animation.animatedValue as Float
            17 -> {
                val f = animation.animatedValue as Float
                v.scaleX = f
                v.scaleY = f
            }
            else -> v.alpha = animation.animatedValue as Float
        }
    }

    /**
     * The label depends only on position: 0, 1 and 2 have their own labels, and every other
     * position, including 3 and above, gets the last one.
     */
    override fun onConfigureTab(item: Tab, position: Int) {
        val label = if (position == 0) "Buku" else
            if (position == 1) "Buku Teks" else
                if (position == 2) "Remaja" else "Anak"
        item.text = label
    }

    // Pads the view by the top inset of type 1 and the bottom inset of type 2.
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Both branches compute the same padding, so every kind gives the same result. Left and
        // right padding are kept, and the insets are returned unconsumed so child views still
        // receive them.
        when (kind) {
            2 -> {
                val topInsets = insets.getInsets(1)
                val top = topInsets.top
                val bottomInsets = insets.getInsets(2)
                val bottom = bottomInsets.bottom
                v.setPadding(v.paddingLeft, top, v.paddingRight, bottom)
                return insets
            }
            else -> {
                val topInsets = insets.getInsets(1)
                val top = topInsets.top
                val bottomInsets = insets.getInsets(2)
                val bottom = bottomInsets.bottom
                v.setPadding(v.paddingLeft, top, v.paddingRight, bottom)
                return insets
            }
        }
    }

    override fun onActivityResult(result: Boolean) {
        when (kind) {
            3 -> {
                result as Boolean
                return
            }
            else -> {
                result as Boolean
                return
            }
        }
    }

    // Deletes the downloaded files of books whose end date has passed.
    override fun subscribe(emitter: CompletableEmitter) {
        // A null book list ends the stream at once with completion and no deletions.
        val book = DownloadUtils.getDb().book ?: run {
            emitter.onComplete()
            return
        }
        for (libraryData in book) {
            // Books with an empty end date are never expired.
            if (libraryData.endDate.length > 0) {
                // The `!!` throws if parseDate returns null for a date it cannot read, and that
                // skips the remaining books and the completion below.
                val endTime = DateUtils.parseDate(
                    libraryData.endDate,
                    "yyyy-MM-dd",
                    "+7"
                )!!
                // Deletion happens only when the end time is strictly earlier than now.
                if (endTime < DateUtils.now) {
                    libraryData.deleteDownloadedFile()
                }
            }
        }
        emitter.onComplete()
    }
}
