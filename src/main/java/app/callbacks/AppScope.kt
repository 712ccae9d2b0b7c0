package app.callbacks

import actions.ViewClickAction
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Environment
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.T1_2
import androidx.viewpager.widget.ViewPager
import app.newspaper.listener.EditorialAddBookmarkListener
import app.newspaper.listener.EditorialRemoveBookmarkListener
import builders.ClientMetricsBuilder
import com.bravemex.android.R
import com.bravemex.android.SearchActivity
import com.bravemex.android.book.fragment.BookFavFragment
import com.bravemex.android.common.LeftMenuFragment
import com.bravemex.android.library.LibraryActivity
import com.bravemex.android.library.LibraryBookFragment
import com.bravemex.android.library.LibraryNewspaperFragment
import com.bravemex.android.library.LibraryZineFragment
import com.bravemex.android.newspaper.NewspaperArticleSearchActivity
import com.bravemex.android.newspaper.NewspaperDaftarIsiActivity
import com.bravemex.android.newspaper.NewspaperDetailActivity
import com.bravemex.android.newspaper.NewspaperEditorialActivity
import com.bravemex.android.newspaper.NewspaperFocusActivity
import com.bravemex.android.newspaper.NewspaperOnlineActivity
import com.bravemex.android.newspaper.fragment.NewspaperArticleFragment
import com.bravemex.android.revamp.entity.alvinor.AlvinorCollectionOptionValue
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.ui.account.VerifyEmailActivity
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionDetailActivity
import com.bravemex.android.revamp.ui.alvinor.AlvinorFragment
import com.bravemex.android.revamp.ui.alvinor.bottomsheet.AddUpdateGroupBottomSheet
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingBorrowingTimeActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingGroupActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingListActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingPublicationAllocationActivity
import com.bravemex.android.revamp.ui.alvinor.setting.AlvinorSettingTransactionInVoiceActivity
import com.bravemex.android.revamp.ui.alvinor.setting.perpusmemberstatus.AlvinorMemberStatusActivity
import com.bravemex.android.revamp.ui.setting.profileedit.ProfileSettingActivity
import com.bravemex.android.revamp.viewmodel.AlvinorSettingPublicationAllocationEvent
import com.bravemex.android.revamp.viewmodel.PerpustakaanDetailViewModel
import com.bravemex.android.revamp.viewmodel.PerpustakaanItemEvent
import com.bravemex.model.newspaper.Segment
import com.bravemex.net.ApiConsumer
import com.bravemex.net.ApiTask
import com.bravemex.util.MyConfig
import files.FileUtil
import functions.TripleMapper
import io.reactivex.functions.Function3
import java.io.File
import app.ui.base.PositionListener
import login.LoginNavigation
import app.core3.LoginResultListener
import metrics.ClientMetrics
import metrics.DropReason
import app.location.view.ProfileMerge
import persistence.CursorFunction
import app.adapter.EventStore
import priority.PriorityMapping
import app.swiperefresh.SwipeRefreshCallback
import activity.result.ActivityResult
import activity.result.ActivityResultCallback
import snackbar.MessageBar
import synchronization.ExecutableCallback
import tabs.ItemBinder
import tabs.ListItemView
import transport.TransportContext

