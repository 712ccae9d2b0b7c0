/*
 * Shows the reader's recently read library items as a paged grid, with pull-to-refresh, a
 * back-to-top button and an empty-state caption. createBinding checks every required child view
 * before building the binding. createPresenter wires a presenter over combined local and remote
 * repositories. setupView builds the adapter, grid and pagination listener, and it must run before
 * setupListeners, which attaches that lateinit listener. onResume asks the presenter for a page,
 * and the EventBus refresh handlers call onResume again. The adapter reports user actions back
 * through onInsert (open the reader), onUpdate (delete sheet) and onDelete (queue a download).
 */
package com.bravemex.android.revamp.ui.library.fragment.lastread

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.WelbeTec
import com.bravemex.android.revamp.event.OnReloadHistoryLibraryEvent
import com.bravemex.android.revamp.event.RefreshButtonLibraryEvent
import com.bravemex.android.revamp.event.RefreshLibraryEvent
import com.bravemex.android.revamp.ui.library.fragment.deletelibrary.LibraryDeleteBottomSheetFragment
import com.bravemex.android.revamp.utils.base.BaseFragment
import app.binding.FragmentLibraryLastReadBinding
import api.ApiClient
import app.base.MvpView
import app.base.MvpPresenter
import app.welbetec.CombinedLibraryRepository
import app.welbetec.LocalLibraryRepository
import app.welbetec.RemoteLibraryRepository
import app.library.data.LibraryApi
import app.core3.AppUtils
import app.core3.DownloadQueue
import app.core3.DownloadUtils
import app.prefs.PrefsHelper
import app.initializer.LibraryTypeNames
import app.library.lastread.LastReadAdapter
import app.library.lastread.LastReadListener
import app.library.lastread.LastReadPaginationListener
import app.library.lastread.LastReadPresenter
import app.library.lastread.LastReadSpanSizeLookup
import app.library.lastread.HasView
import welbetec.listener.WelbeTecListener
import app.library.lastread.ViewListener
import showcase.GuideView
import androidx.viewbinding.ViewBindings
import database.LibraryDatabaseHolder
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LibraryLastReadFragment :
    BaseFragment<FragmentLibraryLastReadBinding, LibraryLastReadFragment, HasView>(),
    ViewListener, WelbeTecListener, MvpView {
    /**
     * Null until setupView creates it, so the safe calls in showLibraries and showEmptyState do
     * nothing if those run earlier.
     */
    var adapter: LastReadAdapter? = null
    /**
     * Assigned in setupView and read in setupListeners; reading it first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paginationScrollListener: LastReadPaginationListener
    /**
     * onResume passes offset and limit to loadPage; offset starts at 0, so the first request asks
     * for items 0 to 47 with the default limit of 48.
     */
    var offset = 0
    /**
     * Cleared by showLibraries once a page has been shown.
     */
    var loading = false
    var reloadPending = false
    var limit = 48

    /**
     * Looks up each required child in a fixed order and moves id forward before each lookup. When
     * a lookup fails, id names the view that is missing. For example, a layout without
     * frag_lib_fab exits with id equal to frag_lib_fab. frag_lib_fab and frag_loading_holder are
     * only checked for presence and are not passed to the binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_library_last_read, container, false)
        // Tracks the view currently looked up so a missing one can be reported
        var id = R.id.btn_to_top
        val btnToTop = ViewBindings.findChildViewById<View>(view, R.id.btn_to_top) as FloatingActionButton?
        if (btnToTop != null) {
            id = R.id.frag_lib_fab
            if ((ViewBindings.findChildViewById<View>(view, R.id.frag_lib_fab) as FloatingActionButton?) != null) {
                id = R.id.frag_lib_recycle_view
                val frgLibRecycleView = ViewBindings.findChildViewById<View>(view, R.id.frag_lib_recycle_view) as RecyclerView?
                if (frgLibRecycleView != null) {
                    id = R.id.frag_lib_swipe_refresh
                    val frgLibSwipeRefresh =
                        ViewBindings.findChildViewById<View>(view, R.id.frag_lib_swipe_refresh) as SwipeRefreshLayout?
                    if (frgLibSwipeRefresh != null) {
                        id = R.id.frag_loading_holder
                        if ((ViewBindings.findChildViewById<View>(view, R.id.frag_loading_holder) as RelativeLayout?) != null) {
                            id = R.id.library_empty_view
                            val libraryEmptyView =
                                ViewBindings.findChildViewById<View>(view, R.id.library_empty_view) as LinearLayout?
                            if (libraryEmptyView != null) {
                                id = R.id.progress_bar_bottom
                                val progressBarBottom =
                                    ViewBindings.findChildViewById<View>(view, R.id.progress_bar_bottom) as ProgressBar?
                                if (progressBarBottom != null) {
                                    id = R.id.text_empty_caption
                                    val textEmptyCaption =
                                        ViewBindings.findChildViewById<View>(view, R.id.text_empty_caption) as TextView?
                                    if (textEmptyCaption != null) {
                                        // The root must be a FrameLayout, or this cast throws
                                        // ClassCastException.
                                        return FragmentLibraryLastReadBinding(
                                            view as FrameLayout,
                                            btnToTop,
                                            frgLibRecycleView,
                                            frgLibSwipeRefresh,
                                            libraryEmptyView,
                                            progressBarBottom,
                                            textEmptyCaption
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createPresenter(): HasView {
        // The local repository reads the Room-style DAO from the shared database holder, and the
        // remote repository uses a Retrofit service for LibraryApi.
        val dao = LibraryDatabaseHolder.getDatabase(requireContext()).welbeTecDao
        val localRepo = LocalLibraryRepository(dao, DownloadUtils.getDb())
        val remoteRepo = RemoteLibraryRepository(requireContext(), ApiClient.createRetrofit().create(
            LibraryApi::class.java))
        val combinedRepository = CombinedLibraryRepository(localRepo, remoteRepo)

        // The same DownloadUtils.getDb() instance is given to both the local repository and the
        // presenter.
        return LastReadPresenter(combinedRepository, CompositeDisposable(), DownloadUtils.getDb())
    }

    override fun getScreenName(): String = "last read"


    /**
     * Replaces the adapter's whole list rather than appending to it, and clears the refresh
     * spinner, empty view and bottom progress bar.
     */
    fun showLibraries(list: ArrayList<WelbeTec>) {
        loading = false
        binding.frgLibSwipeRefresh.isRefreshing = false
        binding.libraryEmptyView.visibility = View.GONE
        adapter?.dataList = list
        binding.progressBarBottom.visibility = View.GONE
    }

    fun showEmptyState() {
        // Empties the grid before the empty caption is shown, so stale items are not left behind
        // it.
        adapter?.dataList = ArrayList<WelbeTec>()
        binding.frgLibSwipeRefresh.isRefreshing = false
        binding.libraryEmptyView.visibility = View.VISIBLE
        binding.textEmptyCaption.text = getString(R.string.library_message_empty_history)
    }

    override fun onInsert(history: WelbeTec) {
        history.library?.let { library ->
            DownloadUtils.getDb().run {
                // The checks run in order, so an item that is both a book and a newspaper maps to
                // "books". Anything that matches none of the three checks is treated as "zines".
                val type = when {
                    library.isBook() -> {
                        "books"
                    }

                    library.isNewspaper() -> {
                        "newspaper"
                    }

                    library.isYearBook() -> {
                        "yearbook"
                    }

                    else -> {
                        "zines"
                    }
                }
                // Looks up the stored data for that type and id. The reader opens only when this
                // returns non-null, and does nothing when the library is null or the lookup finds
                // nothing.
                val libraryData = getLibraryData(type, library.id, false)
                libraryData?.let {
                    // Opens the reader at page 0. The cast throws if the fragment is not attached
                    // to an AppCompatActivity.
                    AppUtils.openPdfReader(context as AppCompatActivity, it, 0, false)
                }
            }
        }
    }

    /**
     * Shows the delete bottom sheet for this item. Nothing happens when the item has no library or
     * LibraryTypeNames.typeOf returns null.
     */
    override fun onUpdate(history: WelbeTec) {
        history.library?.let { library ->
            LibraryTypeNames.typeOf(library)?.let { dbType ->
                val context = requireActivity() as AppCompatActivity
                LibraryDeleteBottomSheetFragment().apply {
                    arguments = Bundle()
                    arguments?.run {
                        putParcelable("DATA", library)
                        // Passes the type as its enum ordinal, so the sheet must map it back using
                        // the same declaration order.
                        putInt("TYPE", dbType.ordinal)
                        putBoolean("HISTORY", true)
                    }
                }.show(context.supportFragmentManager, "delete library")
            }

        }
    }

    /**
     * Throws ClassCastException if the presenter is not a LastReadPresenter. It then queues a
     * download of the item's library through DownloadQueue.
     */
    override fun onDelete(history: WelbeTec) {
        getPresenter() as LastReadPresenter
        history.library?.let { data ->
            DownloadQueue.startDownload(data, false, false)
        }
    }

    override fun onRefresh(history: WelbeTec) {
        // Not implemented
    }

    override fun setupData() {}

    override fun setupListeners() {
        binding.apply {
            // paginationScrollListener must already have been set by setupView.
            frgLibRecycleView.addOnScrollListener(paginationScrollListener)
            btnToTop.setOnClickListener {
                frgLibRecycleView.scrollToPosition(0)
            }
        }
    }

    /**
     * Updates one library entry in the adapter. It then removes the sticky event so the event is
     * not delivered again on a later registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doReloadAdapter(onReloadHistoryLibraryEvent: OnReloadHistoryLibraryEvent) {
        adapter?.updateLibrary(onReloadHistoryLibraryEvent.libraryData)
        EventBus.getDefault().removeStickyEvent(onReloadHistoryLibraryEvent)
    }

    /**
     * Registers for EventBus events (onDestroyView unregisters) and sets up the grid with the
     * column count taken from resources.
     */
    override fun setupView() {
        EventBus.getDefault().register(this)
        adapter = LastReadAdapter(requireContext(), this, this)
        binding.apply {
            frgLibRecycleView.apply {
                setHasFixedSize(true)
                clipToPadding = false
                val context = requireContext()
                val column = this@LibraryLastReadFragment.resources.getInteger(R.integer.column_count_edisi)
                layoutManager = GridLayoutManager(context, column).apply {
                    // The span-size lookup gets this fragment so it can size cells against the
                    // fragment's data.
                    spanSizeLookup = LastReadSpanSizeLookup(this@LibraryLastReadFragment, 0)
                }
                // Built from the same GridLayoutManager that was just assigned, so pagination
                // reads the positions of the grid actually shown.
                paginationScrollListener =
                    LastReadPaginationListener(this@LibraryLastReadFragment, layoutManager)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                // The qualified this is needed because, inside RecyclerView.apply, a bare adapter
                // would refer to the RecyclerView's own property.
                adapter = this@LibraryLastReadFragment.adapter
            }
            frgLibSwipeRefresh.setOnRefreshListener(
                LastReadListener(
                    this@LibraryLastReadFragment
                )
            )
        }
    }

    /**
     * Shows a guide overlay anchored to the bound view. It is skipped when the fragment has no
     * context or is detached.
     */
    override fun onViewBound(view: View) {
        if (context != null && !isDetached) {
            val context = context
            val activity = requireActivity()
            // Preferences are created here on first use, in private mode.
            if (PrefsHelper.preferences == null) {
                // The shared PrefsHelper holder is filled on first use, so later readers of
                // PrefsHelper.preferences get this same instance.
                PrefsHelper.preferences = activity.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            val preferences = PrefsHelper.preferences!!
            // The delete hint is shown once the delete onboarding was seen
            val text = if (!preferences.getBoolean("tag_onboarding_library_delete", false)) {
                "Kamu dapat mengunduh edisimu di sini"
            } else {
                "Tekan untuk bisa menghapus edisi ini"
            }
            val listener = LastReadListener(this)
            val animatedView = GuideView(context, view)
            animatedView.gravity = 1
            animatedView.dismissType = 1
            val density = context!!.resources.displayMetrics.density
            animatedView.setTitle(null)
            animatedView.setContentText(text)
            animatedView.setTitleTextSize(14)
            animatedView.setContentTextSize(12)
            animatedView.guideListener = listener
            animatedView.show()
        }
    }

    /**
     * Loads a page every time the fragment resumes. The refresh event handlers call this method
     * directly to reuse the same load.
     */
    override fun onResume() {
        super.onResume()
        (getPresenter() as LastReadPresenter).loadPage(limit, offset)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in setupView, so a recreated view registers again without
        // duplicates.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: RefreshLibraryEvent) {
        onResume()
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(eventButton: RefreshButtonLibraryEvent) {
        onResume()
        EventBus.getDefault().removeStickyEvent(eventButton)
    }

    /**
     * Returns this fragment as the presenter's view type.
     */
    override fun get() = this
}
