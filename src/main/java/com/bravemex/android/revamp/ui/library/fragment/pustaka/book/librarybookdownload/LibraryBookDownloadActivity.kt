/*
 * Lists the books of one publisher in a paged grid that can be narrowed by category. The publisher
 * arrives as a Publisher parcelable under the intent extra "extra_data". setupData reads the
 * lateinit publisher, so setupListeners must have set it first. setupData then loads either by
 * category through loadBooksByYearMonth or by asking the repository for the first 20 books, with
 * the results going to a BookDownloadCallback. Results come back through showBooks, updateBooks,
 * showEmptyCaption and hideLoading, which reset the loading and empty flags. Item callbacks open
 * the delete sheet or the PDF reader, and EventBus events received between onCreate and onDestroy
 * update one item, rerun setupData or report download failures.
 */
package com.bravemex.android.revamp.ui.library.fragment.pustaka.book.librarybookdownload

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.base.MvpPresenter
import app.base.OfflineRedirectActivity
import app.binding.LibraryDownloadBinding
import app.presenter.BookDownloadCallback
import app.presenter.BookDownloadScrollListener
import app.presenter.ContractView
import app.presenter.LibraryBookDownloadPresenter
import com.bravemex.android.R
import com.bravemex.android.book.CallbackDispatcher as MultiDispatchListener
import com.bravemex.android.event.DownloadPdfEvent
import com.bravemex.android.revamp.entity.Publisher
import com.bravemex.android.revamp.event.OnReloadHistoryLibraryEvent
import com.bravemex.android.revamp.event.RefreshLibraryEvent
import com.bravemex.android.revamp.ui.library.fragment.deletelibrary.LibraryDeleteBottomSheetFragment
import com.bravemex.android.revamp.viewmodel.LambdaDispatcher
import com.bravemex.db.LibraryData
import com.bravemex.model.Category
import app.core.Utils2
import app.library.data.AppDataManagerFactory
import app.library.data.LibraryApi
import app.ui.base.CategoryListener
import app.core3.AppUtils.openPdfReader
import app.initializer.LibraryTypeNames
import app.library.lastread.LastReadSpanSizeLookup
import app.library4.LibraryAdapter
import welbetec.listener.LibraryDataListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.binding.ScreenFactory
import com.google.android.material.snackbar.Snackbar
import app.util2.setOnSafeClickListener

