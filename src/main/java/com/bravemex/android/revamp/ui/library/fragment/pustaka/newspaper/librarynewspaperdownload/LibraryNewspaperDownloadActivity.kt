/*
 * Shows a publisher's downloaded newspaper issues in a grid, with a side drawer of categories that
 * filters the list. setupListeners reads the Publisher from the intent, and setupData then shows
 * the spinner and requests either the first page or the selected category, plus the publisher's
 * years. Results come back through the presenter into showLibraryData, showLibraryList and
 * setCurrentCategory, which fill the two adapters. EventBus subscriptions refresh the list, update
 * single items and report failed PDF downloads. They are active between onCreate and onDestroy.
 */
package com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.librarynewspaperdownload

import app.base.OfflineRedirectActivity
import app.binding.LibraryDownloadBinding
import app.core.Utils2
import app.core3.AppUtils
import app.initializer.LibraryTypeNames
import app.library.data.AppDataManagerFactory
import app.library.data.LibraryApi
import app.library.lastread.LastReadSpanSizeLookup
import app.library.newspaper.NewspaperDownloadClickListener
import app.library.newspaper.NewspaperDownloadPresenter
import app.library.newspaper.NewspaperDownloadView
import app.library.newspaper.NewspaperPresenter
import app.library.newspaper.NewspaperScrollListener
import app.library.newspaper.ResultObserver
import app.library4.LibraryAdapter
import app.ui.base.CategoryAdapter
import app.ui.base.CategoryListener
import app.util2.setOnSafeClickListener
import app.base.MvpPresenter
import android.graphics.Point
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.snackbar.Snackbar
import com.bravemex.android.R
import com.bravemex.android.event.DownloadPdfEvent
import com.bravemex.android.revamp.entity.Publisher
import com.bravemex.android.revamp.event.OnReloadHistoryLibraryEvent
import com.bravemex.android.revamp.event.RefreshLibraryEvent
import com.bravemex.android.revamp.ui.library.fragment.deletelibrary.LibraryDeleteBottomSheetFragment
import com.bravemex.db.LibraryData
import com.bravemex.model.Category
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welbetec.listener.LibraryDataListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the presenter's view, as the item listener for LibraryAdapter and as the selection
 * listener for the drawer's CategoryAdapter.
 */
