/*
 * Dispatches one deferred action on run(), chosen by the integer kind. Each kind casts target and
 * payload to the types it expects, so a caller must pair each kind with matching objects or run()
 * fails with ClassCastException. Most kinds hand off in one line to a job service, a fragment, a
 * font callback, a dialog or a serial task queue. Kind 14 is the largest path: it turns a push
 * message map into a library lookup, an optional automatic download and a notification whose tap
 * intent depends on the message's action. Any unlisted kind is treated as a fragment strict-mode
 * violation and rethrown.
 */
package app.callbacks

import android.content.Intent
import android.graphics.Typeface
import android.util.Log
import com.bravemex.android.AppLoader
import com.bravemex.android.MyApplication
import com.bravemex.android.R
import com.bravemex.android.book.BookDetailActivity
import com.bravemex.android.newspaper.NewspaperActivity
import com.bravemex.android.newspaper.NewspaperDetailNavActivity
import com.bravemex.android.revamp.ui.edisi.book.BookActivity
import com.bravemex.android.revamp.ui.notification.NotificationActivity
import com.bravemex.android.zine.ZineActivity
import com.bravemex.android.zine.ZineDetailActivity
import com.bravemex.db.LibraryData
import com.bravemex.db.MyDatabase
import com.bravemex.net.ApiTask
import com.bravemex.service.NotificationService
import com.bravemex.util.MyConfig
import app.download.DialogActionListener
import logging.Logger as AppLogger
import app.navigation.ActivityIntents
import app.notification.NotificationIntentBuilder
import app.queue.TaskQueue
import app.download3.NoOpApiTaskCallback
import app.core3.DownloadUtils as DatabaseHolder
import app.core3.AppUtils
import app.util.Downloader
import app.voucher.VoucherApiCallback
import app.voucher.model.VoucherResponse
import java.util.ArrayDeque
import java.util.Date

/**
 * Runs one of several actions, selected by [kind], on [target] with [payload].
 * The lifecycle, window, date-picker, Crashlytics and serial-executor runnables the shrinker had
 * merged in here stay in their libraries.
 */
class ActionRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // Reports the job for these parameters as finished with needsReschedule false, so the
            // scheduler does not retry it.
            0 -> (target as com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService)
                .jobFinished(payload as android.app.job.JobParameters, false)
            // Wraps the voucher under the "data" key and shows the confirm sheet on the hosting
            // activity's fragment manager with tag "Voucher"; requireActivity() throws if the
            // fragment is detached.
            1 -> com.bravemex.android.newspaper.fragment.VoucherConfirmBottomSheetFragment().apply {
                arguments = android.os.Bundle().apply {
                    putParcelable("data", payload as VoucherResponse)
                }
            }.show((target as com.bravemex.android.revamp.ui.setting.voucher.AddVoucherFragment).requireActivity().supportFragmentManager, "Voucher")
            2 -> (target as androidx.core.content.res.ResourcesCompat.FontCallback).onFontRetrieved(payload as Typeface)
            10 -> {
                val callback = target as VoucherApiCallback
                val fragment = callback.fragment
                val context = fragment.requireContext()
                val label = fragment.getString(R.string.download_now)
                val listener = DialogActionListener(callback, 22)
                // The payload string is the dialog message and there is no title; the positive
                // button uses the download_now text, and the listener gets the originating
                // callback together with the code 22.
                AppUtils.showConfirmDialogCancelable(context, null, payload as String, label, listener, false)
            }
            12 -> {
                val runnable = payload as Runnable
                val queue = target as TaskQueue
                // The finally block calls scheduleNext() even when the task throws, so the queue
                // keeps draining while the exception still propagates out of run().
                try {
                    runnable.run()
                } finally {
                    queue.scheduleNext()
                }
            }
            13 -> {
                // Posts the token as a form field to the firebase-token endpoint; the no-op
                // callback means the response and any error are ignored.
                val task = ApiTask(NoOpApiTaskCallback(), "firebase-token")
                task.setPost("firebase_token=" + (payload as String))
                task.execute(MyConfig.BASE_API_URL + "/firebase-token")
            }
            14 -> {
                AppLogger.debug("showing notification...")
                val data = target as Map<*, *>
                // Every key and value of the message is logged before anything else happens.
                for (entry in data.entries) {
                    val key = entry.key as String?
                    val value = entry.value as String?
                    AppLogger.debug("key:$key val:$value")
                }
                // A message without a notif_title key produces no lookup, no download and no
                // notification.
                if (data.containsKey("notif_title")) {
                    val title = data["notif_title"] as String?
                    val body = data["notif_body"] as String?
                    val imageUrl = data["notif_image_url"] as String?
                    val action = data["notif_act"] as String?
                    val productTypeValue = data["product_type"] as String?
                    val productIdValue = data["product_id"] as String?
                    val productType = productTypeValue?.toLong() ?: 0L
                    // Missing product fields default to 0, which skips the database lookup below;
                    // a non-numeric value makes toLong() throw out of run().
                    val productId = productIdValue?.toLong() ?: 0L
                    val autoDownload = data["autodl"] as String?
                    val channelId = data["id_channel"] as String? ?: data["channel_id"] as String? ?: "channel"
                    // Automatic download needs autodl to be exactly "1"; the channel above falls
                    // back from id_channel to channel_id and then to "channel".
                    val shouldDownload = autoDownload != null && autoDownload == "1"

                    // product types: below 4 zine, 4 book, 7 newspaper
                    var item: LibraryData? = null
                    // Only a positive type and id reach the database, and only when getDb()
                    // returns one.
                    if (productType > 0L && productId > 0L) {
                        val db: MyDatabase? = DatabaseHolder.getDb()
                        if (db != null) {
                            // Types 1–3 map to zines, 4 to books and 7 to newspapers; for example
                            // type "7" with id "120" calls getNewspaper(120, false), while types
                            // 5, 6 or above 7 leave item null.
                            item = when {
                                productType < 4L -> db.getZine(productId, false)
                                productType == 4L -> db.getBook(productId, false)
                                productType == 7L -> db.getNewspaper(productId, false)
                                else -> null
                            }
                        }
                    }
                    // The download starts whether or not a tap target is built for the
                    // notification later.
                    if (item != null && shouldDownload) {
                        // The Downloader's context is set from the application instance before
                        // each download.
                        Downloader.setContext(MyApplication.getInstance()!!.applicationContext)
                        Downloader.download(item, false, false)
                    }

                    if (action != null) {
                        // The payload is cast to the service only when an action is present, so
                        // messages without notif_act never touch it.
                        val service = payload as NotificationService
                        val builder = NotificationIntentBuilder(service.applicationContext)
                        // The AppLoader intent is appended straight to the builder's list, ahead
                        // of every action-specific intent.
                        builder.intents.add(Intent(service.applicationContext, AppLoader::class.java))
                        when (action) {
                            "fav_ns" -> builder.addIntent(Intent(service.applicationContext, NewspaperActivity::class.java))
                            "library" -> builder.addIntent(ActivityIntents.libraryIntent(service.applicationContext))
                            "notification" -> {
                                val intent = Intent(service.applicationContext, NotificationActivity::class.java)
                                intent.putExtra("type", channelId)
                                builder.addIntent(intent)
                            }
                            "fav_zine" -> {
                                builder.addIntent(Intent(service.applicationContext, ZineActivity::class.java))
                                // A zine detail screen is added only for types 1–3 with a positive
                                // id; otherwise the intents stop at the zine list.
                                if (productType in 1L until 4L && productId > 0L) {
                                    val intent = Intent(service.applicationContext, ZineDetailActivity::class.java)
                                    intent.putExtra("extra_zine_id", productId)
                                    builder.addIntent(intent)
                                }
                            }
                            "workflow_book" -> {
                                builder.addIntent(Intent(service.applicationContext, BookActivity::class.java))
                                // For example product_type 4 and product_id 55 add
                                // BookDetailActivity with book_id 55 after BookActivity, while
                                // product_type 7 leaves only BookActivity.
                                if (productType == 4L && productId > 0L) {
                                    val intent = Intent(service.applicationContext, BookDetailActivity::class.java)
                                    intent.putExtra("book_id", productId)
                                    builder.addIntent(intent)
                                }
                            }
                            "workflow_zine" -> {
                                // Builds the same intents as fav_zine.
                                builder.addIntent(Intent(service.applicationContext, ZineActivity::class.java))
                                if (productType in 1L until 4L && productId > 0L) {
                                    val intent = Intent(service.applicationContext, ZineDetailActivity::class.java)
                                    intent.putExtra("extra_zine_id", productId)
                                    builder.addIntent(intent)
                                }
                            }
                            "workflow_ns" -> {
                                builder.addIntent(Intent(service.applicationContext, NewspaperActivity::class.java))
                                // The newspaper detail screen is added only for type 7 with a
                                // positive id.
                                if (productType == 7L && productId > 0L) {
                                    val intent = Intent(service.applicationContext, NewspaperDetailNavActivity::class.java)
                                    intent.putExtra("nsd_extra_ns_id", productId)
                                    builder.addIntent(intent)
                                }
                            }
                            else -> {
                                // unknown action: show without a target
                                NotificationService.helper.showNotification(title, body, imageUrl, null, channelId)
                                // Returning here keeps the shared showNotification call below from
                                // running a second time for the same message.
                                return
                            }
                        }
                        // The pending intent built from all collected intents becomes the
                        // notification's tap action.
                        NotificationService.helper.showNotification(title, body, imageUrl, builder.buildPendingIntent(), channelId)
                    } else {
                        // Without notif_act the notification has no tap target.
                        NotificationService.helper.showNotification(title, body, imageUrl, null, channelId)
                    }
                }
            }
            else -> {
                // Every kind not listed above, such as 3 or 11, lands here, so it must carry a
                // strict-mode violation as payload and a fragment name as target.
                val violation = payload as androidx.fragment.app.strictmode.Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (target as String), violation)
                // Rethrowing after logging makes the violation fatal on whichever thread runs
                // this.
                throw violation
            }
        }
    }
}
