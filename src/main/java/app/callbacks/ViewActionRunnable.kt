package app.callbacks

import actions.PairedAction
import android.app.Activity
import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.lifecycle.C
import androidx.lifecycle.n0
import app.book.ui.PublisherRecyclerHolder
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.firebase.installations.FirebaseInstallations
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
import compat.ActivityCallbacks
import compat.ReflectCache
import app.invalidation.ResourceHolder
import pending.PendingRunnable
import pending.PostedTask
import tasks.TaskQueue

/** Runs one of several deferred actions on [target], selected by [caseId]. */
class ViewActionRunnable(val target: Any, val caseId: Int) : Runnable {
    /**
     * Each case casts target to its own type, so a caseId paired with the wrong target throws
     * ClassCastException. Any caseId not listed falls to the else branch and is treated as a
     * BookPublisherActivity.
     */
    override fun run() {
        when (caseId) {

            // The owner is wrapped with code 3, and its queue must be a TaskQueue or the cast
            // throws.
            0 ->
                (target as QueueOwner).let { owner ->
                    val action = DeferredAction(owner, 3)
                    (owner.queue as TaskQueue).enqueue(action)
                }

            5 -> {
                target as PublisherRecyclerHolder

                target.view.setClickable(true)
            }

            // lineCount holds real values only after layout. For example, text laid out in 6 lines
            // is clamped to 4 and summaryLayout is shown. INVISIBLE keeps the layout's space,
            // unlike GONE.
            15 ->
                (target as NewspaperAboutFragment).let { f ->
                    if (f.summaryText.lineCount > 4) {
                        f.summaryText.maxLines = 4
                        f.summaryLayout.visibility = View.VISIBLE
                    } else {
                        f.summaryLayout.visibility = View.INVISIBLE
                    }
                }

            // Same as the about fragment, but the limit is 3 lines.
            16 ->
                (target as NewspaperDetailFragment).let { f ->
                    if (f.summaryText.lineCount > 3) {
                        f.summaryText.maxLines = 3
                        f.summaryLayout.visibility = View.VISIBLE
                    } else {
                        f.summaryLayout.visibility = View.INVISIBLE
                    }
                }

            10 ->
                (target as NewspaperDetailActivity).let { a ->
                    if (a.summaryText.lineCount > 4) {
                        a.summaryText.maxLines = 4
                        a.summaryLayout.visibility = View.VISIBLE
                    } else {
                        a.summaryLayout.visibility = View.INVISIBLE
                    }
                }

            22 ->
                AndroidContentCaptureManager.a(target as AndroidContentCaptureManager)

            9 -> {
                target as NewspaperDaftarIsiActivity

                // Any failure while loading or starting the fade is ignored, and the button is
                // still hidden below.
                if (target.scrollToTopButton.visibility == View.VISIBLE) {
                    try {
                        target.scrollToTopButton.startAnimation(
                            AnimationUtils.loadAnimation(target.context, R.anim.fade_out)
                        )
                    } catch (e: Exception) {}
                    target.scrollToTopButton.visibility = View.GONE
                }
            }

            // The activity is relaunched only while it is not finishing, so a finishing activity
            // is left alone.
            13 -> {
                target as Activity

                if (!target.isFinishing) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        target.recreate()
                    } else {
                        // On API 26/27 the activity is relaunched through the activity thread directly
                        val needsHook = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
                            Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
                        // The reflective invoke method is looked up only on API 26 and 27; on
                        // other versions below P it stays null and is not needed.
                        val invoke = if (needsHook) {
                            ReflectCache.invokeMethod
                        } else {
                            null
                        }
                        // When the hook is needed but invoke was not found, or neither activity
                        // list field is available, the plain recreate() below is used instead.
                        val hookOk = !needsHook || invoke != null
                        val targetListsOk = ReflectCache.fallbackListField != null ||
                            ReflectCache.activityListField != null
                        if (!hookOk || !targetListsOk) {
                            target.recreate()
                        } else {
                            val relaunched = try {
                                val token = ReflectCache.activityField.get(target)
                                // The binder is read only after a non-null token; a null from
                                // either field means no relaunch was done here, so recreate() runs
                                // at the end.
                                val binder = if (token != null) ReflectCache.tokenField.get(target) else null
                                if (token == null || binder == null) {
                                    false
                                } else {
                                    val application = target.application
                                    val callbacks = ActivityCallbacks(target)
                                    // The callbacks are registered before the relaunch so they are
                                    // in place when it happens.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler = ReflectCache.mainHandler
                                    handler.post(PairedAction(6, callbacks, token))
                                    try {
                                        if (needsHook) {
                                            // hookOk guarantees invoke is non-null whenever
                                            // needsHook is true, so this !! cannot fail. The
                                            // receiver is binder, followed by the nine listed
                                            // arguments.
                                            invoke!!.invoke(
                                                binder,
                                                token,
                                                null as Any?,
                                                null as Any?,
                                                0,
                                                false,
                                                null as Any?,
                                                null as Any?,
                                                false,
                                                false,
                                            )
                                        } else {
                                            target.recreate()
                                        }
                                    } finally {
                                        // This post sits in finally, so it is queued even when the
                                        // relaunch call throws.
                                        handler.post(PairedAction(7, application, callbacks))
                                    }
                                    true
                                }
                            } catch (e: Throwable) {
                                // Any Throwable from reflection or the relaunch counts as not
                                // relaunched, and recreate() then runs once more as the fallback.
                                false
                            }
                            if (!relaunched) target.recreate()
                        }
                    }
                }
            }

