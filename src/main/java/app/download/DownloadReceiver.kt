/*
 * Routes download broadcasts to one of many handlers, chosen by the integer useCase fixed at
 * construction, and casts target to the screen, fragment, adapter or notification helper that
 * handler updates. Progress broadcasts carry id, type, progress, total, downloaded and is_preview
 * extras. Completion broadcasts carry success, lib_data, type, message and bc_body. Progress
 * handlers either switch between an indeterminate circle and a determinate bar with size text, or
 * update a LibraryData row in an adapter and refresh only that row; completion handlers may show a
 * dialog or open the reader, then post a DownloadPdfEvent on the default EventBus. The cast is
 * made on each broadcast, so a target of the wrong type for its useCase throws ClassCastException
 * when the first broadcast arrives.
 */
package app.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannedString
import android.text.TextUtils
import android.view.View
import app.base.BaseActivity as BaseActivityWithDownload
import app.binding.NewspaperReplicaDetailBinding
import app.core.Utils2
import app.core3.AppUtils
import app.core3.NotificationHelper
import app.library.BookAdapter
import app.library.LibraryZineAdapter
import app.library3.LibraryDownloadAdapter
import app.newspaper.listener.DismissDialogListener
import app.pdf.BundleExtractors
import app.alvinor.member.DialogClickHandler
import app.text.DataUtils
import app.ui.base.BaseActivity
import app.ui.base.DataDisplayTask
import app.util2.Resource
import androidx.core.app.NotificationCompat.BigTextStyle
import org.greenrobot.eventbus.EventBus
import com.bravemex.android.R
import com.bravemex.android.book.BookDetailActivity
import com.bravemex.android.event.DownloadPdfEvent
import com.bravemex.android.library.LibraryActivity
import com.bravemex.android.library.LibraryBookActivity
import com.bravemex.android.library.LibraryNewspaperActivity
import com.bravemex.android.library.LibraryZineActivity
import com.bravemex.android.newspaper.NewspaperDetailActivity
import com.bravemex.android.newspaper.NewspaperDetailNavActivity
import com.bravemex.android.newspaper.fragment.NewspaperDetailFragment
import com.bravemex.android.payment.PaymentBrowser
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionDetail
import com.bravemex.android.revamp.ui.edisi.newspaper.replica.NewspaperReplicaDetailFragment
import com.bravemex.android.revamp.ui.library.fragment.librarydownload.LibraryDownloadFragment
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionDetailActivity
import com.bravemex.android.revamp.ui.setting.purchase.PurchaseWaitingDetailActivity
import com.bravemex.android.zine.ZineArticleActivity
import com.bravemex.android.zine.ZineDetailActivity
import com.bravemex.db.LibraryData

/**
 * Shared download broadcast receiver: [useCase] selects which handler runs
 * and [target] is the screen, adapter or helper that handler updates.
 */
