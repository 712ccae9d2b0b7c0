/*
 * Shows one publisher's newspaper editions in a paged grid, with a side drawer that filters the
 * list by year and month. onCreate reads the publisher and the current edition from the intent,
 * binds the views, builds the grid through setLayoutFullCover, and then starts two requests: the
 * year/month list and the first page of editions. Both requests are ApiTask instances whose
 * results come back to onMyApiResult or onMyApiError, told apart by task name. The paging state
 * (offset, isLoading, isFirstPage, hasMorePages, lastDateLabel, headerCount) is shared by
 * loadPage, which sets or resets it, and the result handler, which advances it.
 */
package com.bravemex.android.newspaper

import app.callbacks.RibbonCheckCallback
import app.callbacks.ViewActionRunnable
import app.callbacks2.MultiCaseCallback
import app.callbacks2.VersionConfigProvider
import app.core3.AppUtils
import app.newspaper.NewspaperAdapter3
import app.newspaper.listener.NewspaperPublisherMenuHandler
import app.newspaper.listener.PublisherClickListener
import app.newspaper.listener.PublisherPaginationListener
import app.newspaper.listener.ZineGridSpanSizeLookup
import app.prefs.PrefsHelper
import app.ui.base.BaseOfflineActivity
import app.ui.base.CategoryAdapter
import app.ui.base.CategoryListener
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.bravemex.android.R
import com.bravemex.model.Category
import com.bravemex.model.newspaper.Newspaper
import com.bravemex.model.newspaper.NewspaperPublisher
import com.bravemex.net.ApiTask
import com.bravemex.net.MyJson
import com.bravemex.util.MyConfig
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Receives both request outcomes through the ApiTask callback and drawer picks through
 * CategoryListener.
 */
open class NewspaperPublisherActivity : BaseOfflineActivity(), ApiTask.ApiTaskInterface, CategoryListener {

    /**
     * Required: onCreate finishes the activity when it is still null after reading the intent. Its
     * id goes into both request URLs and its name becomes the toolbar title.
     */
    @JvmField var publisher: NewspaperPublisher? = null

    @JvmField var newspaperAdapter: NewspaperAdapter3? = null
    lateinit var recyclerView: RecyclerView
    lateinit var swipeRefresh: SwipeRefreshLayout
    /**
     * Row offset sent to the server. loadPage sets it, and a full page of 48 advances it by 48.
     */
    @JvmField var offset: Int = 0
    /**
     * selectedItems holds the year and selectedSerial the month of the picked category. They are
     * written back to back at the end of the reload URL.
     */
    @JvmField var selectedItems = 0
    @JvmField var selectedSerial = 0
    lateinit var progressBar: ProgressBar
    @JvmField var gridMenuItem: MenuItem? = null

    lateinit var categoryAdapter: CategoryAdapter
    lateinit var scrollToTopButton: FloatingActionButton
    lateinit var fab: FloatingActionButton
    lateinit var flyingMenu: View

    /**
     * Top-level drawer list, rebuilt from scratch on every category result.
     */
    @JvmField var categories = ArrayList<Category>()
    /**
     * The edition passed in the intent; its id is part of every reload URL.
     */
    @JvmField var newspaper: Newspaper? = null
    /**
     * isLoading is true from loadPage until a result or error arrives. While it is set, loadPage
     * ignores requests for offsets above 0.
     */
    lateinit var isLoading: AtomicBoolean
    /**
     * isFirstPage decides whether a result replaces the adapter data or is appended to it.
     */
    lateinit var isFirstPage: AtomicBoolean
    /**
     * Cleared when a page comes back short or empty.
     */
    lateinit var hasMorePages: AtomicBoolean
    /**
     * The "MM,yyyy" key of the last month header inserted. It is kept across pages so that a month
     * split over two pages gets one header; loadPage(0) resets it.
     */
    @JvmField var lastDateLabel = ""
    lateinit var yearMonthFormat: SimpleDateFormat
    lateinit var titleDateFormat: SimpleDateFormat
    lateinit var mainHandler: Handler
    lateinit var reloadRunnable: ViewActionRunnable
    /**
     * Number of header rows inserted since the last reset to offset 0.
     */
    lateinit var headerCount: AtomicInteger
    lateinit var remoteConfigHelper: VersionConfigProvider