// Shared callback object; what each callback does depends on [kind].
class AppScope(
    val target: Any,
    val kind: Int
) :
    ExecutableCallback<Any?>,
    CursorFunction<Any?, Any?>,
    ItemBinder, // to bind item's data by position
    T1_2, // menu item click
    SwipeRefreshCallback,
    LoginResultListener,
    ActivityResultCallback<Any?>,
    Function3<Any, Any, Any, ProfileMerge>,
    PositionListener
{

    // Kinds 0, 1 and 2 have their own branches, and every other kind falls through to the
    // pending-work branch. Kind 4 is used only through apply on a cursor.
    override fun execute(): Any? {
        when (kind) {
            0 -> {
                val uploader = target as EventUploader
                val eventStoreObj = (uploader.eventStore) as EventStore
                val eventStore = eventStoreObj

                val db = eventStore.getDb()

                // Emptying the dropped-event table and stamping the upload time share one
                // transaction, so both take effect or neither does.
                db.beginTransaction()
                try {
                    val queryString = "DELETE FROM log_event_dropped"
                    val sqLiteStatement = db.compileStatement(queryString)
                    sqLiteStatement.execute()

                    val clock = eventStore.clock

                    // The stamp is the clock's reading at the moment the dropped counts are
                    // cleared, so later drops are measured from that point.
                    val queryString2 = "UPDATE global_log_event_state SET last_metrics_upload_ms=" + clock.getTime()
                    val sqLiteStatement2 = db.compileStatement(queryString2)
                    sqLiteStatement2.execute()

                    db.setTransactionSuccessful()
                }
                finally {
                    db.endTransaction()
                }

                return null
            }

            1 -> {
                val eventStore = target as EventStore
                val defaultMetrics = ClientMetrics.DEFAULT
                val metricsBuilder = ClientMetricsBuilder(8)
                val droppedEvents = HashMap<Any?, Any?>()
                val db = eventStore.getDb()

                // The transaction is marked successful only after the metrics load returns. The
                // cursor is closed before the transaction ends, even when loading throws.
                db.beginTransaction()
                val metrics = try {
                    val cursor = db.rawQuery(
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOfNulls<String>(0)
                    )
                    val loaded = try {
                        EventStore.buildClientMetrics(eventStore, droppedEvents, metricsBuilder, cursor)
                    } finally {
                        cursor.close()
                    }
                    db.setTransactionSuccessful()
                    loaded
                }
                finally {
                    db.endTransaction()
                }
                return metrics
            }

            2 -> {
                val eventStore = target as EventStore
                // The cutoff is the current clock time minus the clean-up age. For example, now =
                // 1,000,000 ms and age = 600,000 ms gives a cutoff of 400,000, so only events
                // stamped before 400,000 ms are counted and removed.
                val cutoff = eventStore.clock.getTime() - eventStore.config.getEventCleanUpAge()
                val db = eventStore.getDb()

                db.beginTransaction()
                val deleted = try {
                    val args = arrayOf(cutoff.toString())
                    // The per-transport counts are recorded as dropped before the delete, inside
                    // the same transaction. After the delete, the same query would find no rows to
                    // report.
                    EventStore.withCursor(
                        db.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        AppScope(eventStore, 4)
                    )
                    // This uses the same cutoff argument and the same predicate as the count
                    // query, so the deleted rows are the ones just counted. The returned value is
                    // the number of rows deleted.
                    val count = db.delete("events", "timestamp_ms < ?", args)
                    db.setTransactionSuccessful()
                    count
                }
                finally {
                    db.endTransaction()
                }
                return deleted
            }

            else -> {
                val pendingWork = target as PendingWorkScheduler

                val eventStore = pendingWork.eventStore as EventStore

                val db = eventStore.getDb()

                db.beginTransaction()
                val result = try {
                    val sQLiteBindings = arrayOfNulls<String>(0)
                    // The join keeps only transport contexts that still have at least one event,
                    // and distinct removes one context repeated across many events.
                    val queryString = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id"
                    val cursor = db.rawQuery(queryString, sQLiteBindings)
                    val contexts = try {
                        val list = arrayListOf<TransportContext>()
                        while (cursor.moveToNext()) {
                            val builder = TransportContext.builder()
                            builder.setBackendName(cursor.getString(1))
                            // Priority is stored as an integer and is mapped back to a priority
                            // value here.
                            builder.priority = PriorityMapping.fromValue(cursor.getInt(2))
                            val extras = cursor.getString(3)
                            // Extras are stored as Base64 text, and flag 0 is Base64.DEFAULT. A
                            // null column stays null and is not decoded.
                            builder.extras = if (extras == null) null else Base64.decode(extras, 0)
                            list.add(builder.build())
                        }
                        list
                    } finally {
                        cursor.close()
                    }

                    db.setTransactionSuccessful()
                    contexts
                }
                finally {
                    db.endTransaction()
                }

                // Scheduling runs after the transaction has ended, so the database transaction is
                // never held open across schedule calls. Each context found is scheduled once.
                result.forEach {
                    (pendingWork.scheduler as WorkScheduler).schedule(it, 1, false)
                }

                return null
            }
        }
    }

    override fun apply(p0: Any?) : Any?
    {
        val cursor = p0 as Cursor

        val eventStore = target as EventStore

        // With the cursor from the kind 2 count query, column 0 is COUNT(*) and column 1 is
        // transport_name. The first value passed on is therefore an event count, not a row id.
        while (cursor.moveToNext()) {
            val rowId = cursor.getInt(0)
            val value = cursor.getString(1)
            eventStore.recordDroppedEvents(rowId, DropReason.MESSAGE_TOO_OLD, value)
        }

        return null
    }

    override fun apply(p0: Any, p1: Any, p2: Any) : ProfileMerge
    {
        // The call delegates to the TripleMapper in target, and its result must be a ProfileMerge
        // or the cast throws.
        return (target as TripleMapper).invoke(p0, p1, p2) as ProfileMerge
    }

    // Kind 11 navigates only when p0 is true. Every other kind navigates whatever the result is.
    override fun onLoginResult(p0: Boolean)
    {
        when (kind) {
            11 -> {
                if (p0) {
                    LoginNavigation.handle(target as AlvinorSettingListActivity)
                }
            }
            else -> {
                LoginNavigation.handle(target as AlvinorMemberStatusActivity)
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            6 -> {
                val activity = (target) as AlvinorCollectionDetailActivity

                if (item.itemId == R.id.menu_wishlist) {
                    // A detail that is not loaded or is null counts as not wishlisted, so the
                    // click sends true.
                    val isWishlist =
                        activity.viewModel.perpustakaanCollectionDetail.value?.data?.isWishlist == true
                    val newWishlist = !isWishlist

                    activity.wishlistViewModel.doWishlistPersonal(
                        newWishlist,
                        AlvinorCollectionOptionValue("", newWishlist,
                            activity.viewModel.perpustakaanCollectionDetail.value?.data?.libraryId ?: 0))
                    // The refresh event is sent right after the wishlist call, on every wishlist
                    // click.
                    activity.viewModel.onEvent(PerpustakaanDetailViewModel.PerpustakaanDetailEvent.Refresh)
                }
            }

            10 -> {
                val activity = target as AlvinorSettingGroupActivity
                if (item.itemId == R.id.menu_add) {
                    AddUpdateGroupBottomSheet().show(activity.supportFragmentManager, "Add group")
                }
            }

            13 -> {
                val activity = target as AlvinorSettingTransactionInVoiceActivity

                if (item.itemId == R.id.menu_download) {
                    // Lakukan sesuatu ketika menu_download diklik
                    try
                    {

                        val pdfFolder =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        if (!pdfFolder.exists()) {
                            pdfFolder.mkdirs()
                        }

                        // The file is named after the header plus ".pdf", for example "A-12"
                        // becomes "A-12.pdf". A null header yields just ".pdf".
                        val pdfFile = File(pdfFolder, activity.viewModel.loadLivedata.value?.data?.header.orEmpty().plus(".pdf"))

                        // An existing file with that name is deleted first, so the copy writes a
                        // new file instead of reusing the old one.
                        if (pdfFile.exists()) {
                            pdfFile.delete()
                        }

                        // The copy runs only when an input stream is present.
                        activity.inputStreamState?.let {
                            FileUtil.copyFile(it, pdfFile)
                        }

                        val messageBar = MessageBar.make(activity.binding.root, "Resi berhasil di unduh.", -2)
                        messageBar.setAction("Buka", ViewClickAction(2, activity, pdfFile))
                        messageBar.show()
                    }
                    catch (e: Exception)
                    {
                        // Any failure while creating the folder, deleting or copying ends here,
                        // and the exception message is shown as a toast.
                        Toast.makeText(activity, e.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            //NewspaperEditorialActivity
            else -> {
                val activity = target as NewspaperEditorialActivity

                if (item.itemId == R.id.menu_fav) {
                    // The bookmark state decides the call. Remove uses a fixed task name, while
                    // add uses the activity's bookmarkTaskName.
                    if (activity.isBookmarked) {
                        val api_task =
                            ApiTask(
                                EditorialRemoveBookmarkListener(
                                    activity,
                                    item
                                ), "do_remove_bookmark_article"
                            )
                        api_task.setPost("id_article=" + activity.article.id)
                        api_task.execute(
                            MyConfig.BASE_API_URL + "/newspaper/remove-bookmark-newspaper/" + activity.article.id
                        )
                    } else {
                        val api_task =
                            ApiTask(
                                EditorialAddBookmarkListener(
                                    activity,
                                    item
                                ), activity.bookmarkTaskName
                            )
                        api_task.setPost("id_article=" + activity.article.id)
                        api_task.execute(MyConfig.BASE_API_URL + "/newspaper/bookmark-newspaper/" + activity.article.id)
                    }
                } else if (item.itemId == R.id.menu_share) {
                    // Sharing happens only when an article is present.
                    if (activity.article != null) {
                        val sharingIntent = Intent(Intent.ACTION_SEND)
                        sharingIntent.type = "text/plain"
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.article.title)
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, activity.article.url)
                        activity.startActivity(
                            Intent.createChooser(
                                sharingIntent,
                                activity.resources.getString(R.string.share)
                            )
                        )
                    }
                }
            }
        }
        // False is returned for every kind and every item.
        return false
    }

    override fun onRefresh() {
        when (kind) {
            7 -> {
                val alvinorFragment = target as AlvinorFragment
                val alvinorType = alvinorFragment.alvinorType
                // With no alvinor type, neither the spinner nor the reload is started.
                if (alvinorType != null) {
                    alvinorFragment.getBinding().swipeRefreshAlvinor.setRefreshing(true)
                    alvinorFragment.viewModel.onEvent(PerpustakaanItemEvent.RefreshLoad(alvinorType))
                }
            }
            8 -> (target as SearchActivity).fetchPage(0)
            9 -> {
                val alvinorSettingBorrowingTimeActivity = (target as AlvinorSettingBorrowingTimeActivity)

                alvinorSettingBorrowingTimeActivity.viewModel.refresh()

                alvinorSettingBorrowingTimeActivity.scrollToUpBackToTop = false
            }
            15 -> (target as BookFavFragment).loadFavBooks(0)
            18 -> {
                val bookLibraryFragment = (target as LibraryBookFragment)
                // The swipe spinner is cleared at once. The loading view is shown instead, and
                // only when the host activity groups by publisher.
                bookLibraryFragment.layoutSwipe.setRefreshing(false)
                if (bookLibraryFragment.activity != null && (bookLibraryFragment.activity as LibraryActivity).isGroupByPublisher()) {
                    bookLibraryFragment.layoutLoading.visibility = View.VISIBLE

                    val libraryActivity = bookLibraryFragment.activity as LibraryActivity
                    // The isSyncing flag stops a second sync from starting while one is still
                    // running. Both flags are set before the sync call.
                    if (!libraryActivity.isSyncing) {
                        libraryActivity.isSyncing = true
                        libraryActivity.syncCompleted = false
                        ApiConsumer.syncBookLibrary()
                    }
                }
            }
            19 -> {
                val newspaperLibraryFragment = (target as LibraryNewspaperFragment)
                newspaperLibraryFragment.layoutSwipe.setRefreshing(false)
                if (newspaperLibraryFragment.activity != null && (newspaperLibraryFragment.activity as LibraryActivity).isGroupByPublisher()) {
                    newspaperLibraryFragment.layoutLoading.visibility = View.VISIBLE

                    val libraryActivity = newspaperLibraryFragment.activity as LibraryActivity
                    // This is the same guard as the book case, for the newspaper library sync.
                    if (!libraryActivity.isSyncing) {
                        libraryActivity.isSyncing = true
                        libraryActivity.syncCompleted = false
                        ApiConsumer.syncNewspaperLibrary()
                    }
                }
            }
            20 -> {
                val zineLibraryFragment = (target as LibraryZineFragment)
                zineLibraryFragment.layoutSwipe.setRefreshing(false)
                if (zineLibraryFragment.activity != null && (zineLibraryFragment.activity as LibraryActivity).isGroupByPublisher()) {
                    zineLibraryFragment.layoutLoading.visibility = View.VISIBLE

                    val libraryActivity = zineLibraryFragment.activity as LibraryActivity
                    // This is the same guard as the book case, for the zine library sync.
                    if (!libraryActivity.isSyncing) {
                        libraryActivity.isSyncing = true
                        libraryActivity.syncCompleted = false
                        ApiConsumer.syncZineLibrary()
                    }
                }
            }
            23 -> (target as NewspaperArticleSearchActivity).fetchPage(0)
            24 -> (target as NewspaperDaftarIsiActivity).loadIndex(0)
            25 -> (target as NewspaperDetailActivity).reloadNewspaper()
            else -> (target as NewspaperFocusActivity).loadFocus(0)
        }
    }

    override fun bindItem(p0: ListItemView, p1: Int) {
        when (kind) {
            5 -> {
                // Kind 5 indexes the list without a bounds check, so p1 must be a valid position
                // in target.
                p0.setText(((target as ArrayList<*>)[p1] as PerpustakaanTab).libraryName)
            }

            else -> {
                val fragment = target as NewspaperArticleFragment
                val segments = fragment.segments
                // Positions at or past the end of the segment list leave the view unchanged.
                if (segments != null && p1 < segments.size) {
                    p0.setText((fragment.segments[p1] as Segment).segment_name)
                }
            }
        }
    }

    override fun onActivityResult(p0: Any?) {
        val x = p0 as ActivityResult

        when (kind) {
            12 -> {
                val alvinorSettingPublicationAllocationActivity = (target as AlvinorSettingPublicationAllocationActivity)
                // Only result code 240 triggers a refresh. Every other code leaves the view model
                // alone.
                if (x.resultCode == 240) {
                    alvinorSettingPublicationAllocationActivity.viewModel.onEvent(AlvinorSettingPublicationAllocationEvent.Refresh)
                }
            }

            16 -> {
                // A code is submitted only for result code 200 with data attached.
                if (x.resultCode == 200 && x.data != null) {
                    // When the "code" extra is missing, toString() turns the null into the text
                    // "null".
                    val code = x.data?.extras?.getString("code")
                    (target as LeftMenuFragment).scanVoucherViewModel.submitVoucher(code.toString())
                }
            }

            17 -> {
                if (x.resultCode == Activity.RESULT_OK) {
                    val activity: Activity = target as VerifyEmailActivity
                    // Result 200 is set before finish so the calling screen receives it.
                    activity.setResult(200)
                    activity.finish()
                }
            }

            else -> {
                if (x.resultCode == Activity.RESULT_OK) {
                    (target as ProfileSettingActivity).viewModel.loadAccount()
                }
            }
        }
    }

    override fun onPositionSelected(pos: Int) {
        val activity = target as NewspaperOnlineActivity
        // The filter drawer is closed before the pager moves to the chosen position.
        activity.drawerLayout.closeDrawer(activity.filterHolder)

        val viewPager: ViewPager = activity.viewPager
        // jump to the selected page with smooth scrolling
        viewPager.E = false
        viewPager.w(pos, 0, true, false)
    }
}
