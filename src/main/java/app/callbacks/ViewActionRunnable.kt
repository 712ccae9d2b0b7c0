/*
 * Hides scroll-to-top buttons, clamps long summary text and re-enables clicks on a set of screens,
 * packed into one Runnable that is meant to be posted and run later. The constructor pairs a
 * target object with an integer case id, and run() uses that id to pick both the type the target
 * is cast to and the UI change applied to it. Many button cases first check that the button is
 * showing, and some play a fade-out animation whose exceptions are swallowed so the button is
 * still hidden. Three cases cut summary text to a fixed line count and show an expand layout only
 * when the text was longer.
 */
package app.callbacks

import android.view.View
import android.view.animation.AnimationUtils
import app.book.ui.PublisherRecyclerHolder
import com.bravemex.android.R
import com.bravemex.android.SearchActivity
import com.bravemex.android.book.BookPublisherActivity
import com.bravemex.android.library.LibraryNewspaperArticleFragment
import com.bravemex.android.newspaper.NewspaperActivity
import com.bravemex.android.newspaper.NewspaperArticleByTagActivity
import com.bravemex.android.newspaper.NewspaperArticleSearchActivity
import com.bravemex.android.newspaper.NewspaperDaftarIsiActivity
import com.bravemex.android.newspaper.NewspaperDetailActivity
import com.bravemex.android.newspaper.NewspaperFocusActivity
import com.bravemex.android.newspaper.NewspaperOnlineActivity
import com.bravemex.android.newspaper.NewspaperPublisherActivity
import com.bravemex.android.newspaper.fragment.NewspaperAboutFragment
import com.bravemex.android.newspaper.fragment.NewspaperDetailFragment
import com.bravemex.android.newspaper.fragment.NewspaperFragment
import com.bravemex.android.newspaper.fragment.NewspaperOnlineArticleFragment
import com.bravemex.android.newspaper.fragment.NewspaperSegmentArticleFragment
import com.bravemex.android.revamp.ui.edisi.book.peltevan.PelteVanActivity
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionActivity
import com.bravemex.android.revamp.ui.alvinor.library.AlvinorPrimeLibraryActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingApprovalMemberActivity

/** Runs one of several deferred actions on [target], selected by [caseId]. */
class ViewActionRunnable(val target: Any, val caseId: Int) : Runnable {
    /**
     * Each case casts target to its own type, so a caseId paired with the wrong target throws
     * ClassCastException. Any caseId not listed falls to the else branch and is treated as a
     * BookPublisherActivity. The data-transport, lifecycle, activity-recreate, carousel, Room,
     * Compose and Firebase runnables the shrinker had merged in here stay in their libraries.
     */
    override fun run() {
        // Case ids are not in numeric order and not contiguous. Adding a case means picking an id
        // no caller already uses, because an unmatched id lands in the BookPublisherActivity
        // branch.
        when (caseId) {

            5 -> {
                target as PublisherRecyclerHolder

                // This turns clicks back on for the holder's view, undoing a setClickable(false)
                // done elsewhere.
                target.holder.setClickable(true)
            }

            // For a six-line summary, 6 > 4, so the text is capped at four lines and the expand
            // layout appears. A four-line summary hides the layout. If the TextView has not been
            // laid out yet, lineCount is 0 and the else branch runs.
            15 ->
                (target as NewspaperAboutFragment).let { f ->
                    if (f.summaryText.lineCount > 4) {
                        f.summaryText.maxLines = 4
                        f.summaryLayout.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE rather than GONE keeps the layout's space, so the surrounding
                        // views do not shift.
                        f.summaryLayout.visibility = View.INVISIBLE
                    }
                }

            // Same logic as case 15, but the threshold and cap are three lines. A summary of
            // exactly three lines leaves the layout invisible.
            16 ->
                (target as NewspaperDetailFragment).let { f ->
                    if (f.summaryText.lineCount > 3) {
                        f.summaryText.maxLines = 3
                        f.summaryLayout.visibility = View.VISIBLE
                    } else {
                        f.summaryLayout.visibility = View.INVISIBLE
                    }
                }

            // Activity version of the four-line summary clamp.
            10 ->
                (target as NewspaperDetailActivity).let { a ->
                    if (a.summaryText.lineCount > 4) {
                        a.summaryText.maxLines = 4
                        a.summaryLayout.visibility = View.VISIBLE
                    } else {
                        a.summaryLayout.visibility = View.INVISIBLE
                    }
                }

            9 -> {
                target as NewspaperDaftarIsiActivity

                if (target.scrollToTopButton.visibility == View.VISIBLE) {
                    // Any exception from loading or starting the fade is discarded, so the
                    // visibility change below still runs.
                    try {
                        target.scrollToTopButton.startAnimation(
                            AnimationUtils.loadAnimation(target.context, R.anim.fade_out)
                        )
                    } catch (e: Exception) {}
                    target.scrollToTopButton.visibility = View.GONE
                }
            }

            // This calls the NewspaperActivity in the revamp edisi package through a static
            // method, not the NewspaperActivity imported at the top.
            27 ->
                com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperActivity.runPosted(
                    target as com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperActivity
                )

            12 -> {
                target as NewspaperPublisherActivity

                // This return leaves only run(); a missing or already-gone button means nothing is
                // animated.
                if (target.scrollToTopButton == null || target.scrollToTopButton.visibility == View.GONE) return

                target.scrollToTopButton.startAnimation(
                    AnimationUtils.loadAnimation(target.context, R.anim.fade_out_smooth)
                )
                // The button is hidden through its own hide() right after the smooth fade starts,
                // instead of by setting its visibility.
                target.scrollToTopButton.hide()
            }

            // Hides the fab unconditionally, with no visibility check.
            21 ->
                (target as PelteVanActivity).let { activity ->
                    activity.binding.includedBinding.fab.hide()
                }

            2 -> {
                target as SearchActivity

                // The !! operator throws NullPointerException if toTopButton is null, so this case
                // expects the button to exist.
                if (target.toTopButton!!.visibility == View.VISIBLE) {
                    try {
                        target.toTopButton!!.startAnimation(AnimationUtils.loadAnimation(target.context, R.anim.fade_out))
                    } catch (e: Exception) {}
                    target.toTopButton!!.hide()
                }
            }

            // isShown is also false when an ancestor is hidden, so hide() is skipped in that case
            // too.
            7 ->
                (target as NewspaperArticleByTagActivity).let { a ->
                    if (a.scrollToTopButton.isShown) {
                        a.scrollToTopButton.hide()
                    }
                }

            // Hides the button with no check or animation; case 3 does the same for the library
            // screen.
            4 ->
                (target as AlvinorSettingApprovalMemberActivity).binding.btnToTop.hide()

            1 ->
                (target as AlvinorCollectionActivity).let { a ->
                    if (a.binding.btnToTop.visibility == View.VISIBLE) {
                        try {
                            a.binding.btnToTop.startAnimation(AnimationUtils.loadAnimation(a.context, R.anim.fade_out))
                        } catch (e: Exception) {}
                        a.binding.btnToTop.hide()
                    }
                }

            3 ->
                (target as AlvinorPrimeLibraryActivity).binding.btnToTop.hide()

            // The fab belongs to the host activity when that is a NewspaperOnlineActivity.
            // Otherwise it comes from the parent online fragment, which is read without a null
            // check.
            18 ->
                (target as NewspaperOnlineArticleFragment).let { f ->
                    if (f.activity is NewspaperOnlineActivity) {
                        val onlineActivity = f.activity as NewspaperOnlineActivity
                        if (onlineActivity.fab.isShown) {
                            onlineActivity.fab.hide()
                        }
                    } else {
                        val parentFragment = f.parentOnlineFragment
                        if (parentFragment.fab.isShown) {
                            parentFragment.fab.hide()
                        }
                    }
                }

            // If the fragment is detached, activity is null and the is-check fails, so nothing
            // happens. The check uses the NewspaperActivity in the older newspaper package.
            17 ->
                (target as NewspaperFragment).let { f ->
                    if (f.activity is NewspaperActivity) {
                        (f.requireActivity() as NewspaperActivity).let { a ->
                            if (a.toTopButton != null && a.toTopButton.isShown) {
                                a.toTopButton.hide()
                            }
                        }
                    }
                }

            19 ->
                (target as NewspaperSegmentArticleFragment).let { f ->
                    val parentFragment = f.parentArticleFragment

                    // The button hidden here belongs to the parent article fragment, not to this
                    // fragment.
                    if (parentFragment.nsdFab.isShown) {
                        parentFragment.nsdFab.hide()
                    }
                }

            6 ->
                (target as LibraryNewspaperArticleFragment).let { f ->
                    if (f.toTopButton.visibility == View.VISIBLE) {
                        try {
                            // The fragment's activity supplies the context for loading the
                            // animation.
                            f.toTopButton.startAnimation(AnimationUtils.loadAnimation(f.activity, R.anim.fade_out))
                        } catch (e: Exception) {}
                        // Visibility is set straight to GONE instead of calling hide(), as in
                        // cases 9 and 11.
                        f.toTopButton.visibility = View.GONE
                    }
                }

            8 ->
                (target as NewspaperArticleSearchActivity).let { a ->
                    if (a.toTopButton!!.visibility == View.VISIBLE) {
                        try {
                            a.toTopButton!!.startAnimation(AnimationUtils.loadAnimation(a.context, R.anim.fade_out))
                        } catch (e: Exception) {}
                        a.toTopButton!!.hide()
                    }
                }

            11 ->
                (target as NewspaperFocusActivity).let { a ->
                    if (a.toTopButton.visibility == View.VISIBLE) {
                        try {
                            a.toTopButton.startAnimation(AnimationUtils.loadAnimation(a.context, R.anim.fade_out))
                        } catch (e: Exception) {}
                        // GONE removes the button from layout right after its fade-out is started.
                        a.toTopButton.visibility = View.GONE
                    }
                }

            else ->
                (target as BookPublisherActivity).topButton?.hide()
        }
    }
}