class LibraryNewspaperDownloadActivity :
    OfflineRedirectActivity(), NewspaperDownloadView,
    LibraryDataListener, CategoryListener {

    companion object {
        /**
         * Serves both as the first page index and as the scroll position used to return to the
         * top.
         */
        const val DEFAULT_INDEX = 0
    }

    lateinit var adapterData: LibraryAdapter
    private lateinit var filterAdapter: CategoryAdapter
    lateinit var publisher: Publisher

    /**
     * Paging state. It is reset to the first page, with isAllLoaded false, whenever a new query
     * starts in setupData or onCategorySelected.
     */
    var pageIndex = 0
    var isAllLoaded = false
    /**
     * Cleared by showLibraryData and showLibraryList once a result arrives.
     */
    var isLoading = false
    private lateinit var layoutManager: GridLayoutManager
    /**
     * The two category fields are joined as decimal text into the key for loadByYearMonth, so
     * items 12 and serial 3 give "123". When both are zero, no category is chosen and setupData
     * loads the unfiltered list.
     */
    var categorySerial: Int = 0
    var categoryItems: Int = 0
    /**
     * Top-level drawer entries. setCurrentCategory shows them when no child list applies, and the
     * flying menu is hidden while this list is empty.
     */
    val categories: ArrayList<Category> = ArrayList()

    // Hides the "back to top" button again after it was used
    private val runnable: Runnable by lazy {
        Runnable { (binding as LibraryDownloadBinding).btnToTop.visibility = View.GONE }
    }

    /**
     * Builds the presenter around a data manager that wraps a LibraryApi service instance together
     * with this activity.
     */
    override fun createPresenter(): MvpPresenter {
        return NewspaperPresenter(
            AppDataManagerFactory(
                Utils2.createServiceInstance(
                    LibraryApi::class.java, "create(...)"
                ) as LibraryApi,
                this
            )
        )
    }

    /**
     * Replaces the whole adapter list with a copy of the result, ends both loading indicators and
     * jumps to the first item. showLibraryList below does the same without the scroll.
     */
    fun showLibraryData(libraryData: List<LibraryData>) {
        if (isLoading) isLoading = false
        adapterData.dataList = libraryData.toMutableList()
        (binding as LibraryDownloadBinding).loadingBig.visibility = View.GONE
        (binding as LibraryDownloadBinding).refresh.isRefreshing = false
        (binding as LibraryDownloadBinding).recyclerViewLibrary.scrollToPosition(DEFAULT_INDEX)
    }

    fun showLibraryList(libraryData: ArrayList<LibraryData>) {
        if (isLoading) isLoading = false
        adapterData.dataList = libraryData.toMutableList()
        (binding as LibraryDownloadBinding).loadingBig.visibility = View.GONE
        (binding as LibraryDownloadBinding).refresh.isRefreshing = false
    }

    /**
     * Closes the drawer if it is open and stores the choice, so a later pull-to-refresh keeps the
     * filter. It then restarts paging and requests that category.
     */
    override fun onCategorySelected(category: Category) {
        if ((binding as LibraryDownloadBinding).drawerLayout.isDrawerOpen(GravityCompat.END)) {
            (binding as LibraryDownloadBinding).drawerLayout.closeDrawer(GravityCompat.END)
        }
        categoryItems = category.items
        categorySerial = category.serial
        isAllLoaded = false
        pageIndex = DEFAULT_INDEX
        (presenter as NewspaperPresenter)
            .loadByYearMonth(publisher.id, "$categoryItems$categorySerial")
    }

    /**
     * Sticky events are removed once handled, so they are not delivered again on the next
     * registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doReloadAdapter(onReloadHistoryLibraryEvent: OnReloadHistoryLibraryEvent) {
        adapterData.updateItem(onReloadHistoryLibraryEvent.libraryData)
        EventBus.getDefault().removeStickyEvent(onReloadHistoryLibraryEvent)
    }

    override fun getScreenName(): String {
        return "Book download"
    }

    override fun get(): Any {
        return this
    }

    /**
     * Does nothing when the item's library type cannot be resolved. Otherwise it opens the delete
     * sheet with the type's ordinal and HISTORY set to false.
     */
    override fun onLoad(data: LibraryData?) {
        val type = LibraryTypeNames.typeOf(data)
        if (type == null) return
        val deleteFragment = LibraryDeleteBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putParcelable("DATA", data)
                putInt("TYPE", type.ordinal)
                putBoolean("HISTORY", false)
            }
        }
        deleteFragment.show(supportFragmentManager, "delete library")
    }

    /**
     * Intentionally empty; saving needs no handling on this screen.
     */
    override fun onSave(data: LibraryData?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so the @Subscribe handlers only run while the
        // activity exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        (binding as LibraryDownloadBinding).btnToTop.removeCallbacks(runnable)
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadPDf(event: DownloadPdfEvent) {
        // Only failures are reported; successful downloads just consume the event.
        if (!event.success) {
            Snackbar.make((binding as LibraryDownloadBinding).recyclerViewLibrary, event.message, Snackbar.LENGTH_SHORT).show()
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the activity but still falls through, returning the superclass result.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun createBinding(): Any = LibraryDownloadBinding.inflate(layoutInflater)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: RefreshLibraryEvent) {
        setupData()
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * Unlike onLoad, this always passes type 0 to the delete sheet.
     */
    override fun onStart(data: LibraryData) {
        val deleteFragment = LibraryDeleteBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putParcelable("DATA", data)
                putInt("TYPE", 0)
                putBoolean("HISTORY", false)
            }
        }
        deleteFragment.show(supportFragmentManager, "delete library")
    }

    /**
     * With no category, the top-level list is shown and the flying menu is visible only if that
     * list has entries. With a category, its children are shown, or the top-level list when childs
     * is null.
     */
    override fun setCurrentCategory(category: Category?) {
        if (category == null) {
            if (categories.isEmpty()) {
                (binding as LibraryDownloadBinding).nsFlyingMenu.visibility = View.GONE
            } else {
                (binding as LibraryDownloadBinding).nsFlyingMenu.visibility = View.VISIBLE
            }
            filterAdapter.setData(categories)
        } else {
            category.childs?.let {
                filterAdapter.setData(it)
            } ?: filterAdapter.setData(categories)
        }
    }

    override fun onUpdate(data: LibraryData) {
        // Opens the PDF reader at page 0.
        AppUtils.openPdfReader(this, data, 0, false)
    }

    override fun setupViews() {
        adapterData = LibraryAdapter(this, this)

        (binding as LibraryDownloadBinding).recyclerViewLibrary.apply {
            // The grid's column count comes from resources. Its span lookup receives this activity
            // and 2.
            setHasFixedSize(true)
            adapter = adapterData
            layoutManager = GridLayoutManager(
                context,
                resources.getInteger(R.integer.column_count_edisi)
            ).also { this@LibraryNewspaperDownloadActivity.layoutManager = it }.apply {
                // Change animations are switched off on the next line, so rows rebound by
                // updateItem are not cross-faded.
                spanSizeLookup = LastReadSpanSizeLookup(this@LibraryNewspaperDownloadActivity, 2)
            }
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        filterAdapter = CategoryAdapter(this, this@LibraryNewspaperDownloadActivity)
        (binding as LibraryDownloadBinding).nsCatRecyclerView.apply {
            // Orientation 1 is LinearLayoutManager.VERTICAL.
            layoutManager = LinearLayoutManager(context, 1, false)
            adapter = filterAdapter
        }


        (binding as LibraryDownloadBinding).nsFlyingMenu.visibility = View.GONE
        // The flying menu starts hidden and is placed at half the screen height, for example at y
        // 960 on a 1920-pixel-tall display.
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        (binding as LibraryDownloadBinding).nsFlyingMenu.y = size.y / 2f
        (binding as LibraryDownloadBinding).nsFlyingMenu.setOnClickListener(NewspaperDownloadClickListener(this, 1))
    }

    override fun setupListeners() {
        // Precondition: the intent must carry a non-null Publisher under "extra_data". Without the
        // key publisher stays uninitialised, and setupData's first access throws.
        intent.extras?.let {
            if (it.containsKey("extra_data")) {
                it
            } else null
        }?.apply {
            publisher = getParcelable<Publisher>("extra_data")!!
        }
    }

    override fun setupData() {
        (binding as LibraryDownloadBinding).loadingBig.visibility = View.VISIBLE
        (binding as LibraryDownloadBinding).toolbar.setTitle(publisher.name)
        (binding as LibraryDownloadBinding).toolbar.setNavigationOnClickListener(
            NewspaperDownloadClickListener(
                this,
                0
            )
        )
        isAllLoaded = false
        pageIndex = DEFAULT_INDEX
        // A positive value in either field means a category is active, so a refresh reloads that
        // category instead of the full list.
        if (categoryItems > 0 || categorySerial > 0) {
            (presenter as NewspaperPresenter)
                .loadByYearMonth(publisher.id, "$categoryItems$categorySerial")
        } else {
            // Clears the presenter's accumulated list before fetching the first 20 books, so page
            // 0 does not append to old results.
            val newspaperPresenter = presenter as NewspaperPresenter
            newspaperPresenter.dataList.clear()
            (newspaperPresenter.dataManager as AppDataManagerFactory)
                .getBooksByPublisher(publisher.id.toInt(), 0, 20)
                .subscribe(ResultObserver(newspaperPresenter, 0))
        }
        // Fetches the publisher's years on the IO scheduler and delivers them on the main thread.
        // The result observer is built with code 3, while the book list uses 0.
        val newspaperPresenter = presenter as NewspaperPresenter
        val single = (newspaperPresenter.dataManager as AppDataManagerFactory).api
            .fetchPublisherYears(publisher.id.toLong())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        single.subscribe(ResultObserver(newspaperPresenter, 3))
    }

    override fun observeViewModel() {
        (binding as LibraryDownloadBinding).btnToTop.setOnSafeClickListener {
            // Beyond row 20, the list first jumps to row 20 and then animates to the top, so the
            // smooth scroll covers at most 20 rows. For example, from row 150 it jumps to 20 and
            // then glides to 0. Either way, the button is hidden again 3 seconds later.
            val visibleItem = layoutManager.findFirstVisibleItemPosition()
            if (visibleItem > 20) {
                (binding as LibraryDownloadBinding).btnToTop.removeCallbacks(runnable)
                (binding as LibraryDownloadBinding).recyclerViewLibrary.scrollToPosition(20)
                (binding as LibraryDownloadBinding).recyclerViewLibrary.smoothScrollToPosition(0)
            } else {
                (binding as LibraryDownloadBinding).recyclerViewLibrary.smoothScrollToPosition(0)
            }
            (binding as LibraryDownloadBinding).btnToTop.postDelayed(runnable, 3000L)
        }

        (binding as LibraryDownloadBinding).recyclerViewLibrary.addOnScrollListener(NewspaperScrollListener(this, layoutManager))
        (binding as LibraryDownloadBinding).refresh.setOnRefreshListener { setupData() }
    }
}