    /**
     * Each slot holds at most one live request. It is canceled before being replaced and again in
     * onDestroy.
     */
    @JvmField var reloadTask: ApiTask? = null
    @JvmField var catTask: ApiTask? = null

    /**
     * Closes the drawer if open, copies the year and month from the category, and reloads from
     * offset 0.
     */
    final override fun onCategorySelected(category: Category) {
        if (drawerLayout!!.isDrawerOpen(GravityCompat.END)) {
            drawerLayout!!.closeDrawer(GravityCompat.END)
        }
        selectedItems = category.items
        selectedSerial = category.serial
        loadPage(0)
    }

    /**
     * The publisher check comes before any setup because later steps dereference publisher with
     * !!. The layout must be built before the scroll listener is added, since that step reads
     * recyclerView.layoutManager with !!.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inisialisasi RemoteConfigHelper
        remoteConfigHelper = VersionConfigProvider()

        // 1. Ambil Data dari Intent jika publisher masih null
        if (publisher == null) {
            val intent = intent
            if (intent != null) {
                // Extras are read only when publisher was not already set. A missing publisher
                // extra leads to finish() below.
                publisher = intent.getParcelableExtra("nsp_extra_pub")
                newspaper = intent.getParcelableExtra("nsp_extra_newspaper")
            }
        }

        if (publisher == null) {
            finish()
            return
        }

        // 2. Inisialisasi Variable
        isLoading = AtomicBoolean(false)
        isFirstPage = AtomicBoolean(true)
        hasMorePages = AtomicBoolean(true)
        headerCount = AtomicInteger(0)
        yearMonthFormat = SimpleDateFormat("MM,yyyy", MyConfig.locale)
        titleDateFormat = SimpleDateFormat("MMMM yyyy", MyConfig.locale)
        mainHandler = Handler(Looper.getMainLooper())
        reloadRunnable = ViewActionRunnable(this, 12)

        setContentView(R.layout.ns_activity_publisher)

        // 3. Binding View
        setupDrawer(findViewById(R.id.nsp_drawer_layout), findViewById(R.id.nsp_category))
        recyclerView = findViewById(R.id.nsp_recycler_view)
        swipeRefresh = findViewById(R.id.nsp_swipe)
        val recyclerViewCat = findViewById<RecyclerView>(R.id.nsp_category)
        flyingMenu = findViewById(R.id.nsp_flying_menu)
        scrollToTopButton = findViewById(R.id.nsp_to_top)
        fab = findViewById(R.id.nsp_fab)
        progressBar = findViewById(R.id.loading_progress)

        // Ambil tinggi layar
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val displayHeight = size.y

        val pubToolBar = findViewById<MaterialToolbar>(R.id.toolbar)
        pubToolBar.setNavigationOnClickListener(PublisherClickListener(this, 0))

        // 4. Konfigurasi Menu Toolbar
        val menuItem = pubToolBar.menu.findItem(R.id.menu_book_publisher_layout)
        gridMenuItem = menuItem
        // The grid toggle appears only when the resource flag allows it. Its icon follows the
        // saved span count: 2 shows ic_grid_list_1, and any other value shows ic_grid_list_2.
        if (resources.getBoolean(R.bool.is_can_change_grid)) {
            // The same lazy creation of the shared preferences is repeated in setLayoutFullCover.
            if (PrefsHelper.preferences == null) {
                PrefsHelper.preferences = getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            val preferences = PrefsHelper.preferences!!
            val current = preferences.getInt("tag_grid_span_newspaper_publisher", 2)
            menuItem.setIcon(if (current == 2) R.drawable.ic_grid_list_1 else R.drawable.ic_grid_list_2)
        } else {
            menuItem.isVisible = false
        }

        pubToolBar.setOnMenuItemClickListener(NewspaperPublisherMenuHandler(this))
        pubToolBar.title = publisher!!.name

        // 5. Setup RecyclerView
        recyclerView.setHasFixedSize(true)
        recyclerView.setClipToPadding(false)

        // Panggil setup layout manual
        setLayoutFullCover(true)

        // Tambahkan PublisherPaginationListener
        recyclerView.addOnScrollListener(PublisherPaginationListener(this, recyclerView.layoutManager!!))

        // 6. Setup Flying Menu
        flyingMenu.y = (displayHeight / 2).toFloat()
        fab.setOnClickListener(PublisherClickListener(this, 1))

        categoryAdapter = CategoryAdapter(this, this)
        recyclerViewCat.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerViewCat.adapter = categoryAdapter

        swipeRefresh.setOnRefreshListener(NewspaperPublisherMenuHandler(this))

        scrollToTopButton.setOnClickListener(PublisherClickListener(this, 2))

        // 7. Load Data Awal
        if (publisher != null) {
            // Any earlier category request is canceled so that only the newest one reports back.
            val task = catTask
            if (task != null) {
                task.cancel()
            }
            val apiTask = ApiTask(this, "nsp_task_cat")
            catTask = apiTask
            // The reply arrives in onMyApiResult as "nsp_task_cat".
            apiTask.execute(MyConfig.BASE_API_URL + "/newspaper/publisher-year/" + publisher!!.id)
        }
        loadPage(0)
    }

    /**
     * Cancels both pending requests before the activity is torn down.
     */
    final override fun onDestroy() {
        if (reloadTask != null) {
            reloadTask!!.cancel()
        }
        if (catTask != null) {
            catTask!!.cancel()
        }
        super.onDestroy()
    }

