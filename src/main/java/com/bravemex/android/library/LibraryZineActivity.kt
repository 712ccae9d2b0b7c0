/*
 * Shows one library client's zines in a grid: either all of that publisher's zines or all zines of
 * one month. onCreate reads LibraryData from the "dataZine" extra and finishes when it is absent.
 * Otherwise it builds the grid and a pull-to-refresh that opens LibrarySyncActivity when
 * isLibrary() is true, or calls showLibraryToast otherwise. loadData picks its query by the
 * "tag_library_zine_publisher" preference, pads the list to whole grid rows and passes it to
 * LibraryZineAdapter. It runs on every resume, on each RefreshLibraryEvent and on an activity
 * result with request code 4401, and onResume enables pull-to-refresh only while connected.
 */
package com.bravemex.android.library

import app.library.LibraryZineAdapter
import android.content.Context
import android.content.Intent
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
import app.core3.AppUtils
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

class LibraryZineActivity : BaseActivity() {

    private lateinit var toolbar: MaterialToolbar
    private lateinit var swipeRefresh: SwipeRefreshLayout

    private var libraryData: LibraryData? = null
    private lateinit var adapter: LibraryZineAdapter
    private val calendar = Calendar.getInstance()
    /**
     * Fixed seven-hour offset, used by loadData so that month boundaries follow this zone's wall
     * clock rather than UTC.
     */
    private val timeZone = TimeZone.getTimeZone("GMT+07:00")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.library_detail)

        libraryData = intent.getParcelableExtra("dataZine")

        toolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener { finish() }

        // Registered before libraryData is checked, so onDestroy still has them to undo when the
        // activity closes right away.
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, IntentFilter("com.bravemex.library_sync"))
        EventBus.getDefault().register(this)

        if (libraryData != null) {
            toolbar.title = libraryData!!.client_name
            adapter = LibraryZineAdapter(this)

            findViewById<RecyclerView>(R.id.library_detail_recycle_view)?.let {
                it.setHasFixedSize(true)
                it.clipToPadding = false
                it.layoutManager = GridLayoutManager(this, resources.getInteger(R.integer.column_count))
                (it.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                it.adapter = adapter
            }

            swipeRefresh = findViewById(R.id.library_detail_swipe_refresh)
            swipeRefresh.setOnRefreshListener {
                swipeRefresh.isRefreshing = false
                if (isLibrary()) {
                    launchActivity<LibrarySyncActivity>(
                        LibrarySyncActivity.PARAM_DATA_ZINE_FILE,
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

    /**
     * Reloads for request code 4401, whatever resultCode or data came back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4401) {
            loadData()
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

    /**
     * loadData runs before the enabled state is set. Both rely on swipeRefresh having been
     * assigned in onCreate.
     */
    override fun onResume() {
        super.onResume()

        loadData()

        // Offline, pull-to-refresh is disabled, so isLibrary() and LibrarySyncActivity are never
        // reached.
        if (AppUtils.connected.get()) {
            swipeRefresh.isEnabled = true
        } else {
            swipeRefresh.isEnabled = false
        }
    }

    /**
     * Initialized at construction despite its position in the file, so it exists when onCreate
     * registers it.
     */
    private val syncReceiver: DownloadReceiver = DownloadReceiver(this, 6)
    fun loadData() {
        swipeRefresh.isRefreshing = false

        DownloadUtils.getDb()?.let {
            if (PrefsHelper.preferences == null) {
                PrefsHelper.preferences = getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            val data =
                if (PrefsHelper.preferences!!.getBoolean("tag_library_zine_publisher", true)) {
                    toolbar.title = libraryData!!.client_name
                    it.getZinePublisher(libraryData!!.client_id)
                } else {
                    // pub_date is in seconds and is scaled to milliseconds, e.g. 2,000 s becomes
                    // 2,000,000 ms. The offset of timeZone at that instant is added before
                    // both formats read it in UTC.
                    var date = libraryData!!.pub_date
                    date *= 1000
                    calendar.timeInMillis = date
                    calendar.add(Calendar.MILLISECOND, timeZone.getOffset(calendar.timeInMillis))

                    val dbDf: DateFormat =
                        SimpleDateFormat("yyyy-MM", MyConfig.locale).apply { this.timeZone = TimeZone.getTimeZone("UTC") }
                    val df: DateFormat =
                        SimpleDateFormat("MMMM yyyy", MyConfig.locale).apply { this.timeZone = TimeZone.getTimeZone("UTC") }

                    val formatDate = df.format(calendar.time)
                    val dbDate = dbDf.format(calendar.time)
                    toolbar.title = formatDate
                    it.getZineByMonth(dbDate)
                }

            data?.let {
                if (data.size > 0) {
                    // Pad the last grid row with placeholder items
                    val columnCount: Int = resources.getInteger(R.integer.column_count)
                    // If column_count were 2, 5 zines would give extra 1 and one placeholder would
                    // be added, while 4 zines would get none.
                    val extra = data.size % columnCount
                    if (extra > 0) {
                        var i = 0
                        while (i < columnCount - extra) {
                            data.add(LibraryData("zines"))
                            ++i
                        }
                    }
                }
            }

            // Receives null when the database query returned null.
            adapter.setZines(data)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: RefreshLibraryEvent) {
        loadData()
        // Removes the event from the sticky store so it is not handed again to a later sticky
        // subscriber.
        EventBus.getDefault().removeStickyEvent(event)
    }

    companion object {
        /**
         * Flags value of zero, passed to launchActivity when opening LibrarySyncActivity.
         */
        const val FLAG_NONE = 0
    }

}