class LibraryBookDownloadActivity :
    OfflineRedirectActivity(), ContractView,
    LibraryDataListener,
    CategoryListener {
    /**
     * Created in setupViews and passed to the scroll listener in observeViewModel, so setupViews
     * must run before observeViewModel.
     */
    lateinit var layoutManager: GridLayoutManager
    lateinit var adapterData: LibraryAdapter
    lateinit var filterAdapter: RecyclerView.Adapter<*>
    /**
     * setCurrentCategory shows the filter menu only when this list is not empty.
     */
    val categories : ArrayList<Category> = arrayListOf()
    lateinit var publisher: Publisher
    /**
     * categorySerial and categoryItems both zero means no category filter. Otherwise the two are
     * joined as text into the key for loadBooksByYearMonth, so items 3 with serial 12 gives "312".
     */
    var categorySerial = 0
    var categoryItems = 0
    /**
     * Reset to 0 whenever a new category is chosen.
     */
    var page = 0
    /**
     * Set by showEmptyCaption and cleared by onCategorySelected.
     */
    var emptyState = false
    /**
     * Cleared by showBooks, updateBooks and showEmptyCaption.
     */
    var loading = false
    /**
     * Built on first use from ScreenFactory(this, 20). onDestroy removes it from btnToTop's
     * pending callbacks.
     */
    val runnable: Runnable by lazy { ScreenFactory(this, 20).invoke() as Runnable }

    override fun getScreenName(): String = "Book download"

    /**
     * The presenter's repository is an AppDataManagerFactory that wraps a LibraryApi service
     * instance together with this activity.
     */
    override fun createPresenter(): MvpPresenter {
        return LibraryBookDownloadPresenter(
            AppDataManagerFactory(Utils2.createServiceInstance(LibraryApi::class.java, "create(...)") as LibraryApi, this)
        )
    }

    override fun createBinding(): Any {
        return LibraryDownloadBinding.inflate(layoutInflater)
    }

    /**
     * The grid starts with the filter menu hidden and the end drawer closed; setCurrentCategory
     * shows the menu later if categories exist.
     */
    override fun setupViews() {
        adapterData = LibraryAdapter(this, this)
        (binding as LibraryDownloadBinding).recyclerViewLibrary.setHasFixedSize(true)
        (binding as LibraryDownloadBinding).recyclerViewLibrary.adapter = adapterData
        layoutManager =
            GridLayoutManager(this, resources.getInteger(R.integer.column_count_edisi)).apply {
                // Span sizes come from a LastReadSpanSizeLookup built with this activity and 1.
                spanSizeLookup = LastReadSpanSizeLookup(this@LibraryBookDownloadActivity, 1)
            }
        ((binding as LibraryDownloadBinding).recyclerViewLibrary.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (binding as LibraryDownloadBinding).recyclerViewLibrary.layoutManager = layoutManager
        (binding as LibraryDownloadBinding).nsFlyingMenu.visibility = View.GONE
        (binding as LibraryDownloadBinding).drawerLayout.closeDrawer(GravityCompat.END)
    }

    /**
     * The intent must carry "extra_data". Otherwise publisher stays unassigned and the first read
     * of it in setupData throws.
     */
    override fun setupListeners() {
        val extras = intent.extras
        if (extras != null && extras.containsKey("extra_data")) {
            publisher = extras.getParcelable<Publisher>("extra_data")!!
        }
    }

    /**
     * Shows the large loading indicator, sets the toolbar title from the publisher and starts a
     * load. refreshData also calls it, so a refresh keeps the current category filter.
     */
    override fun setupData() {
        (binding as LibraryDownloadBinding).loadingBig.visibility = View.VISIBLE
        (binding as LibraryDownloadBinding).toolbar.title = publisher.name
        (binding as LibraryDownloadBinding).toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Example: items 0 and serial 0 take the unfiltered branch, while any positive value loads
        // by the joined category key.
        if (categoryItems > 0 || categorySerial > 0)
            (presenter as LibraryBookDownloadPresenter).loadBooksByYearMonth(publisher.id, "$categoryItems$categorySerial")
        else {
            val downloadPresenter = presenter as LibraryBookDownloadPresenter
            val publisherId = publisher.id
            // Empties the presenter's data list before requesting page 0 with a page size of 20
            // again.
            downloadPresenter.data.clear()
            (downloadPresenter.repository as AppDataManagerFactory).getBooksByPublisher(publisherId.toInt(), 0, 20)
                .subscribe(BookDownloadCallback(downloadPresenter, 0))
        }
    }

    /**
     * Uses layoutManager for the scroll listener, so it depends on setupViews having run.
     */
    override fun observeViewModel() {
        (binding as LibraryDownloadBinding).btnToTop.setOnSafeClickListener(LambdaDispatcher(this, 21))
        (binding as LibraryDownloadBinding).recyclerViewLibrary.addOnScrollListener(BookDownloadScrollListener(this, layoutManager))
        (binding as LibraryDownloadBinding).refresh.setOnRefreshListener(MultiDispatchListener(this, 28))
    }

    /**
     * Hands the adapter a fresh mutable copy, hides the loading indicator and empty caption, and
     * scrolls back to the top for a new result set.
     */
    fun showBooks(libraryData: List<LibraryData>) {
        if (loading) loading = false
        adapterData.dataList = libraryData.toMutableList()
        (binding as LibraryDownloadBinding).loadingBig.visibility = View.GONE
        (binding as LibraryDownloadBinding).textEmptyCaption.visibility = View.GONE
        (binding as LibraryDownloadBinding).refresh.isRefreshing = false
        (binding as LibraryDownloadBinding).recyclerViewLibrary.scrollToPosition(0)
    }

    /**
     * Unlike showBooks, this assigns the list directly, keeps the scroll position and leaves the
     * empty caption as it is, which suits appending a next page.
     */
    fun updateBooks(nextPageData: ArrayList<LibraryData>) {
        if (loading) loading = false
        adapterData.dataList = nextPageData
        (binding as LibraryDownloadBinding).loadingBig.visibility = View.GONE
        (binding as LibraryDownloadBinding).refresh.isRefreshing = false
    }

    /**
     * Closes the drawer if it is open, stores the chosen category, clears the empty and paging
     * state, and reloads with the new key.
     */
    override fun onCategorySelected(category: Category) {
        if ((binding as LibraryDownloadBinding).drawerLayout.isDrawerOpen(GravityCompat.END))
            (binding as LibraryDownloadBinding).drawerLayout.closeDrawer(GravityCompat.END)
        categoryItems = category.items
        categorySerial = category.serial
        emptyState = false
        page = 0
        (presenter as LibraryBookDownloadPresenter).loadBooksByYearMonth(publisher.id, "$categoryItems$categorySerial")
    }

    /**
     * The menu's visibility changes only when category is null; the filter adapter is notified in
     * every case.
     */
    override fun setCurrentCategory(category: Category?) {
        if (category == null) {
            if (categories.isEmpty()) {
                (binding as LibraryDownloadBinding).nsFlyingMenu.visibility = View.GONE
            } else {
                (binding as LibraryDownloadBinding).nsFlyingMenu.visibility = View.VISIBLE
            }
        }
        filterAdapter.notifyDataSetChanged()
    }

    fun hideLoading() {
        (binding as LibraryDownloadBinding).loadingBig.visibility = View.GONE
    }

    /**
     * Marks the list as empty and stops loading, so later paging can check both flags.
     */
    fun showEmptyCaption() {
        emptyState = true
        loading = false
        (binding as LibraryDownloadBinding).textEmptyCaption.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doReloadAdapter(onReloadHistoryLibraryEvent: OnReloadHistoryLibraryEvent) {
        // Replaces only the matching item in the adapter instead of reloading the whole list.
        adapterData.updateItem(onReloadHistoryLibraryEvent.libraryData)
        EventBus.getDefault().removeStickyEvent(onReloadHistoryLibraryEvent)
    }

    override fun get(): Any {
        return this
    }

    /**
     * Opens the delete bottom sheet for recognised item types and does nothing for unknown ones.
     */
    override fun onLoad(data: LibraryData?) {
        val libraryType = LibraryTypeNames.typeOf(data)
        if (libraryType != null) {
            val sheetFragment = LibraryDeleteBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("DATA", data)
                    putInt("TYPE", libraryType.ordinal)
                    putBoolean("HISTORY", false)
                }
            }
            sheetFragment.show(supportFragmentManager, "delete library")
        }
    }
    /**
     * Opens the same delete bottom sheet as onLoad with the same arguments.
     */
    override fun onStart(data: LibraryData) {
        val libraryType = LibraryTypeNames.typeOf(data)
        if (libraryType != null) {
            val sheetFragment = LibraryDeleteBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("DATA", data)
                    putInt("TYPE", libraryType.ordinal)
                    putBoolean("HISTORY", false)
                }
            }
            sheetFragment.show(supportFragmentManager, "delete library")
        }
    }

    override fun onSave(data: LibraryData?) {

    }

    override fun onUpdate(data: LibraryData) {
        // Opens the item in the PDF reader with the arguments 0 and false.
        openPdfReader(this, data, 0, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadPDf(event: DownloadPdfEvent) {
        // A Snackbar appears only for a failed download, but the sticky event is removed in either
        // case.
        if (!event.success) {
            Snackbar.make((binding as LibraryDownloadBinding).recyclerViewLibrary, event.message, Snackbar.LENGTH_SHORT).show()
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole life of the activity and unregistered in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        (binding as LibraryDownloadBinding).btnToTop.removeCallbacks(runnable)
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: RefreshLibraryEvent) {
        // Reruns setupData, which reloads with the current category or the unfiltered first page.
        setupData()
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button finishes the activity, and the item is still passed on to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val FIRST_PAGE = 0
    }
}
