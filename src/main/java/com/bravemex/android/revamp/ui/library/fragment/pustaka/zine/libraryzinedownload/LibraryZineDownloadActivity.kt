/*
 * Lists the downloaded zines of one Publisher, which is read from the intent extra "extra_data",
 * in a horizontal grid. A category drawer filters that list. setupData reads publisher, so the
 * extra must already have been read in setupListeners. setupData resets paging and asks
 * ZineDownloadPresenter.loadAllDownloads for the list, with a category key when a filter is set.
 * It also fetches the publisher's years through the data manager's api and hands the result to
 * ZineSingleObserver. showLibraryData and showLibraryDataList replace the adapter contents.
 * Between onCreate and onDestroy, EventBus events show download failures, trigger reloads and
 * update single items.
 */
package com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinedownload

import android.graphics.Point
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.base.CategoryAdapter
import app.ui.base.CategoryListener
import com.google.android.material.snackbar.Snackbar
import com.bravemex.android.R
import com.bravemex.android.event.DownloadPdfEvent
import com.bravemex.android.revamp.entity.Publisher
import com.bravemex.android.revamp.event.OnReloadHistoryLibraryEvent
import com.bravemex.android.revamp.event.RefreshLibraryEvent
import com.bravemex.android.revamp.ui.library.fragment.deletelibrary.LibraryDeleteBottomSheetFragment
import com.bravemex.db.LibraryData
import com.bravemex.model.Category
import app.initializer.LibraryTypeNames
import app.library.data.LibraryApi
import app.library.data.AppDataManagerFactory as ZineDataManager
import app.binding.LibraryDownloadBinding
import app.library4.LibraryAdapter
import app.util2.setOnSafeClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.library.lastread.LastReadSpanSizeLookup
import welbetec.listener.LibraryDataListener
import app.base.MvpPresenter
import app.base.OfflineRedirectActivity
import app.core.Utils2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.core3.AppUtils
import library.zine.ZineDownloadPresenter
import library.zine.ZinePaginationListener
import library.zine.ZineSingleObserver
import zine.ZineView