class DownloadReceiver(
    val target: Any?,
    val useCase: Int
) :
    BroadcastReceiver() {
    /**
     * Dispatches only on useCase; the intent's action is never inspected, so which broadcasts
     * arrive depends entirely on the filter this receiver was registered with. Most branches
     * dereference the intent with !!, so a null intent throws there; branch 16 returns instead,
     * and branches 9, 11 and 17 never read it.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when (useCase) {
            // Progress for the collection detail screen. Broadcasts are ignored until the view
            // model holds loaded detail data and the broadcast id matches that detail's edition.
            0 ->{
                val id: Long = intent!!.getLongExtra("id", 0L)
                val activity = target as AlvinorCollectionDetailActivity
                val data =
                    (activity.viewModel.perpustakaanCollectionDetail.value as Resource<PerpustakaanCollectionDetail?>?)
                // A Resource with no data (for example while loading or after an error) means
                // there is nothing to match the id against, so the broadcast is dropped.
                if (data?.data == null) return
                val resource =
                    activity.viewModel.perpustakaanCollectionDetail.value as Resource<PerpustakaanCollectionDetail?>?
                val detail: PerpustakaanCollectionDetail = resource?.data ?: return
                // The Long id is truncated to Int before comparing with editionId; for example id
                // 42 with editionId 42 continues, any other edition's download is ignored.
                if (id.toInt() != detail.editionId) return

                val progress: Int =
                    intent.getIntExtra("progress", 0)
                val byteTotal: Long =
                    intent.getLongExtra("total", 0L)
                val byteProgress: Long =
                    intent.getLongExtra("downloaded", 0L)
                val isPreview: Boolean =
                    intent.getBooleanExtra("is_preview", true)
                // A missing id defaults to 0; it reaches here only when editionId is also 0, and
                // is then dropped by this check.
                if (id > 0L) {
                    if (progress < 100) {
                        // Preview downloads show only the spinning circle. Full downloads show a
                        // determinate bar set to the percentage plus text from
                        // formatSizeWithTotal(total, downloaded).
                        if (isPreview) {
                            activity.binding.bdProgressCircle.setVisibility(View.VISIBLE)
                            activity.binding.bdProgress.setVisibility(View.GONE)
                            activity.binding.bdProgressText.setVisibility(View.GONE)
                        } else {
                            activity.binding.bdProgress.setIndeterminate(false)
                            activity.binding.bdProgressCircle.setVisibility(View.GONE)
                            activity.binding.bdProgress.setVisibility(View.VISIBLE)
                            activity.binding.bdProgress.setProgress(progress)
                            activity.binding.bdProgressText.setVisibility(View.VISIBLE)
                            activity.binding.bdProgressText.setText(
                                AppUtils.formatSizeWithTotal(
                                    byteTotal,
                                    byteProgress
                                )
                            )
                        }
                    } else {
                        // At progress 100 or above every progress view is hidden, including the
                        // holder that the in-progress path never touches.
                        activity.binding.bdProgressText.setVisibility(View.GONE)
                        activity.binding.bdProgress.setVisibility(View.GONE)
                        activity.binding.bdProgressCircle.setVisibility(View.GONE)
                        activity.binding.bdProgressHolder.setVisibility(View.GONE)
                    }
                }
            }
            // Completion handler for a generic screen: it acts only while the activity is resumed,
            // and needs a lib_data parcel plus one of the four publication types, otherwise
            // nothing is shown or posted.
            1 -> {
                val activity = target as BaseActivity
                if (!activity.isResumed) return  // don't show dialog if activity not showed
                val extras: Bundle? = intent!!.extras
                if (extras == null) return
                val success = extras.getBoolean("success")
                val libData =
                    extras.getParcelable<LibraryData?>("lib_data")
                val type = extras.getString("type")
                val msg = extras.getString("message")
                val body = extras.getString("bc_body")
                if (libData == null) return
                if (type == null) return
                if (type != "bc_yearbook" &&
                    type != "bc_book" &&
                    type != "bc_zine" &&
                    type != "bc_newspaper"
                ) return

                // A dialog or reader is offered only when the download succeeded and the item
                // reports itself complete; failures skip straight to the event below.
                if (success && libData.is_complete) {
                    // For a preview with no server message, DataDisplayTask is posted to the main
                    // looper with mode 0; with a message, the parsed text is shown first and
                    // DialogClickHandler(1, ...) handles the button.
                    if (libData.is_preview) {
                        if (body == null || body.isEmpty()) {
                            Handler(Looper.getMainLooper()).post(DataDisplayTask(activity, libData, 0))
                        } else {
                            AppUtils.showMessageDialogCancelable(
                                activity,
                                SpannedString.valueOf(DataUtils.parseMessage(body)),
                                activity.getString(R.string.okay),
                                DialogClickHandler(1, activity, libData), false
                            )
                        }
                    } else {
                        // A finished full download shows nothing unless the broadcast carried a
                        // message, in which case a cancelable dialog with
                        // DialogActionListener(activity, 24) is shown.
                        if (body != null && !body.isEmpty()) {
                            AppUtils.showMessageDialogCancelable(
                                activity,
                                SpannedString.valueOf(DataUtils.parseMessage(body)),
                                activity.getString(R.string.okay),
                                DialogActionListener(activity, 24), false
                            )
                        }
                    }
                }
                // The event is posted for successes and failures alike, once the type and lib_data
                // checks above have passed, so other subscribers learn the outcome even when no
                // dialog appears.
                val broadcastEvent: DownloadPdfEvent = DownloadPdfEvent()
                broadcastEvent.setData(libData)
                broadcastEvent.setType(type)
                broadcastEvent.setMessage(msg)
                broadcastEvent.setSuccess(success)
                EventBus
                    .getDefault()
                    .post(broadcastEvent)
                // Tells the activity whether the session now follows a preview or a full download,
                // after the event has been posted.
                activity.onSessionChanged(libData.is_preview)
            }
            // Library screen handler: a successful broadcast reloads only the tab matching its
            // type; bc_article and unknown types reload nothing, and a failure shows the message
            // as a toast.
            2 -> {
                val type = intent!!.getStringExtra("type")
                val success: Boolean = intent.getBooleanExtra("success", false)
                val msg = intent.getStringExtra("message")
                val activity = target as LibraryActivity
                if (success) {
                    when (type) {
                        "bc_book" -> {
                            if (activity.bookFragment != null) activity.bookFragment!!
                                .reloadBooks()
                        }

                        "bc_zine" -> {
                            if (activity.zineFragment != null) activity.zineFragment!!
                                .reloadZines()
                        }

                        "bc_article" -> {}

                        "bc_newspaper" -> {
                            if (activity.newspaperFragment != null) activity.newspaperFragment!!
                                .reloadNewspapers()
                        }
                    }
                } else {
                    AppUtils.showToastMessage(msg)
                }
                // Sync bookkeeping: outside a sync every broadcast clears synced; during a sync
                // each broadcast counts one step. For example, with syncing true and syncState 0,
                // the third broadcast makes syncState 3, which ends the sync and rebuilds the
                // tabs.
                if (!activity.syncing) {
                    activity.synced = false
                } else {
                    activity.syncState++
                }
                // Checked on every broadcast regardless of syncing, so a syncState already at 3
                // triggers setupTabs again.
                if (activity.syncState == 3) {
                    activity.synced = false
                    activity.syncing = false
                    activity.setupTabs()
                }
            }
            // Book library screen: reloads the list while resumed when the type is exactly "book",
            // a value distinct from the "bc_book" used by the other branches.
            3 -> {
                val type = intent!!.getStringExtra("type")
                val activity = target as LibraryBookActivity
                if (!activity.isResumed) return
                if (type == null) return
                if ("book" != type) return
                activity.loadBooks()
            }
            4 -> {
                val id: Long = intent!!.getLongExtra("id", 0L)
                val type = intent.getStringExtra("type")
                // A missing type, like an id of 0 or below (the default for a missing extra), is
                // ignored.
                if (id <= 0 || "bc_book" != type)
                    return

                val progress: Int = intent.getIntExtra("progress", 0)
                val byteTotal: Long = intent.getLongExtra("total", 0L)
                val byteProgress: Long =
                    intent.getLongExtra("downloaded", 0L)
                val adapter = target as BookAdapter
                // The book is located by id alone; the first item with that id is the one updated.
                val books = adapter.books
                var book: LibraryData? = null
                if (books != null) {
                    book = books.firstOrNull { it.id == id }
                }

                if (book != null) {
                    // The book stays marked as downloading until progress reaches 100, which marks
                    // it complete.
                    book.isDownloading = progress < 100
                    // Progress below 100 gives isDownloading true and is_complete false; 100 or
                    // more gives the reverse, so for example 40 shows a downloading row and 100
                    // shows a finished one.
                    book.is_complete = progress >= 100
                    book.progress = progress
                    book.progressText = AppUtils.formatSizeWithTotal(byteTotal, byteProgress)
                    val currentBookId = book.id
                    val currentBookInternalType = book.pubType

                    // The row position is searched again by both id and pubType, so the notified
                    // row is the first one whose id and publication type both match the updated
                    // book.
                    val position = adapter.books.indexOfFirst {
                        it.id == currentBookId && currentBookInternalType.equals(it.pubType)
                    }

                    // If no row matches, the item was still updated in place but no row is
                    // redrawn.
                    if (position > -1) {
                        adapter.books[position] = book
                        // Rebinds only the changed row, leaving the rest of the list and its
                        // scroll position untouched.
                        adapter.notifyItemChanged(position)
                    }
                }
            }
            // Newspaper library screen: reloads its data while resumed when the broadcast type is
            // bc_newspaper.
            5 -> {
                val type = intent!!.getStringExtra("type")
                val activity = target as LibraryNewspaperActivity
                if (!activity.isResumed) return
                if (type == null) return
                if ("bc_newspaper" != type) return
                activity.loadData()
            }
            // Zine library screen: reloads its data while resumed when the broadcast type is
            // bc_zine.
            6 -> {
                val type = intent!!.getStringExtra("type")
                val activity = target as LibraryZineActivity
                if (!activity.isResumed) return
                if (type == null) return
                if ("bc_zine" != type) return
                activity.loadData()
            }
            // Zine adapter progress: same flow as the book adapter branch, but the row is matched
            // by id only.
            7 -> {
                val id: Long = intent!!.getLongExtra("id", 0L)
                val type = intent.getStringExtra("type")
                if (id <= 0 || "bc_zine" != type)
                    return

                val progress: Int = intent.getIntExtra("progress", 0)
                val byteTotal: Long =
                    intent.getLongExtra("total", 0L)
                val byteProgress: Long =
                    intent.getLongExtra("downloaded", 0L)
                val adapter = target as LibraryZineAdapter
                var zine: LibraryData? = null
                val zines = adapter.items
                if (zines != null) {
                    // An empty list skips the search, leaving zine null so nothing is updated.
                    if (zines.size > 0) {
                        zine = zines.firstOrNull {
                            it.id == id
                        }
                    }
                }

                if (zine != null) {
                    zine.isDownloading = progress < 100
                    // Marked complete only when progress equals 100 exactly, whereas isDownloading
                    // covers every value below 100.
                    zine.is_complete = progress == 100
                    zine.progress = progress
                    zine.progressText = (AppUtils.formatSizeWithTotal(byteTotal, byteProgress))
                    val adapterList = adapter.items
                    if (adapterList != null) {
                        val zineID = zine.id
                        val index = adapterList.indexOfFirst { it.id == zineID }
                        // The index is looked up afresh in the adapter's list before writing back,
                        // and only that row is notified.
                        if (index > -1) {
                            adapter.items[index] = zine
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
            // Newspaper detail screen progress: acts only while resumed and after the holder, bar
            // and circle views exist.
            8 -> {
                val activity = target as NewspaperDetailActivity
                if (!activity.isResumed) return
                if (activity.progressHolder == null ||
                    activity.progressBar == null ||
                    activity.progressCircle == null
                ) return
                val id: Long = intent!!.getLongExtra("id", 0L)
                val progress: Int = intent.getIntExtra("progress", 0)
                val type = intent.getStringExtra("type")
                val byteTotal: Long =
                    intent.getLongExtra("total", 0L)
                val byteProgress: Long =
                    intent.getLongExtra("downloaded", 0L)
                val isPreview: Boolean =
                    intent.getBooleanExtra("is_preview", true)
                // Every bc_newspaper broadcast is applied here; the id is not compared with the
                // newspaper on screen, unlike the fragment handler in branch 10.
                if ("bc_newspaper" == type) {
                    // While a positive id is below 100 the holder is shown and downloading is set
                    // true; preview shows the circle, a full download shows the bar and size text.
                    if (id > 0L && progress < 100) {
                        activity.progressHolder.setVisibility(View.VISIBLE)
                        if (isPreview) {
                            activity.progressCircle.setVisibility(View.VISIBLE)
                        } else {
                            activity.progressBar.setVisibility(View.VISIBLE)
                            activity.progressBar.setProgress(progress)
                            activity.progressText.setText(
                                AppUtils.formatSizeWithTotal(
                                    byteTotal,
                                    byteProgress
                                )
                            )
                        }
                        activity.downloading.set(true)
                    } else {
                        activity.progressHolder.setVisibility(View.GONE)
                        activity.progressBar.setVisibility(View.GONE)
                        activity.progressCircle.setVisibility(View.GONE)
                        activity.downloading.set(false)
                        activity.reloadNewspaper()
                    }
                }
            }
            // Shows a fixed informational dialog on the purchase waiting screen; the broadcast's
            // extras are not read, and DismissDialogListener(1) handles the button.
            9 -> {
                val activity = target as PurchaseWaitingDetailActivity?
                AppUtils.showConfirmDialog(
                    activity!!,
                    null,
                    activity!!.getString(R.string.message_dialog_download_qris_dialog),
                    activity.getString(R.string.okay),
                    DismissDialogListener(1)
                )
            }
            // Fragment variant of the newspaper progress handler: the host activity must be
            // resumed, and the broadcast must match this fragment's newspaper id and type.
            10 -> {
                val fragment = target as NewspaperDetailFragment
                val activity10 = fragment.activity as NewspaperDetailNavActivity?
                if (!activity10!!.isResumed) return
                if (fragment.progressHolder == null ||
                    fragment.progressBar == null ||
                    fragment.progressCircle == null
                ) return

                val id: Long = intent!!.getLongExtra("id", 0L)
                val progress: Int = intent.getIntExtra("progress", 0)
                val type = intent.getStringExtra("type")
                val byteTotal: Long =
                    intent.getLongExtra("total", 0L)
                val byteProgress: Long =
                    intent.getLongExtra("downloaded", 0L)
                val isPreview: Boolean =
                    intent.getBooleanExtra("is_preview", true)

                if (fragment.newspaper.id == id && "bc_newspaper" == type) {
                    // Same show/hide split as branch 8, but each state also hides the views of the
                    // other and forces the bar to determinate mode, so switching between preview
                    // and full download leaves no stale view visible.
                    if (id > 0L && progress < 100) {
                        fragment.progressHolder.setVisibility(View.VISIBLE)
                        if (isPreview) {
                            fragment.progressCircle.setVisibility(View.VISIBLE)
                            fragment.progressBar.setVisibility(View.GONE)
                            fragment.progressText.setVisibility(View.GONE)
                        } else {
                            fragment.progressCircle.setVisibility(View.GONE)
                            fragment.progressBar.setVisibility(View.VISIBLE)
                            fragment.progressBar.setIndeterminate(false)
                            fragment.progressBar.setProgress(progress)
                            fragment.progressText.setVisibility(View.VISIBLE)
                            fragment.progressText.setText(
                                AppUtils.formatSizeWithTotal(
                                    byteTotal,
                                    byteProgress
                                )
                            )
                        }
                        // The downloading flag stays true until a completion broadcast for this
                        // newspaper arrives.
                        fragment.downloading.set(true)
                    } else {
                        fragment.progressHolder.setVisibility(View.GONE)
                        fragment.progressBar.setVisibility(View.GONE)
                        fragment.progressCircle.setVisibility(View.GONE)
                        fragment.downloading.set(false)
                        // Reload after completion so the fragment reflects the downloaded edition.
                        fragment.reloadNewspaper()
                    }
                }
            }
            // Same fixed dialog as branch 9 on the payment browser, closed through
            // DismissDialogListener(8).
            11 -> {
                val activity = target as PaymentBrowser?
                AppUtils.showConfirmDialog(
                    activity!!,
                    null,
                    activity!!.getString(R.string.message_dialog_download_qris_dialog),
                    activity.getString(R.string.okay),
                    DismissDialogListener(8)
                )
            }
            // Completion handler for activities built on the download base class; it runs only
            // while activityShowed is true and needs one of the four publication types.
            12 -> {
                val activity = target as BaseActivityWithDownload
                if (!activity.activityShowed) return
                val extras: Bundle? = intent!!.extras ?: return
                val success: Boolean = extras!!.getBoolean("success")
                // On API 33 and above lib_data is read through BundleExtractors; older versions
                // use the untyped getParcelable. A missing parcel leaves libData null, which here
                // does not stop the event from being posted.
                val libData: LibraryData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BundleExtractors.getLibraryData(
                        extras
                    ) as LibraryData?
                } else {
                    extras.getParcelable("lib_data")
                }
                val type = extras.getString("type")
                val msg = extras.getString("message")
                val body = extras.getString("bc_body")
                if (type == null) return
                if (type != "bc_yearbook" &&
                    type != "bc_book" &&
                    type != "bc_zine" &&
                    type != "bc_newspaper"
                ) return

                if (success && libData != null && libData.is_complete) {
                    // The reader is opened when the activity asked to open downloads or the item
                    // is a preview; a server message is shown first and DialogClickHandler(12,
                    // ...) continues from its button, otherwise the reader opens directly at page
                    // 0.
                    if (activity.openDownloadedPdf || libData.is_preview) {
                        if (body != null && !body.isEmpty()) {
                            AppUtils.showConfirmDialogCancelable(
                                activity,
                                null,
                                DataUtils.parseMessage(body),
                                activity.getString(R.string.okay),
                                DialogClickHandler(12, activity, libData), false
                            )
                        } else {
                            AppUtils.openPdfReader(activity, libData, 0, false)
                        }
                    } else {
                        // Other full downloads only show the message, if one was sent, with
                        // DismissDialogListener(13).
                        if (body != null && !body.isEmpty()) {
                            AppUtils.showConfirmDialogCancelable(
                                activity,
                                null,
                                DataUtils.parseMessage(body),
                                activity.getString(R.string.okay),
                                DismissDialogListener(13), false
                            )
                        }
                    }
                }
                val broadcastEvent: DownloadPdfEvent = DownloadPdfEvent()
                broadcastEvent.setData(libData)
                broadcastEvent.setType(type)
                broadcastEvent.setMessage(msg)
                broadcastEvent.setSuccess(success)
                EventBus
                    .getDefault()
                    .post(broadcastEvent)
                // On failure the partial file is deleted after the event has been posted, so
                // subscribers receive libData before deletion runs.
                if (!success && libData != null) {
                    libData.deleteDownloadedFile()
                }
            }
            // Book detail progress: applies only when a book is loaded and the broadcast id
            // matches it.
            13 -> {
                val id: Long = intent!!.getLongExtra("id", 0L)
                val activity = target as BookDetailActivity?
                if (activity!!.book == null) return
                if (id != activity.book!!.id) return
                val progress: Int = intent.getIntExtra("progress", 0)
                val byteTotal: Long = intent.getLongExtra("total", 0L)
                val byteProgress: Long =
                    intent.getLongExtra("downloaded", 0L)
                val isPreview: Boolean =
                    intent.getBooleanExtra("is_preview", true)
                // With a positive id the holder is shown and the bar capped at 100 before the
                // branches below decide which indicator appears.
                if (id > 0L) {
                    activity.progressHolder!!.setVisibility(View.VISIBLE)
                    activity.progressBar!!.setMax(100)
                    if (progress < 100) {
                        if (isPreview) {
                            activity.progressCircle!!.setVisibility(View.VISIBLE)
                            activity.progressBar!!.setVisibility(View.GONE)
                            activity.progressTextView!!.setVisibility(View.GONE)
                        } else {
                            activity.progressBar!!.setIndeterminate(false)
                            activity.progressCircle!!.setVisibility(View.GONE)
                            activity.progressBar!!.setVisibility(View.VISIBLE)
                            activity.progressTextView!!.setVisibility(View.VISIBLE)
                            activity.progressBar!!.setProgress(progress)
                            activity.progressTextView!!.setText(
                                AppUtils.formatSizeWithTotal(
                                    byteTotal,
                                    byteProgress
                                )
                            )
                        }
                    } else {
                        activity.progressBar!!.setVisibility(View.GONE)
                        activity.progressTextView!!.setVisibility(View.GONE)
                        activity.progressCircle!!.setVisibility(View.GONE)
                        activity.progressHolder!!.setVisibility(View.GONE)
                    }
                }
            }
            // Replica newspaper fragment progress: every bc_newspaper broadcast is applied without
            // comparing ids, and the fragment's binding is cast to the replica layout.
            14 -> {
                val id: Long = intent!!.getLongExtra("id", 0L)
                val progress: Int =
                    intent.getIntExtra("progress", 0)
                val type = intent.getStringExtra("type")
                val byteTotal: Long =
                    intent.getLongExtra("total", 0L)
                val byteProgress: Long =
                    intent.getLongExtra("downloaded", 0L)
                val isPreview: Boolean =
                    intent.getBooleanExtra("is_preview", true)
                if ("bc_newspaper" == type) {
                    val fragment = target as NewspaperReplicaDetailFragment
                    val binding = fragment.binding as NewspaperReplicaDetailBinding
                    if (id > 0L && progress < 100) {
                        binding.progressHolder.setVisibility(View.VISIBLE)
                        if (isPreview) {
                            binding.progressCircle.setVisibility(View.VISIBLE)
                        } else {
                            binding.progressBar.setVisibility(View.VISIBLE)
                            binding.progressBar.setProgress(progress)
                            binding.progressText.setText(
                                AppUtils.formatSizeWithTotal(
                                    byteTotal,
                                    byteProgress
                                )
                            )
                        }
                        // downloadStarted records that a download is running; the completion path
                        // clears it and reloads the detail.
                        fragment.downloadStarted = true
                    } else {
                        binding.progressHolder.setVisibility(View.GONE)
                        binding.progressBar.setVisibility(View.GONE)
                        binding.progressCircle.setVisibility(View.GONE)
                        fragment.downloadStarted = false
                        fragment.loadNewspaperDetail()
                    }
                }
            }
            // Zine article screen: while below 100 the edition button is replaced by a progress
            // indicator; at 100 the button returns and is refreshed for the finished edition.
            15 -> {
                val id: Long = intent!!.getLongExtra("id", 0L)
                val activity = target as ZineArticleActivity?
                if (activity!!.zine == null) return
                // No id > 0 check here, so a broadcast missing its id (default 0) matches only a
                // zine whose id is 0.
                if (id != activity.zine.id) return
                val progress: Int = intent.getIntExtra("progress", 0)
                if (progress < 100) {
                    activity.editionProgress.setVisibility(View.VISIBLE)
                    activity.editionButton.setVisibility(View.GONE)
                } else {
                    activity.editionProgress.setVisibility(View.GONE)
                    activity.editionButton.setVisibility(View.VISIBLE)
                    activity.updateEditionButton()
                }
            }
            // Zine detail progress: applies only when the loaded zine's id equals a positive
            // broadcast id, then uses the same show/hide scheme as the book detail branch.
            16 -> {
                if (intent == null) return
                val id: Long = intent.getLongExtra("id", 0L)
                val activity = target as ZineDetailActivity?
                val zine = activity!!.zine
                if (zine == null) return
                if (id != zine.id) return
                if (id <= 0L) return
                val progress: Int = intent.getIntExtra("progress", 0)
                val byteTotal: Long =
                    intent.getLongExtra("total", 0L)
                val byteProgress: Long =
                    intent.getLongExtra("downloaded", 0L)
                val isPreview: Boolean =
                    intent.getBooleanExtra("is_preview", true)
                activity.binding.relativeHolder1.visibility = View.VISIBLE
                // The bar is capped at 100 before any progress value is applied.
                activity.binding.progress1.max = 100
                if (progress < 100) {
                    if (isPreview) {
                        activity.binding.progress2.visibility = View.VISIBLE
                        activity.binding.progress1.visibility = View.GONE
                        activity.binding.text7.visibility = View.GONE
                    } else {
                        activity.binding.progress1.isIndeterminate = false
                        activity.binding.progress2.visibility = View.GONE
                        activity.binding.progress1.visibility = View.VISIBLE
                        activity.binding.progress1.progress = progress
                        activity.binding.text7.visibility = View.VISIBLE
                        activity.binding.text7.text = (AppUtils.formatSizeWithTotal(byteTotal, byteProgress))
                    }
                } else {
                    activity.binding.text7.visibility = View.GONE
                    activity.binding.progress1.visibility = View.GONE
                    activity.binding.progress2.visibility = View.GONE
                    activity.binding.relativeHolder1.visibility = View.GONE
                }
            }
            17 -> {
                // AppCompat's own night-mode receiver (a library internal the shrinker merged
                // here); AppCompat keeps it, so no app screen passes 17.
            }
            // Download list progress: accepts any of the four publication types, finds the item by
            // positive id and returns if the adapter does not hold it.
            18 -> {
                val id = intent!!.getLongExtra("id", 0)
                val type = intent.getStringExtra("type")
                if ("bc_newspaper" != type && "bc_zine" != type && "bc_book" != type && "bc_yearbook" != type) return
                if (id <= 0) return
                val adapter = target as LibraryDownloadAdapter
                val foundData = adapter.libraryDatas.firstOrNull {
                    it.id == id
                } ?: return
                val progress: Int = intent.getIntExtra("progress", 0)
                val total = intent.getLongExtra("total", 0L)
                val downloaded = intent.getLongExtra("downloaded", 0L)
                // Besides the flags and formatted text, raw byte counts are stored on the item so
                // the adapter can show them; for example total 2,000,000 and downloaded 500,000
                // are kept as is.
                foundData.isDownloading = progress < 100
                foundData.is_complete = progress >= 100
                foundData.progress = progress
                foundData.progressText = (AppUtils.formatSizeWithTotal(total, downloaded))
                foundData.byteTotal = total
                foundData.byteDlProgress = downloaded
                // The adapter's static helper refreshes the row for the updated item.
                LibraryDownloadAdapter.updateItem(adapter, foundData)
            }
            // Download list completion: for a successful, complete item the reader opens in the
            // fragment's activity at page 0; requireActivity throws if the fragment is detached.
            19 -> {
                val extras = intent!!.extras ?: return
                val success = extras.getBoolean("success")
                val libData: LibraryData? = extras.getParcelable("lib_data")
                val type = extras.getString("type")
                val msg = extras.getString("message")
                if (type == null) return
                if (type != "bc_yearbook" &&
                    type != "bc_book" &&
                    type != "bc_zine" &&
                    type != "bc_newspaper"
                ) return

                if (success && libData != null && libData.is_complete) {
                    val fragment = target as LibraryDownloadFragment
                    val activity = fragment.requireActivity()
                    AppUtils.openPdfReader(activity, libData, 0, false)
                }
                // As in branches 1 and 12, the event is posted whatever the outcome once the type
                // check passes.
                val broadcastEvent: DownloadPdfEvent = DownloadPdfEvent()
                broadcastEvent.setData(libData)
                broadcastEvent.setType(type)
                broadcastEvent.setMessage(msg)
                broadcastEvent.setSuccess(success)
                EventBus
                    .getDefault()
                    .post(broadcastEvent)
            }
            else -> {
                // Fallback for any other useCase: drives status bar notifications through the
                // helper, using id 1 for the running progress and id 2 for a summary of finished
                // editions.
                val service = target as NotificationHelper?
                val title = intent!!.getStringExtra("title")
                val id = intent.getLongExtra("id", 0)
                val progress = intent.getIntExtra("progress", 0)
                val type = intent.getStringExtra("type")
                val byteTotal = intent.getLongExtra("total", 0)
                val byteDownloaded = intent.getLongExtra("downloaded", 0)
                val isPreview = intent.getBooleanExtra("is_preview", true)
                // Only newspaper downloads with a non-empty title update notifications.
                if ("bc_newspaper" != type) return
                if (TextUtils.isEmpty(title)) return
                // summary holds the title of the download currently shown in notification 1; a
                // matching title is a progress update for it, a different title starts tracking a
                // new download.
                if (service!!.summary == title) {
                    service.builder!!.setContentTitle(title)
                    // Exactly 100 counts as finished; any other value updates the progress
                    // notification.
                    if (progress == 100) {
                        var isValidNotify = false
                        // If the summary notification (id 2) is no longer active, for example
                        // after the user dismissed it, the count and accumulated title list
                        // restart from zero.
                        for (sbn in service.notificationManager.activeNotifications) {
                            if (sbn.id == 2) {
                                isValidNotify = true
                            }
                        }
                        if (!isValidNotify) {
                            service.notificationId = 0
                            service.channelId = ""
                        }
                        // notificationId serves as the count of finished editions shown in the
                        // summary text; after a reset, the first completion shows 1.
                        service.notificationId++
                        val builder = service.builder2!!
                        builder.setContentText(service.notificationId.toString() + " edisi telah diunduh")
                        // channelId holds the accumulated list of finished titles, each followed
                        // by a newline; completing "A" then "B" gives "A\nB\n", shown in full
                        // through BigTextStyle.
                        service.channelId = Utils2.concatStrings(
                            Utils2.concatStrings(
                                service.channelId,
                                title
                            ), "\n"
                        )
                        val bigTextStyle = BigTextStyle()
                        bigTextStyle.bigText(service.channelId)
                        builder.setStyle(bigTextStyle)
                        service.notificationManager.notify(
                            2,
                            builder.build()
                        )
                        // clear the progress bar (max, progress, indeterminate)
                        val progressBuilder = service.builder!!
                        // The progress builder is reset to a finished state, but notification 1 is
                        // cancelled right after, so these values appear only if the builder is
                        // notified again.
                        progressBuilder.setProgress(0, 0, false)
                        service.builder!!.setContentText(context!!.getString(R.string.finish_download))
                        service.builder!!.setContentInfo("")
                        service.notificationManager.cancel(1)
                    } else {
                        // Determinate bar out of 100 with the percentage in the content text, e.g.
                        // progress 35 shows a bar at 35 and "Unduh 35%".
                        val progressBuilder = service.builder!!
                        progressBuilder.setProgress(100, progress, false)
                        service.builder!!.setContentText("Unduh $progress%")
                        service.notificationManager.notify(
                            1,
                            service.builder!!.build()
                        )
                    }
                } else {
                    // A new title becomes the tracked download; the null fallback cannot apply
                    // here because empty titles returned earlier.
                    service.builder!!.setContentTitle(title)
                    service.summary = title ?: ""
                    // indeterminate progress until the first progress value arrives
                    val progressBuilder = service.builder!!
                    // A first broadcast at 0 shows an indeterminate bar; a download first seen
                    // mid-way shows its actual percentage.
                    if (progress == 0) {
                        progressBuilder.setProgress(0, 0, true)
                    } else {
                        progressBuilder.setProgress(100, progress, false)
                    }
                    // Clears text left from the previous download before notification 1 is posted
                    // for the new title.
                    service.builder!!.setContentText(null)
                    service.notificationManager.notify(1, service.builder!!.build())
                }
            }
        }
    }
}
