/*
 * A single SingleObserver whose behaviour is picked by kind. Kind 0 registers the subscription
 * with the AppLoader's disposables and opens the returned app link in a fresh task, falling back
 * to proceedToMain otherwise. Kind 1 takes a library list, queues downloads of today's issues
 * according to the auto-download setting, and records when it ran. Any other kind bridges the
 * Single into a suspended coroutine: it resumes the coroutine with the value or the error, and
 * hands the subscription to a LambdaDispatcher that runs on cancellation.
 */
package app.main

import kotlinx.coroutines.CancellableContinuation
import android.content.Context
import android.content.Intent
import android.widget.Toast
import api.JsonParseException
import app.core3.AppUtils
import app.core3.DownloadQueue
import app.core3.FileCacheUtils
import app.prefs.PrefsHelper
import app.util2.Resource
import app.util2.ResourceStatus
import com.bravemex.android.AppLoader
import com.bravemex.android.revamp.model.AppLinkResponse
import com.bravemex.android.revamp.viewmodel.LambdaDispatcher
import com.bravemex.db.LibraryData
import util.DataUtils
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.UndeliverableException
import java.net.URISyntaxException
import java.util.Date
import logging.Logger

class ResultObserver(val activity: Any, val kind: Int) : SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        when(kind){
            0 -> {
                (activity as AppLoader).disposables.add(d)
            }
            1 -> {
            }
            else -> {
                // The cancellation handler is attached in onSubscribe, before any result can
                // arrive.
                @Suppress("UNCHECKED_CAST")
                (activity as CancellableContinuation<Any?>).invokeOnCancellation(LambdaDispatcher(d, 17) as (Throwable?) -> Unit)
            }
        }
    }

    override fun onSuccess(t: Any) {
        when(kind){
            0 -> {
                val resource = t as (Resource<*>)
                val loader = activity as AppLoader
                if(resource.status == ResourceStatus.SUCCESS) {
                    try {
                        // NEW_TASK together with CLEAR_TASK makes the linked screen the root of a
                        // new task, which removes the loader from the back stack.
                        loader.startActivity(Intent.parseUri((resource.data as AppLinkResponse).appLink, Intent.URI_ANDROID_APP_SCHEME)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    } catch (e: URISyntaxException) {
                        // A malformed link is reported to the user, who still continues to the
                        // main screen.
                        e.printStackTrace()
                        Toast.makeText(loader, e.message, Toast.LENGTH_LONG).show()
                        loader.proceedToMain()
                    }
                } else {
                    // Any status other than SUCCESS, including LOADING, goes straight to the main
                    // screen.
                    loader.proceedToMain()
                }
            }
            1 -> {
                val list = t as ArrayList<*>
                val iterator = DataUtils.filterList(list, "other", false, "", false).iterator()
                val context = activity as Context
                while (iterator.hasNext()) {
                    val issue = iterator.next() as LibraryData
                    // Only today's issues are handled; stop at the first older one
                    if (issue.day != "Hari ini") {
                        return
                    }
                    val file = FileCacheUtils.getPdfFile(issue)
                    // A cached PDF counts as complete only if it exists, is non-empty and its
                    // length equals pdf_size. For example, a 0-byte or partly written file falls
                    // through to the download decision.
                    if (file != null && file.exists() && file.length() > 0L && file.length() == issue.pdf_size.toLong()) {
                        // A complete file is only recorded in the database, and the loop moves on
                        // to the next issue.
                        issue.saveToDatabase()
                        continue
                    }
                    if (PrefsHelper.preferences == null) {
                        PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                    }
                    // Setting 0 only logs, 1 downloads on any connection, and 2 downloads only
                    // when not on mobile data. A missing setting defaults to 1, and any other
                    // value does nothing.
                    when(PrefsHelper.preferences!!.getInt("tag_config_auto_download", 1)){
                        0 -> {
                            Logger.d("%sdimatikan", "autodownload majalah ${issue.title}")
                        }
                        1 -> {
                            if(AppUtils.connected.get()) {
                                DownloadQueue.startDownload(issue, true, true)
                            }
                        }
                        2 -> {
                            if(AppUtils.connected.get() && !AppUtils.isMobileDataConnected) {
                                DownloadQueue.startDownload(issue, true, true)
                            }
                        }
                    }
                }
                // The timestamp is written only when the loop runs to the end; the early return on
                // an older issue skips it.
                val time = Date().time
                if (PrefsHelper.preferences == null) {
                    PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                }
                PrefsHelper.preferences!!.edit().putLong("tag_config_update_auto_download", time).apply()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (activity as CancellableContinuation<Any?>).resumeWith(Result.success(t))
            }
        }
    }

    override fun onError(e: Throwable) {
        when(kind){
            0 -> {
                val loader = activity as AppLoader
                Toast.makeText(loader, e.message, Toast.LENGTH_LONG).show()
                loader.proceedToMain()
            }
            1 -> {
                // Kind 1 only logs undeliverable and JSON parse errors; other errors have no
                // effect.
                if (e is UndeliverableException) {
                    Logger.logError(e.cause)
                }
                if (e is JsonParseException) {
                    Logger.logError(e)
                }
            }
            else -> {
                // The failure makes the coroutine throw e at its suspension point.
                @Suppress("UNCHECKED_CAST")
                (activity as CancellableContinuation<Any?>).resumeWith(Result.failure(e))
            }
        }
    }
}
