/*
 * Turns one-argument callbacks from MainActivity into actions on that activity, with the fixed
 * action code choosing what the argument means and what happens to it. Action 0 decides from a
 * stored timestamp whether to start the in-app review flow. Actions 4–7 and 10 pass loaded
 * Resource results to MainActivity's static handlers, and 8 and 9 handle voucher check and claim
 * results themselves. The other actions open list or detail screens. The argument's runtime type
 * must match the action: each branch casts p1 directly, so a mismatch throws ClassCastException.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.bravemex.android.revamp.entity.Newspaper
import com.bravemex.android.revamp.entity.book.Book
import com.bravemex.android.revamp.ui.home.MainActivity
import app.callbacks.MultiCallback
import app.core3.AppUtils
import app.data.DataUtils
import app.download.DialogActionListener
import app.io.IoUtils
import logging.Logger
import app.newspaper.listener.DismissDialogListener
import app.prefs.PrefsHelper
import app.util2.Resource
import app.util2.ResourceStatus
import app.voucher.model.VoucherClaimedResponse
import app.voucher.model.VoucherResponse
import kotlin.reflect.KClass

// MainActivity callbacks, selected by action
class MainActivityCallback(
  private val activity: com.bravemex.android.revamp.ui.home.MainActivity,
  private val action: Int,
) : Function1<Any?, Unit> {
  /**
   * The else branch covers every code except 0–16 and, like actions 3 and 17, opens the zine list,
   * so it also expects a View argument.
   */
  override fun invoke(p1: Any?) {
    when (this.action) {
      0 -> {
          // Action 0 receives the minimum number of days that must pass between review prompts.
          var lastDayToAskAReview: Int = (p1 as Int)
          var sp: android.content.SharedPreferences = PrefsHelper.getSharedPrefs(activity)
          // When nothing has been stored yet, the default 0 makes the gap the whole time since the
          // epoch, so the first check always passes.
          var lastTime: Long = sp.getLong("schedule_starting_time_review", 0)
          var now: java.util.Date = java.util.Date()
          var nowTime: Long = now.time
          // Integer division truncates to whole days: a gap of 1.9 days (164,160,000 ms) gives 1.
          var diffDay: Long = (nowTime-lastTime)/(24*60*60*1000)
          Logger.instance.debug("review on days " + diffDay + " to " + lastDayToAskAReview)
          // With a threshold of 3, a gap of 2 days does nothing, and a gap of 3 or more starts the
          // request and resets the timestamp.
          if (diffDay>=lastDayToAskAReview) {
            val manager: ReviewManager = ReviewManagerFactory.create(activity)
            val request: Task<ReviewInfo> = manager.requestReviewFlow()
            // requestReviewFlow is asynchronous, so its completion is handed to MultiCallback
            // along with the manager and activity.
            request.addOnCompleteListener(MultiCallback(9, manager, activity))
            sp = PrefsHelper.getSharedPrefs(activity)
            // The timestamp is saved as soon as the request is sent, not when the review ends, so
            // the next prompt waits a full threshold whatever the outcome.
            sp.edit().putLong("schedule_starting_time_review", nowTime).apply()
          }
          return
      }
      1 -> {
          var it: android.view.View = (p1 as android.view.View)
          var calendar: java.util.Calendar? = null
          // Actions 1 and 15 are the same: the clicked View is ignored and the newspaper list
          // opens with a null calendar.
          activity.openNewspaperActivity(calendar)
          return
      }
      2 -> {
          var it: android.view.View = (p1 as android.view.View)
          var calendar: java.util.Calendar? = null
          // Actions 2 and 16 open the book list the same way.
          activity.openBookActivity(calendar)
          return
      }
      3 -> {
          var it: android.view.View = (p1 as android.view.View)
          var calendar: java.util.Calendar? = null
          activity.openZineActivity(calendar)
          return
      }
      4 -> {
          // Actions 4–7 only cast the Resource and leave all status handling to MainActivity's
          // matching static handler.
          MainActivity.onBannerResult(activity, (p1 as Resource<Nothing>))
          return
      }
      5 -> {
          MainActivity.onNewspaperResult(activity, (p1 as Resource<Nothing>))
          return
      }
      6 -> {
          MainActivity.onBookResult(activity, (p1 as Resource<Nothing>))
          return
      }
      7 -> {
          MainActivity.onZineResult(activity, (p1 as Resource<Nothing>))
          return
      }
      8 -> {
          var resource: Resource<*> = (p1 as Resource<*>)
          // 0 and 8 are View.VISIBLE and View.GONE, so the loader shows only while LOADING and is
          // hidden on SUCCESS or ERROR.
          activity.binding.lottieLoader.visibility = if (resource.status == ResourceStatus.LOADING) 0 else 8
          if (resource.status == ResourceStatus.SUCCESS) {
            var resp: VoucherResponse? = resource.data as VoucherResponse?
            var intent: Intent
            // Library vouchers go to the join input screen with the voucher data and code. Any
            // other non-null response gets the confirm bottom sheet.
            if (resp != null && resp.isLibrary()) {
              intent = Intent(activity, com.bravemex.android.revamp.ui.alvinor.join.JoinAlvinorInputActivity::class.java)
              intent.putExtra("data", resp.dataVoucher)
              intent.putExtra("code", resp.code)
              AppUtils.startActivityWithFade(activity, intent)
            } else {
              // A SUCCESS with null data fails both checks and shows nothing beyond hiding the
              // loader.
              var resp: VoucherResponse? = resource.data as VoucherResponse?
              if (resp != null) {
                var fm: androidx.fragment.app.FragmentManager = activity.getSupportFragmentManager()
                var dialog: com.bravemex.android.newspaper.fragment.VoucherConfirmBottomSheetFragment = com.bravemex.android.newspaper.fragment.VoucherConfirmBottomSheetFragment()
                var args: Bundle = android.os.Bundle()
                // The whole response travels as a Parcelable under the "data" key, which
                // putParcelable requires VoucherResponse to be.
                args.putParcelable("data", resp)
                dialog.setArguments(args)
                dialog.show(fm, "Voucher")
              }
            }
          } else {
            // Any status other than SUCCESS or ERROR only changes the loader.
            if (resource.status == ResourceStatus.ERROR) {
              var context: Context = activity.context
              var title: String? = null
              // The response body wins over the Resource message, and if both are null, null goes
              // to DataUtils.toDisplayText.
              var resp: VoucherResponse? = resource.data as VoucherResponse?
              var body: String? = resp?.body ?: resource.message
              AppUtils.showConfirmDialog(context, title, DataUtils.toDisplayText(body), activity.getString(com.bravemex.android.R.string.okay),  DismissDialogListener(19))
            }
          }
          return
      }
      9 -> {
          var resource: Resource<*> = (p1 as Resource<*>)
          // Action 9 handles claim results with the same loader and status rules as action 8.
          activity.binding.lottieLoader.visibility = if (resource.status == ResourceStatus.LOADING) 0 else 8
          if (resource.status == ResourceStatus.SUCCESS) {
            var resp: VoucherClaimedResponse? = resource.data as VoucherClaimedResponse?
            if (resp != null) {
              // Fullscreen claims open a screen with the full response under "data". Other claims
              // show a dialog with the response's title and body as given, not passed through
              // DataUtils.toDisplayText.
              if (resp.isFullscreen()) {
                var intent: Intent = IoUtils.configureIntent(Intent(activity, com.bravemex.android.newspaper.fragment.VoucherClaimFullScreenFragment::class.java))
                intent.putExtra("data", resp)
                AppUtils.startActivityWithFade(activity, intent)
              } else {
                AppUtils.showConfirmDialogCancelable(activity.context, resp.title, resp.body, activity.getString(com.bravemex.android.R.string.download_now),  DialogActionListener(activity, 23), false)
              }
            }
          } else {
            if (resource.status == ResourceStatus.ERROR) {
              var context: Context = activity.context
              var title: String? = null
              // Error text is chosen as in action 8: the claimed response's body first, then the
              // Resource message.
              var resp: VoucherClaimedResponse? = resource.data as VoucherClaimedResponse?
              var body: String? = resp?.body ?: resource.message
              AppUtils.showConfirmDialogCancelable(context, title, DataUtils.toDisplayText(body), activity.getString(com.bravemex.android.R.string.okay),  DismissDialogListener(18), false)
            }
          }
          return
      }
      10 -> {
          // Action 10 only casts and forwards the notification count result.
          MainActivity.onNotificationCountResult(activity, (p1 as Resource<Nothing>))
          return
      }
      11 -> {
          var item: Newspaper = (p1 as Newspaper)
          var cls: KClass<*>
          // Replica editions open the replica detail screen, and every other newspaper opens the
          // navigation detail screen.
          if (item.isReplica==true) {
            cls = com.bravemex.android.revamp.ui.edisi.newspaper.replica.NewspaperReplicaDetailActivity::class
          } else {
            cls = com.bravemex.android.newspaper.NewspaperDetailNavActivity::class
          }
          var intent: Intent = Intent(activity, cls.java)
          // Each detail screen expects the result of move() under its own extra key:
          // "nsd_extra_ns" here, "extra_zine_model" for zines, "book" for books.
          intent.putExtra("nsd_extra_ns", item.move())
          activity.startActivity(intent)
          return
      }
      12 -> {
          var pos: Int = (p1 as Int)
          // Both lists get the same position, and the ?. call skips a list that is null.
          activity.binding.content.listPrimary?.k0(pos)
          activity.binding.content.listSecondary?.k0(pos)
          return
      }
      13 -> {
          var item: com.bravemex.android.revamp.entity.Zine = (p1 as com.bravemex.android.revamp.entity.Zine)
          var intent: Intent = Intent(activity, com.bravemex.android.zine.ZineDetailActivity::class.java)
          intent.putExtra("extra_zine_model", item.move())
          activity.startActivity(intent)
          return
      }
      14 -> {
          var item: Book = (p1 as Book)
          var intent: Intent = Intent(activity, com.bravemex.android.book.BookDetailActivity::class.java)
          intent.putExtra("book", item.move())
          activity.startActivity(intent)
          return
      }
      15 -> {
          var it: android.view.View = (p1 as android.view.View)
          var calendar: java.util.Calendar? = null
          activity.openNewspaperActivity(calendar)
          return
      }
      16 -> {
          var it: android.view.View = (p1 as android.view.View)
          var calendar: java.util.Calendar? = null
          activity.openBookActivity(calendar)
          return
      }
      else -> {
          var it: android.view.View = (p1 as android.view.View)
          var calendar: java.util.Calendar? = null
          activity.openZineActivity(calendar)
          return
      }
    }
  }
}
