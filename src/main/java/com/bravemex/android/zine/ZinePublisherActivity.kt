/*
 * Shows a publisher's zines in a paged grid, grouped under period headers, with an optional
 * category drawer on the end side. onCreate takes the publisher from saved state or the intent
 * extras and finishes if neither has one. It then chooses month or year grouping from
 * release_time, wires the views, starts the "zp_year" request and builds the grid. onMyApiResult
 * routes by tag: the year response fills or hides the drawer and then calls loadZines(0), and each
 * "zp_zine" page is parsed, given header entries and either replaces or extends the list.
 * loadZines and the result handler share loading, refreshing, hasMore, monthCount and
 * lastMonthKey, so loadZines resets them before every first-page request.
 */
package com.bravemex.android.zine

import com.bravemex.android.R
import com.bravemex.android.revamp.viewmodel.ActionRunnable
import com.bravemex.model.Category
import com.bravemex.model.zine.Zine
import com.bravemex.model.zine.ZinePublisher
import com.bravemex.net.ApiTask
import com.bravemex.util.MyConfig
import app.catalog.ui.CategoryAdapter
import app.catalog.ui.CategoryListener
import app.catalog.ui.ZineGridAdapter
import app.core3.AppUtils
import app.core3.PrefUtil
import app.download.SwitchDrawerListener
import app.listener.ReaderScrollListener
import app.newspaper.listener.ZineGridSpanSizeLookup
import app.prefs.PrefsHelper
import app.ui.base.BaseOfflineActivity
import app.selrodex.ZinePublisherMenuListener
import app.selrodex.ZinePublisherNavListener
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Display
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ZinePublisherActivity() : BaseOfflineActivity(), ApiTask.ApiTaskInterface, CategoryListener {

    @JvmField
    val logTag = "ZinePublisherActivity"

    /**
     * Id sent as the category filter; 0 makes loadZines build the URL without a category segment.
     */
    @JvmField
    var categoryId: Long = 0L

    @JvmField
    var hasCategories = false

    /**
     * yearMonthFormat key of the last zine added, kept across pages so a new page continuing the
     * same period gets no second header; cleared by loadZines(0).
     */
    @JvmField
    var lastMonthKey = ""

    @JvmField
    var publisher: ZinePublisher? = null

    /**
     * The zine page request in flight; loadZines cancels it before starting another, and onDestroy
     * cancels it.
     */
    @JvmField
    var zineTask: ApiTask? = null

    @JvmField
    var yearTask: ApiTask? = null

    @JvmField
    var zineAdapter: ZineGridAdapter? = null

    @JvmField
    var uiHandler: Handler? = null

    @JvmField
    var menuRunnable: ActionRunnable? = null

    @JvmField
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    @JvmField
    var loadingBigView: View? = null

    @JvmField
    var loadingSmallView: View? = null

    lateinit var zpDrawerLayout: DrawerLayout

    lateinit var zineRecycler: RecyclerView

    lateinit var categoryRecycler: RecyclerView

    lateinit var toTopButton: FloatingActionButton

    lateinit var flyingMenuView: View

    lateinit var zineFab: FloatingActionButton

    lateinit var categoryAdapter: CategoryAdapter

    lateinit var yearMonthFormat: SimpleDateFormat

    lateinit var titleFormat: SimpleDateFormat

    /**
     * Number of header entries inserted since the last first-page load.
     */
    lateinit var monthCount: AtomicInteger

    /**
     * True from loadZines until the matching result or error arrives; onCategoryClick ignores
     * clicks while it is set.
     */
    lateinit var loading: AtomicBoolean

    /**
     * Set only for offset 0 or below, so that page's result replaces the list and scrolls to the
     * top instead of appending.
     */
    lateinit var refreshing: AtomicBoolean

    /**
     * Cleared when a page comes back empty or fails to parse, and set again by each first-page
     * load.
     */
    lateinit var hasMore: AtomicBoolean

    lateinit var layoutMenuItem: MenuItem

    lateinit var toolbar: MaterialToolbar

    override fun onCreate(bundle: Bundle?) {
        var intent: Intent? = null
        super.onCreate(bundle)
        // Saved state is checked first, so a recreated activity keeps its publisher even without
        // the original intent.
        bundle?.let {
            publisher = it.getParcelable("zp_publisher")
        }
        if (publisher == null && getIntent() != null) {
            intent = getIntent()
        }
        // The let block both assigns publisher and returns it, so this branch runs only when
        // neither source supplied one; returning here leaves every lateinit field unset.
        if (publisher == null && (intent?.extras?.let { extras ->
                publisher = extras.getParcelable("zp_publisher")
                publisher
            }) == null) {
            Log.e(logTag, "Failed to get publisher data.")
            finish()
            return
        }
        loading = AtomicBoolean(false)
        refreshing = AtomicBoolean(false)
        hasMore = AtomicBoolean(true)
        monthCount = AtomicInteger(0)
        // The layout preference is read here but its result is not used.
        PrefUtil.getString("zine_layout_id", "") == "1"
        val release_time: Int = publisher!!.release_time
        // Release types 1, 2 and 6 group by month: a March 2021 zine gets the key "03,2021" and a
        // "MMMM yyyy" header with the month name in MyConfig.locale. Other types group by year,
        // with key and header both "2021".
        if (release_time == 1 || release_time == 2 || release_time == 6) {
            this.yearMonthFormat = SimpleDateFormat("MM,yyyy", MyConfig.locale)
            this.titleFormat = SimpleDateFormat("MMMM yyyy", MyConfig.locale)
        } else {
            this.yearMonthFormat = SimpleDateFormat("yyyy", MyConfig.locale)
            this.titleFormat = SimpleDateFormat("yyyy", MyConfig.locale)
        }
        setContentView(R.layout.zine_activity_pubisher)
        this.toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        this.zpDrawerLayout = findViewById<DrawerLayout>(R.id.zine_drawer_layout)
        this.categoryRecycler = findViewById<RecyclerView>(R.id.zp_drawer_category)
        this.swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.zp_swipe)
        this.zineRecycler = findViewById<RecyclerView>(R.id.zp_recycler)
        this.loadingBigView = findViewById<View>(R.id.zp_loading_big)
        this.loadingSmallView = findViewById<View>(R.id.zp_loading_small)
        this.toTopButton = findViewById<FloatingActionButton>(R.id.btn_to_top)
        this.flyingMenuView = findViewById<View>(R.id.zp_flying_menu)
        this.zineFab = findViewById<FloatingActionButton>(R.id.zine_fab)
        this.toolbar.setNavigationOnClickListener(ZinePublisherNavListener(this, 0))
        // Grid switching is offered only when this resource flag is true; without it the toolbar
        // gets no menu listener.
        if (resources.getBoolean(R.bool.is_can_change_grid)) {
            this.toolbar.setOnMenuItemClickListener(ZinePublisherMenuListener(this))
        }
        this.toolbar.setTitle(publisher!!.name)
        if (resources.getBoolean(R.bool.is_can_change_grid)) {
            // The shared preferences are created lazily here, and the same check is repeated
            // wherever the span is read.
            if (PrefsHelper.preferences == null) {
                PrefsHelper.preferences = getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            // A stored span of 2, or no stored value, shows item_grid; any other span shows
            // item_grid_3.
            if (PrefsHelper.preferences!!.getInt("tag_grid_span_zine_publisher", 2) == 2) {
                val gridItem: MenuItem = this.toolbar.getMenu().findItem(R.id.item_grid)
                val grid3Item: MenuItem = this.toolbar.getMenu().findItem(R.id.item_grid_3)
                gridItem.setVisible(true)
                grid3Item.setVisible(false)
            } else {
                val gridItem: MenuItem = this.toolbar.getMenu().findItem(R.id.item_grid)
                val grid3Item: MenuItem = this.toolbar.getMenu().findItem(R.id.item_grid_3)
                gridItem.setVisible(false)
                grid3Item.setVisible(true)
            }
        } else {
            val gridItem: MenuItem = this.toolbar.getMenu().findItem(R.id.item_grid)
            val grid3Item: MenuItem = this.toolbar.getMenu().findItem(R.id.item_grid_3)
            gridItem.setVisible(false)
            grid3Item.setVisible(false)
        }
        this.uiHandler = Handler(Looper.getMainLooper())
        this.menuRunnable = ActionRunnable(this, 3)
        this.toTopButton.setOnClickListener(ZinePublisherNavListener(this, 1))
        this.zineFab.setOnClickListener(ZinePublisherNavListener(this, 2))
        this.zineFab.hide()
        val defaultDisplay: Display = getWindowManager().getDefaultDisplay()
        val point: Point = Point()
        defaultDisplay.getSize(point)
        // Places the floating menu at half the display height, so a 1920-pixel-tall screen puts it
        // at Y 960; it stays hidden until the year response finds several years.
        this.flyingMenuView.setY((point.y / 2.0f).toFloat())
        this.flyingMenuView.setVisibility(View.GONE)
        this.categoryRecycler.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        this.categoryAdapter = CategoryAdapter(this)
        this.categoryRecycler.setAdapter(this.categoryAdapter)
        this.zpDrawerLayout.addDrawerListener(SwitchDrawerListener(this, 6))
        // The end drawer stays locked closed until the year response supplies more than one entry.
        this.zpDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END)
        this.zineRecycler.setHasFixedSize(true)
        this.zineRecycler.addOnScrollListener(ReaderScrollListener(this))
        this.swipeRefreshLayout!!.setOnRefreshListener(ZinePublisherMenuListener(this))
        // Only the year request starts here; the first zine page is requested from its result,
        // whether it parses or not.
        val apiTask: ApiTask = ApiTask(this, "zp_year")
        this.yearTask = apiTask
        apiTask.execute(*arrayOf<String?>(MyConfig.BASE_API_URL + "/zine/publisher-years/" + publisher!!.id))
        // Creates zineAdapter, which the zine branch of onMyApiResult dereferences with !!.
        setupGridLayout()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        getMenuInflater().inflate(R.menu.menu_zine_publisher, menu)
        this.layoutMenuItem = menu!!.findItem(R.id.menu_zp_layout)
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        // The white grid icon stands for the stored span of 2 (the default); any other span uses
        // the plain icon.
        this.layoutMenuItem.setIcon(
            if (PrefsHelper.preferences!!.getInt(
                    "tag_grid_span_zine_publisher",
                    2
                ) == 2
            ) R.drawable.ic_grid_view_white_24dp else R.drawable.ic_grid_view_24dp
        )
        return true
    }

    /**
     * Cancels both requests and removes any pending menuRunnable post before the superclass tears
     * down.
     */
    override fun onDestroy() {
        val currentZineTask: ApiTask? = this.zineTask
        if (currentZineTask != null) {
            currentZineTask.cancel()
        }
        val currentYearTask: ApiTask? = this.yearTask
        if (currentYearTask != null) {
            currentYearTask.cancel()
        }
        if (!(this.uiHandler == null || this.menuRunnable == null)) {
            this.uiHandler!!.removeCallbacks(this.menuRunnable!!)
        }
        super.onDestroy()
    }

    /**
     * Only zine errors clear loading and hide the spinners; a year error leaves the page without
     * any zine request.
     */
    override fun onMyApiError(tag: String?, message: String?) {
        if ("zp_zine".equals(tag)) {
            this.loading.set(false)
            hideLoading()
        }
    }

    /**
     * Year results set up categories and then load the first page; zine results are appended or
     * replace the list; any other tag is ignored.
     */
    override fun onMyApiResult(tag: String, response: String) {
        if (tag != "zp_year") {
            var zine: Zine;
            if (tag == "zp_zine") {
                val zines = ArrayList<Zine>()
                try {
                    val jsonArray: JSONArray = JSONArray(response)
                    // An empty page marks the end of data; a non-empty page leaves hasMore as it
                    // was.
                    if (jsonArray.length() > 0) {

                        for (i in 0..<jsonArray.length()) {
                            var jsonObject: JSONObject = jsonArray.getJSONObject(i);
                            zine = Zine.parseJson(jsonObject)
                            // Entries with id 0 or less are dropped, which keeps id 0 free for the
                            // header entries built below.
                            if (zine.id > 0) {
                                // pub_date is in seconds, so it is scaled to milliseconds for
                                // Date.
                                val date: Date = Date(zine.pub_date * 1000L)
                                val monthKey: String = this.yearMonthFormat.format(date)
                                // A zine with id 0 acts as a section header for a new period
                                if (this.lastMonthKey != monthKey) {
                                    val header: Zine = Zine()
                                    header.id = 0L
                                    header.title = this.titleFormat.format(date)
                                    zines.add(header)
                                    this.monthCount.set(this.monthCount.get() + 1)
                                    this.lastMonthKey = monthKey
                                }
                                zines.add(zine)
                            }
                        }
                    } else {
                        this.hasMore.set(false)
                    }
                    // After a first-page load the parsed list replaces the adapter contents; later
                    // pages are added after the existing items.
                    if (this.refreshing.get()) {
                        this.zineRecycler.scrollToPosition(0)
                        this.zineAdapter!!.setZineList(zines)
                    } else {
                        this.zineAdapter!!.addZines(zines)
                    }
                } catch (e: JSONException) {
                    Log.e(logTag, "Failed to parse zines.", e)
                    this.hasMore.set(false)
                }
                // Spinners are hidden and loading is cleared on both the success path and the
                // parse-failure path.
                hideLoading()
                this.loading.set(false)
            }
        } else {
            try {
                val jsonArray: JSONArray = JSONArray(response)
                // With more than one year, the drawer gets a leading id-0 entry followed by each
                // year string, used as both its Long id and its label. The current categoryId is
                // then marked as selected.
                if (jsonArray.length() > 1) {
                    val categories: MutableList<Category> = ArrayList()
                    categories.add(Category(0, "Semua"))
                    var i = 0
                    while (i < jsonArray.length()) {
                        val string: String = jsonArray.getString(i)
                        categories.add(Category(string.toLong(), string))
                        i++
                    }
                    this.categoryAdapter.categories = categories
                    this.categoryAdapter.selectedId = this.categoryId
                    this.categoryAdapter.notifyDataSetChanged()
                    this.hasCategories = true
                    this.zpDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END)
                    this.flyingMenuView.setVisibility(View.VISIBLE)
                } else if (jsonArray.length() == 1) {
                    this.categoryId = jsonArray.getString(0).toLong()
                    this.hasCategories = false
                    this.zpDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END)
                    this.flyingMenuView.setVisibility(View.GONE)
                }
                // Runs when the year response parses; on a JSONException the catch below requests
                // the first page of all zines instead.
                loadZines(0)
            } catch (e: JSONException) {
                Log.e(logTag, "Failed to parse publisher years.", e)
                loadZines(0)
            }
        }
    }

    /**
     * Opens the end drawer only if it is not already open.
     */
    fun openCategoryClick(view: View?) {
        if (!this.zpDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            this.zpDrawerLayout.openDrawer(GravityCompat.END)
        }
    }

    override fun setCurrentCategory(category: Category?) {
    }

    /**
     * Tablets take their column count from resources and ignore the stored span; phones use the
     * stored span, defaulting to 2.
     */
    fun setupGridLayout() {
        val spanCount: Int
        if (AppUtils.isTablet) {
            spanCount = resources.getInteger(R.integer.column_count_edisi)
        } else {
            if (PrefsHelper.preferences == null) {
                PrefsHelper.preferences = getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            spanCount = PrefsHelper.preferences!!.getInt("tag_grid_span_zine_publisher", 2)
        }
        val currentAdapter: ZineGridAdapter? = this.zineAdapter
        val zines: MutableList<Zine>?
        val firstVisiblePosition: Int
        // On the first call there is no adapter, so the big loading view is shown. On later calls
        // the current list and first visible position are kept for the new adapter.
        if (currentAdapter == null) {
            this.loadingBigView?.visibility = View.VISIBLE
            zines = null
            firstVisiblePosition = 0
        } else {
            zines = currentAdapter!!.getZineList()
            firstVisiblePosition = AppUtils.getFirstVisiblePosition(this.zineRecycler.layoutManager)
        }
        // A new adapter and layout manager are built on every call, so a changed span count takes
        // effect immediately.
        val zineGridAdapter = ZineGridAdapter(this)
        this.zineAdapter = zineGridAdapter
        val gridLayoutManager = GridLayoutManager(this, spanCount)
        gridLayoutManager.spanSizeLookup = ZineGridSpanSizeLookup(this, spanCount, 6)
        this.zineRecycler.layoutManager = gridLayoutManager
        zineGridAdapter.currentViewType = 1
        zineGridAdapter.notifyDataSetChanged()
        this.zineRecycler.adapter = zineGridAdapter

        // Keep the already loaded zines and scroll position when the grid is rebuilt
        if (zines != null) {
            this.zineAdapter!!.setZineList(zines)
            this.zineRecycler.scrollToPosition(firstVisiblePosition)
        }
    }

    /**
     * Builds the page URL from the publisher id, the offset and the category. For publisher 12,
     * offset 48 and category 2021 it requests "/zine/by-publisher/12/48/48/0/2021"; with
     * categoryId 0 the last segment is left out.
     */
    fun loadZines(offset: Int) {
        zineTask?.cancel()
        Log.e(logTag, "load zine: offset:$offset")
        // An offset of 0 or below starts over: paging flags, header count and period key are all
        // reset, so the result replaces the list.
        if (offset <= 0) {
            this.refreshing.set(true)
            this.hasMore.set(true)
            this.monthCount.set(0)
            this.lastMonthKey = ""
        } else {
            this.refreshing.set(false)
        }
        this.loading.set(true)
        val smallLoading = this.loadingSmallView
        // The small spinner is shown only for later pages; first-page loads rely on the big
        // loading view or the swipe indicator.
        if (smallLoading != null && offset > 0) {
            smallLoading.visibility = View.VISIBLE
        }
        this.zineTask = ApiTask(this, "zp_zine")
        this.zineTask?.execute(if (categoryId == 0L) {
            MyConfig.BASE_API_URL + "/zine/by-publisher/" + publisher!!.id + "/48/" + offset + "/0"
        } else {
            MyConfig.BASE_API_URL + "/zine/by-publisher/" + publisher!!.id + "/48/" + offset + "/0/" + categoryId
        })
    }

    fun hideLoading() {
        val swipe = this.swipeRefreshLayout
        if (swipe != null && swipe.isRefreshing) {
            swipe.setRefreshing(false)
        }
        val bigLoading = this.loadingBigView
        if (bigLoading != null && bigLoading.visibility == View.VISIBLE) {
            bigLoading.visibility = View.GONE
        }
        val smallLoading = this.loadingSmallView
        // 0 is View.VISIBLE, so this hides the small spinner only when it is showing.
        if (smallLoading != null && smallLoading.visibility == 0) {
            smallLoading.visibility = View.GONE
        }
    }

    /**
     * Clicks are ignored while a page is loading. Otherwise the drawer closes, the chosen id
     * becomes the filter (0 means all) and the first page is reloaded with the big loading view
     * shown.
     */
    override fun onCategoryClick(category: Category?) {
        if (!this.loading.get()) {
            this.zpDrawerLayout.closeDrawer(GravityCompat.END)
            this.categoryId = category!!.id
            loadZines(ZERO_VALUE)
            this.loadingBigView!!.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Offset passed to loadZines when a category is chosen, so the reload is treated as a
         * first page.
         */
        const val ZERO_VALUE = 0
    }
}
