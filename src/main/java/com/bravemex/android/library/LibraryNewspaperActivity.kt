/*
 * Shows one library client's newspapers in a grid: either all issues of that publisher or all
 * newspapers of one day. onCreate reads the LibraryData from the "dataNews" extra and closes at
 * once when it is absent; otherwise it sets up the grid and pull-to-refresh. loadData runs on
 * every resume and on each RefreshLibraryEvent. It picks the query by the
 * "tag_library_newspaper_publisher" preference and pads the result before handing it to the
 * adapter. Pull-to-refresh does not reload here; it opens LibrarySyncActivity or shows a toast,
 * depending on isLibrary().
 */
package com.bravemex.android.library

import app.library.NewspaperAdapter
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.base.BaseActivity
import com.google.android.material.appbar.MaterialToolbar
import com.bravemex.android.R
import com.bravemex.android.revamp.event.RefreshLibraryEvent
import com.bravemex.db.LibraryData
import com.bravemex.util.MyConfig
import app.core3.DownloadUtils
import app.download.DownloadReceiver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.PrefsHelper
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class LibraryNewspaperActivity : BaseActivity() {

    private lateinit var toolbar: MaterialToolbar
    private lateinit var swipeRefresh: SwipeRefreshLayout

    private var libraryData: LibraryData? = null
    private lateinit var adapter: NewspaperAdapter
    private val calendar = Calendar.getInstance()
    /**
     * Added to the pub_date instant in loadData so that formatting in UTC prints the wall-clock
     * date of this zone.
     */
    private val timeZone = TimeZone.getTimeZone("GMT+7")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.library_detail)

        libraryData = intent.getParcelableExtra("dataNews")

        toolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener { finish() }

        // Both registrations happen before the null check, so they exist even when the activity
        // finishes right away. onDestroy undoes both.
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, IntentFilter("com.bravemex.library_sync"))
        EventBus.getDefault().register(this)

        if (libraryData != null) {
            toolbar.title = libraryData!!.client_name
            adapter = NewspaperAdapter(this)
            adapter.showPubDate = true

            findViewById<RecyclerView>(R.id.library_detail_recycle_view)?.let {
                it.setHasFixedSize(true)
                it.clipToPadding = false
                it.layoutManager = GridLayoutManager(this, resources.getInteger(R.integer.column_count))
                (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                it.adapter = adapter
            }

            swipeRefresh = findViewById(R.id.library_detail_swipe_refresh)
            swipeRefresh.setOnRefreshListener {
                // The spinner is stopped at once because the sync runs in another screen. This
                // screen reloads later through onResume or a RefreshLibraryEvent.
                swipeRefresh.isRefreshing = false
                if (isLibrary()) {
                    launchActivity<LibrarySyncActivity>(
                        LibrarySyncActivity.PARAM_DATA_NEWSPAPER,
                        flags = FLAG_NONE
                    )
                } else {
                    this.showLibraryToast()
                }
            }
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver)
        EventBus.getDefault().unregister(this)

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        loadData()
    }

    /**
     * Although written after onCreate, this property is initialized at construction, so it is
     * ready when onCreate registers it.
     */
    private val syncReceiver: DownloadReceiver = DownloadReceiver(this, 5)
    fun loadData() {
        // Relies on swipeRefresh and libraryData being set in onCreate. When getDb returns null,
        // nothing is reloaded and the adapter keeps its old list.
        swipeRefresh.isRefreshing = false

        DownloadUtils.getDb()?.let {
            if (PrefsHelper.preferences == null) {
                PrefsHelper.preferences = getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            val data =
                if (PrefsHelper.preferences!!.getBoolean("tag_library_newspaper_publisher", true)) {
                    toolbar.title = libraryData!!.client_name
                    it.getNewspaperPublisher(libraryData!!.client_id)
                } else {
                    var date = libraryData!!.pub_date
                    date *= 1000
                    calendar.timeInMillis = date
                    // Example: a pub_date at 18:00 UTC gains 25,200,000 ms (seven hours) and reads
                    // as 01:00 of the next day. Both the title and the query therefore use that
                    // next day.
                    calendar.add(Calendar.MILLISECOND, timeZone.getOffset(calendar.timeInMillis))

                    val dbDf: DateFormat =
                        SimpleDateFormat("yyyy-MM-dd", MyConfig.locale).apply { this.timeZone = TimeZone.getTimeZone("UTC") }
                    val df: DateFormat =
                        SimpleDateFormat("EEEE, d MMMM yyyy", MyConfig.locale).apply { this.timeZone = TimeZone.getTimeZone("UTC") }

                    val formatDate = df.format(calendar.time)
                    val dbDate = dbDf.format(calendar.time)
                    toolbar.title = formatDate
                    it.getNewspaperByDate(dbDate)
                }

            data?.let {
                if (data.size > 0) {
                    // Pad the last grid row with placeholder items
                    val columnCount: Int = resources.getInteger(R.integer.column_count)
                    // Fills the last row so the grid has no ragged end. If column_count were 3 and
                    // 7 items came back, extra would be 1, and 2 placeholders would make 9. An
                    // empty list gets no padding.
                    val extra = data.size % columnCount
                    if (extra > 0) {
                        var i = 0
                        while (i < columnCount - extra) {
                            data.add(LibraryData("newspaper"))
                            ++i
                        }
                    }
                }
            }

            // Also reached when the query returns null, in which case the adapter receives null.
            adapter.setNewspapers(data)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: RefreshLibraryEvent) {
        loadData()
        // Removes the event from the bus's sticky store so it is not delivered again to a later
        // sticky subscriber.
        EventBus.getDefault().removeStickyEvent(event)
    }

    companion object {
        /**
         * Flags value of zero, passed to launchActivity when opening LibrarySyncActivity.
         */
        const val FLAG_NONE = 0
    }

}