class LibraryZineDownloadActivity : OfflineRedirectActivity() , ZineView, LibraryDataListener,
    CategoryListener {

    /**
     * Set only when the extras contain "extra_data". Without it, setupData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var publisher : Publisher

    lateinit var adapterData : LibraryAdapter

    /**
     * Together with categoryItems this forms the filter key. When both are 0 there is no filter.
     * The two numbers are joined as decimal text, so items 12 and serial 3 give "123".
     */
    var categorySerial: Int = 0
    var categoryItems: Int = 0
    val categories = arrayListOf<Category>()
    var isInitialLoad : Boolean = false
    /**
     * Reset together with currentPage every time the list restarts from the first page.
     */
    var isLoadingMore : Boolean = false
    var currentPage: Int = DEFAULT_INDEX

    private lateinit var filterAdapter : CategoryAdapter

    private var layoutManager : GridLayoutManager? = null

    override fun createBinding() = LibraryDownloadBinding.inflate(layoutInflater)

    override fun setupViews() {

        adapterData = LibraryAdapter(this, this)
        (binding as LibraryDownloadBinding).recyclerViewLibrary.setHasFixedSize(true)
        (binding as LibraryDownloadBinding).recyclerViewLibrary.adapter = adapterData

        // In a horizontal grid the span count is the number of rows. LastReadSpanSizeLookup sets
        // each item's span size and is given the value 4.
        layoutManager = GridLayoutManager(
            this, resources.getInteger(R.integer.column_count_edisi), GridLayoutManager.HORIZONTAL, false
        ).apply {
            spanSizeLookup = LastReadSpanSizeLookup(this@LibraryZineDownloadActivity, 4)
        }

        ((binding as LibraryDownloadBinding).recyclerViewLibrary.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (binding as LibraryDownloadBinding).recyclerViewLibrary.layoutManager = layoutManager

        // filter
        filterAdapter = CategoryAdapter(this, this)
        (binding as LibraryDownloadBinding).nsCatRecyclerView.layoutManager = LinearLayoutManager(/* context = */ this, /* orientation = */ RecyclerView.VERTICAL, /* reverseLayout = */ false)
        (binding as LibraryDownloadBinding).nsCatRecyclerView.adapter = filterAdapter
        (binding as LibraryDownloadBinding).nsFlyingMenu.visibility = View.GONE

        // If display is null, size stays at 0,0 and the menu is placed at y = 0. Otherwise half
        // the display height centres it vertically.
        val display = display
        val size = Point()
        display?.getSize(size)

        (binding as LibraryDownloadBinding).nsFlyingMenu.y = size.y / 2f
        (binding as LibraryDownloadBinding).nsFlyingMenu.setOnClickListener {
            // Toggles the end-side drawer that holds the category list.
            if ((binding as LibraryDownloadBinding).drawerLayout.isDrawerVisible(GravityCompat.END)) {
                (binding as LibraryDownloadBinding).drawerLayout.closeDrawer(GravityCompat.END)
            } else {
                (binding as LibraryDownloadBinding).drawerLayout.openDrawer(GravityCompat.END)
            }

        }
    }

    override fun setupListeners() {
        intent.extras?.takeIf { bundle ->
            bundle.containsKey("extra_data")
        }?.also { bundle ->
            val parcelable = bundle.getParcelable<Parcelable>("extra_data")
            // Throws if the key is present but holds null, or if the value is not a Publisher.
            publisher = parcelable!! as Publisher
        }

    }

    override fun setupData() {
        (binding as LibraryDownloadBinding).loadingBig.visibility = View.VISIBLE
        (binding as LibraryDownloadBinding).toolbar.title = publisher.name

        (binding as LibraryDownloadBinding).toolbar.setNavigationOnClickListener {
            finish()
        }

        // Starts again from page DEFAULT_INDEX. The category key is sent only when at least one of
        // its two parts is above 0.
        isLoadingMore = false
        currentPage = DEFAULT_INDEX
        if (categoryItems > 0 || categorySerial > 0) {
            (presenter as ZineDownloadPresenter).loadAllDownloads(publisher, "$categoryItems$categorySerial")
        } else {
            (presenter as ZineDownloadPresenter).loadAllDownloads(publisher)
        }

        val zinePresenter = presenter as ZineDownloadPresenter
        val id = publisher.id
        // Reaches the api by casting the presenter's repository back to the ZineDataManager built
        // in createPresenter. The request runs on the io scheduler and its result is delivered on
        // the main thread.
        val single = (zinePresenter.repository as ZineDataManager).api.fetchPublisherYears(id.toLong())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        single.subscribe(ZineSingleObserver(zinePresenter, 3))
    }

    override fun observeViewModel() {

        (binding as LibraryDownloadBinding).btnToTop.setOnSafeClickListener {
            // The elvis binds before >, so a null layoutManager counts as 0. Beyond position 10
            // the list jumps to the top, and closer in it scrolls there smoothly.
            if (layoutManager?.findFirstVisibleItemPosition() ?: 0 > 10)
                layoutManager?.scrollToPositionWithOffset(0, 0)
            else {
                (binding as LibraryDownloadBinding).recyclerViewLibrary.smoothScrollToPosition(0)
            }
        }

        // The pagination listener is attached only if setupViews has already created the layout
        // manager.
        layoutManager?.let { layoutManager ->
            (binding as LibraryDownloadBinding).recyclerViewLibrary.addOnScrollListener(ZinePaginationListener(layoutManager, this))
        }

        (binding as LibraryDownloadBinding).refresh.setOnRefreshListener {
            // Pull-to-refresh redoes the whole first-page load and the years request.
            setupData()
        }
    }

    override fun createPresenter(): MvpPresenter {
        // The LibraryApi service is wrapped in ZineDataManager together with this activity, and
        // setupData later unwraps it.
        return ZineDownloadPresenter(
            ZineDataManager(
                Utils2.createServiceInstance(
                    LibraryApi::class.java, "create(...)"
                ) as LibraryApi,
                this
            )
        )
    }

    fun showLibraryData(libraryData: List<LibraryData>) {
        if (isInitialLoad) {
            isInitialLoad = false
        }

        // Replaces the whole list with a mutable copy and then scrolls back to the start.
        adapterData.dataList = libraryData.toMutableList()

        (binding as LibraryDownloadBinding).loadingBig.visibility = View.GONE
        (binding as LibraryDownloadBinding).refresh.isRefreshing = false
        (binding as LibraryDownloadBinding).recyclerViewLibrary.scrollToPosition(0)
    }

    fun showLibraryDataList(libraryData: ArrayList<LibraryData>) {
        if (isInitialLoad) {
            isInitialLoad = false
        }

        // Same as showLibraryData, except that it keeps the current scroll position.
        adapterData.dataList = libraryData.toMutableList()

        (binding as LibraryDownloadBinding).loadingBig.visibility = View.GONE
        (binding as LibraryDownloadBinding).refresh.isRefreshing = false
    }

    /**
     * Null means the top level. The flying menu is shown only when there are categories. A
     * category with null childs shows the top-level list instead.
     */
    override fun setCurrentCategory(category: Category?) {
        if (category == null) {
            if (categories.isEmpty()) (binding as LibraryDownloadBinding).nsFlyingMenu.visibility = View.GONE else (binding as LibraryDownloadBinding).nsFlyingMenu.visibility = View.VISIBLE
            filterAdapter.setData(categories)
        } else {
            filterAdapter.setData(category.childs?: categories)
        }
    }

    override fun getScreenName(): String = "Book download"

    override fun get(): Any = this

    override fun onLoad(data : LibraryData?) {
        // Works the same way as the fragment's delete path: null data or an unknown type opens
        // nothing.
        val type = LibraryTypeNames.typeOf(data)
        if (type != null) {
            val fragment = LibraryDeleteBottomSheetFragment()
            fragment.arguments = Bundle()
            fragment.arguments?.let { arguments ->
                arguments.putParcelable("DATA", data)
                arguments.putInt("TYPE", type.ordinal)
                arguments.putBoolean("HISTORY", false)
            }
            fragment.show(supportFragmentManager, "delete library")
        }
    }

    override fun onUpdate(data : LibraryData) {
        AppUtils.openPdfReader(this, data, 0, false)
    }

    override fun onCategorySelected(category : Category) {
        if ((binding as LibraryDownloadBinding).drawerLayout.isDrawerVisible(GravityCompat.END)) {
            (binding as LibraryDownloadBinding).drawerLayout.closeDrawer(GravityCompat.END)
        }

        // Stores the key parts and resets paging so the filtered list loads from the first page.
        categoryItems = category.items
        categorySerial = category.serial
        isLoadingMore = false
        currentPage = DEFAULT_INDEX
        (presenter as ZineDownloadPresenter).loadAllDownloads(publisher, "$categoryItems$categorySerial")
    }

    /**
     * Opens the delete sheet with TYPE fixed at 1 instead of asking LibraryTypeNames.
     */
    override fun onStart(data : LibraryData) {
        val fragment = LibraryDeleteBottomSheetFragment()
        fragment.arguments = Bundle()
        fragment.arguments?.let { arguments ->
            arguments.putParcelable("DATA", data)
            arguments.putInt("TYPE", 1)
            arguments.putBoolean("HISTORY", false)
        }
        fragment.show(supportFragmentManager, "delete library")
    }

    override fun onSave(data : LibraryData?) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadPDf(event : DownloadPdfEvent) {
        // Only failed downloads show a snackbar. The sticky event is removed in both cases.
        if (!event.success) {
            Snackbar.make(
                (binding as LibraryDownloadBinding).recyclerViewLibrary,
                event.message,
                Snackbar.LENGTH_SHORT
            ).show()
        }

        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event : RefreshLibraryEvent) {
        setupData()
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the activity's whole lifetime. The matching unregister call is in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    /**
     * Reading runnable here creates the lazy value if it has not been used yet.
     */
    override fun onDestroy() {
        (binding as LibraryDownloadBinding).btnToTop.removeCallbacks(runnable)
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onOptionsItemSelected(item : MenuItem) : Boolean {
        // Home finishes the activity but still passes the item on to super.
        if (item.itemId == android.R.id.home)
            finish()

        return super.onOptionsItemSelected(item)
    }

    /**
     * Hides the flying menu when it runs, and is created on first access.
     */
    val runnable by lazy {
        Runnable {
            (binding as LibraryDownloadBinding).nsFlyingMenu.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doReloadAdapter(event : OnReloadHistoryLibraryEvent) {
        // Refreshes one adapter entry from the event's data instead of reloading the list.
        adapterData.updateItem(event.libraryData)
        EventBus.getDefault().removeStickyEvent(event)
    }

    companion object {
        /**
         * Index of the first page, used whenever paging restarts.
         */
        const val DEFAULT_INDEX = 0
    }
}