            27 ->
                com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperActivity.runPosted(
                    target as com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperActivity
                )

            12 -> {
                target as NewspaperPublisherActivity

                // A null button or one already GONE is skipped; an INVISIBLE button is still
                // animated.
                if (target.scrollToTopButton == null || target.scrollToTopButton.visibility == View.GONE) return

                target.scrollToTopButton.startAnimation(
                    AnimationUtils.loadAnimation(target.context, R.anim.fade_out_smooth)
                )
                target.scrollToTopButton.g()
            }

            21 ->
                (target as PelteVanActivity).let { activity ->
                    activity.binding.toTopLayout.btnToTop.g()
                }

            26 ->
                PostedTask.runPosted(target as PostedTask)

            25 -> {
                target as PendingRunnable
                // With no pending runnable this case does nothing. If run() throws, the field is
                // not cleared.
                val timerTask: Runnable = target.runnable ?: return

                timerTask.run()

                target.runnable = null
            }

            24 ->
                (target as n0).let { owner ->
                    val count = owner.b
                    val w = owner.f

                    // ON_PAUSE is sent only when b is zero, and c is set first. Because of that,
                    // the ON_STOP check below can pass in the same run.
                    if (count == 0) {
                        owner.c = true
                        w.c(C.ON_PAUSE)
                    }
                    // ON_STOP needs both a equal to zero and c set, so it never comes before the
                    // ON_PAUSE step above.
                    if (owner.a == 0 && owner.c) {
                        w.c(C.ON_STOP)
                        owner.d = true
                    }
                }

            28 ->
                FirebaseInstallations.d(target as FirebaseInstallations)

            2 -> {
                target as SearchActivity

                // toTopButton!! throws if the button is null.
                if (target.toTopButton!!.visibility == View.VISIBLE) {
                    try {
                        target.toTopButton!!.startAnimation(AnimationUtils.loadAnimation(target.context, R.anim.fade_out))
                    } catch (e: Exception) {}
                    target.toTopButton!!.g()
                }
            }

            7 ->
                (target as NewspaperArticleByTagActivity).let { a ->
                    if (a.scrollToTopButton.isShown) {
                        a.scrollToTopButton.g()
                    }
                }

            4 ->
                (target as AlvinorSettingApprovalMemberActivity).binding.btnToTop.g()

            14 ->
                (target as CarouselLayoutManager).c()

            1 ->
                (target as AlvinorCollectionActivity).let { a ->
                    if (a.binding.btnToTop.visibility == View.VISIBLE) {
                        try {
                            a.binding.btnToTop.startAnimation(AnimationUtils.loadAnimation(a.context, R.anim.fade_out))
                        } catch (e: Exception) {}
                        a.binding.btnToTop.g()
                    }
                }

            3 ->
                (target as AlvinorPrimeLibraryActivity).binding.btnToTop.g()

            18 ->
                (target as NewspaperOnlineArticleFragment).let { f ->
                    if (f.activity is NewspaperOnlineActivity) {
                        val onlineActivity = f.onlineActivity
                        if (onlineActivity.fab.isShown) {
                            onlineActivity.fab.g()
                        }
                    } else {
                        val parentFragment = f.parentOnlineFragment
                        if (parentFragment.fab.isShown) {
                            parentFragment.fab.g()
                        }
                    }
                }

            17 ->
                (target as NewspaperFragment).let { f ->
                    if (f.activity is NewspaperActivity) {
                        (f.requireActivity() as NewspaperActivity).let { a ->
                            if (a.toTopButton != null && a.toTopButton.isShown) {
                                a.toTopButton.g()
                            }
                        }
                    }
                }

            20 ->
                (target as ResourceHolder).let { holder ->
                    synchronized(holder.lock) {
                        holder.valid = false
                        holder.invalidator.invalidate()

                        holder.resource?.close()
                    }
                }

            19 ->
                (target as NewspaperSegmentArticleFragment).let { f ->
                    val parentFragment = f.parentArticleFragment

                    if (parentFragment.nsdFab.isShown) {
                        parentFragment.nsdFab.g()
                    }
                }

            6 ->
                (target as LibraryNewspaperArticleFragment).let { f ->
                    if (f.toTopButton.visibility == View.VISIBLE) {
                        try {
                            f.toTopButton.startAnimation(AnimationUtils.loadAnimation(f.activity, R.anim.fade_out))
                        } catch (e: Exception) {}
                        f.toTopButton.visibility = View.GONE
                    }
                }

            8 ->
                (target as NewspaperArticleSearchActivity).let { a ->
                    if (a.toTopButton.visibility == View.VISIBLE) {
                        try {
                            a.toTopButton.startAnimation(AnimationUtils.loadAnimation(a.context, R.anim.fade_out))
                        } catch (e: Exception) {}
                        a.toTopButton.g()
                    }
                }

            11 ->
                (target as NewspaperFocusActivity).let { a ->
                    if (a.toTopButton.visibility == View.VISIBLE) {
                        try {
                            a.toTopButton.startAnimation(AnimationUtils.loadAnimation(a.context, R.anim.fade_out))
                        } catch (e: Exception) {}
                        a.toTopButton.visibility = View.GONE
                    }
                }

            23 ->
                TextInputServiceAndroid.a(target as TextInputServiceAndroid)

            else ->
                (target as BookPublisherActivity).topButton?.g()
        }
    }
}