    /**
     * Hides the spinner. A failed reload also clears isLoading and the swipe indicator, so a later
     * scroll or swipe can try again. A failed category request leaves the drawer as it was.
     */
    final override fun onMyApiError(taskName: String, info: String) {
        if (progressBar.isShown) {
            progressBar.visibility = View.GONE
        }
        if (taskName == "nsp_task_reload") {
            isLoading.set(false)
            swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Handles the reply for whichever task name finished; any other name only hides the spinner.
     */
    final override fun onMyApiResult(taskName: String, info: String) {
        if (progressBar.isShown) {
            progressBar.visibility = View.GONE
        }

        if (taskName == "nsp_task_reload") {
            val array = MyJson.getJSONArray(info)
            val newsList = ArrayList<Newspaper?>()
            if (array != null && array.length() > 0) {
                for (i in 0 until array.length()) {
                    val item = MyJson.getJSONObject(array, i)
                    if (item != null) {
                        val newspaper = Newspaper.parseJson(item)
                        // Entries with an id of 0 or less are dropped, because id 0 marks header
                        // rows in the adapter list.
                        if (newspaper.id > 0) {
                            // Logic Header Tanggal
                            val nsp = Date(newspaper.pubDate * 1000L)
                            val currentDateString = yearMonthFormat.format(nsp)
                            // A header is inserted whenever the month key changes. For editions in
                            // months A, A, B the list becomes header A, edition, edition, header
                            // B, edition.
                            if (lastDateLabel != currentDateString) {
                                val headerItem = Newspaper()
                                headerItem.id = 0L // ID 0 sebagai penanda Header
                                headerItem.title = titleDateFormat.format(nsp)
                                newsList.add(headerItem)
                                headerCount.set(headerCount.get() + 1)
                                lastDateLabel = currentDateString
                            }
                            newsList.add(newspaper)
                        }
                    }
                }

                // The first page replaces the adapter data. Later pages are appended, and the
                // whole list is re-notified.
                if (isFirstPage.get()) {
                    newspaperAdapter!!.data = newsList
                } else {
                    newspaperAdapter!!.items.addAll(newsList)
                    newspaperAdapter!!.notifyDataSetChanged()
                }

                if (offset == 0) {
                    recyclerView.scrollToPosition(0)
                }

                // Update State Pagination
                if (array.length() < 48) {
                    hasMorePages.set(false)
                } else {
                    offset += 48
                }
            } else {
                // An empty reply clears the list only on a first page (newsList is empty here).
                // Later pages keep their rows, and either way paging stops.
                if (isFirstPage.get()) {
                    newspaperAdapter!!.data = newsList
                }
                hasMorePages.set(false)
            }
            swipeRefresh.isRefreshing = false
            isLoading.set(false)
        } else if (taskName == "nsp_task_cat") {
            val array = MyJson.getJSONArray(info)
            // With no years, the drawer is locked closed and the flying menu is hidden.
            if (array == null || array.length() == 0) {
                drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                flyingMenu.visibility = View.GONE
                return
            }
            drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            flyingMenu.visibility = View.VISIBLE
            // Each JSON month value m in 1..12 maps to the locale's months[m - 1], so 3 gives the
            // third month name. Other values are skipped.
            val months = DateFormatSymbols(MyConfig.locale).months
            categories = ArrayList()
            // With a single year the list is flat: the year entry with id 0, then one entry per
            // month carrying items = year and serial = month.
            if (array.length() == 1) {
                val item = MyJson.getJSONObject(array, 0)
                if (item != null) {
                    val stringYear = MyJson.getString(item, "year")
                    val cat = Category(0, stringYear)
                    categories.add(cat)
                    val arrMonth = MyJson.getJSONArray(item, "months")
                    if (arrMonth != null) {
                        var catId = 1L
                        for (j in 0 until arrMonth.length()) {
                            val month = MyJson.getInt(arrMonth, j)
                            if (month in 1..12) {
                                val monthCat = Category(catId, months[month - 1])
                                monthCat.serial = month
                                monthCat.items = stringYear.toInt()
                                categories.add(monthCat)
                                catId++
                            }
                        }
                    }
                }
            } else {
                // With several years, an "all" entry with id 0 comes first. Each year with months
                // gets a child list: a back-enabled copy of the year, then its months. Ids come
                // from one counter. For example, a first year with two months takes year 1, back
                // entry 2 and months 3 and 4, and the next year starts at 5.
                val cat = Category(0, getString(R.string.all))
                categories.add(cat)
                var catId = 1L
                for (k in 0 until array.length()) {
                    val item = MyJson.getJSONObject(array, k)
                    if (item != null) {
                        val year = MyJson.getInt(item, "year")
                        val arrMonth = MyJson.getJSONArray(item, "months")
                        val regionCategory = Category(catId++, year.toString())
                        if (arrMonth != null) {
                            val listRegion: ArrayList<Category> = ArrayList()
                            val linked = Category(catId++, year.toString())
                            linked.backEnable = true
                            listRegion.add(linked)
                            for (j in 0 until arrMonth.length()) {
                                val month = MyJson.getInt(arrMonth, j)
                                if (month in 1..12) {
                                    val mes = Category(catId++, months[month - 1])
                                    mes.items = year
                                    mes.serial = month
                                    listRegion.add(mes)
                                }
                            }
                            regionCategory.childs = listRegion
                        }
                        categories.add(regionCategory)
                    }
                }
            }
            // Shows the top-level list just built.
            setCurrentCategory(null)
        }
    }

    final override fun onResume() {
        super.onResume()
        fab.show()
    }

    /**
     * The floating button opens the year and month drawer, like the flying menu.
     */
    fun onPublisherActionClick() {
        openCategoryClick(fab)
    }

    /**
     * Opens the end-side drawer only if it is not already open.
     */
    open fun openCategoryClick(view: View) {
        if (!drawerLayout!!.isDrawerOpen(GravityCompat.END)) {
            drawerLayout!!.openDrawer(GravityCompat.END)
        }
    }

    /**
     * A null category, or one without children, shows the top-level list. Otherwise the category's
     * child list is shown.
     */
    override fun setCurrentCategory(category: Category?) {
        if (category == null) {
            categoryAdapter.setData(categories)
        } else {
            val children = category.childs
            if (children != null) {
                categoryAdapter.setData(children)
            } else {
                categoryAdapter.setData(categories)
            }
        }
    }

    /**
     * Offset 0 always goes ahead and cancels any reload in flight. A larger offset is dropped
     * while a load is still running.
     */
    fun loadPage(offset: Int) {
        this.offset = offset
        if (offset > 0 && isLoading.get()) {
            // Jangan load jika masih loading halaman berikutnya
            return
        }

        if (reloadTask != null) {
            reloadTask!!.cancel()
        }

        // A fresh list resets the paging state and the header tracking, so the first row gets a
        // header again.
        if (offset == 0) {
            isFirstPage.set(true)
            hasMorePages.set(true)
            lastDateLabel = ""
            headerCount.set(0)
            // The spinner is shown only when the swipe indicator is not already visible.
            if (!swipeRefresh.isRefreshing) {
                progressBar.visibility = View.VISIBLE
            }
        } else {
            isFirstPage.set(false)
        }

        isLoading.set(true)
        val task = ApiTask(this, "nsp_task_reload")
        reloadTask = task
        // Because the left side is a String, the two Ints are appended as text. For example,
        // publisher 7, offset 48, edition 15, year 2023 and month 5 give
        // ".../previous/7/48/48/15/20235", and with nothing selected the URL ends in "00".
        task.execute(
            MyConfig.BASE_API_URL + "/newspaper/previous/" + publisher!!.id + "/" +
                    offset + "/" + 48 + "/" + newspaper!!.id + "/" +
                    selectedItems + selectedSerial
        )
    }

    /**
     * Tablets take the column count from resources; phones use the saved preference, which
     * defaults to 2. A new adapter replaces the old one and inherits its data and first visible
     * position. Each call also starts a remote-config fetch whose completion goes to
     * RibbonCheckCallback with the publisher id.
     */
    open fun setLayoutFullCover(fullCover: Boolean) {
        val spans = if (AppUtils.isTablet) {
            resources.getInteger(R.integer.column_count_edisi)
        } else {
            // Ambil dari Prefs
            if (PrefsHelper.preferences == null) {
                PrefsHelper.preferences = getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            val preferences = PrefsHelper.preferences!!
            preferences.getInt("tag_grid_span_newspaper_publisher", 2)
        }

        val oldAdapter = newspaperAdapter
        var items: MutableList<Newspaper?>? = null
        var position = 0

        if (oldAdapter != null) {
            // The old rows and scroll position are captured before the adapter reference is
            // replaced below.
            items = oldAdapter.data
            position = AppUtils.getFirstVisiblePosition(recyclerView.layoutManager)
        }

        val newAdapter = NewspaperAdapter3(1)
        newAdapter.setHideDateView(false)
        newAdapter.setHideTitleView(true)
        newspaperAdapter = newAdapter

        val configProvider = remoteConfigHelper
        val publisherId = publisher!!.id.toInt()
        val callback = MultiCaseCallback(this, 10)
        configProvider.remoteConfig.fetchAndActivate()
            .addOnCompleteListener(RibbonCheckCallback(publisherId, configProvider, callback))

        val layoutManager =
            GridLayoutManager(context, spans)
        layoutManager.setSpanSizeLookup(ZineGridSpanSizeLookup(this, spans, 0))

        // Data and position are restored before the new manager and adapter are attached, so the
        // grid reappears at the same place.
        if (items != null) {
            newAdapter.data = items
            layoutManager.scrollToPosition(position)
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = newAdapter
    }

    companion object {
        @JvmField
        val INITIAL_VALUE = 0
    }
}
