/*
 * Shows the user's downloaded library items as a vertical list, with pull-to-refresh, a
 * back-to-top button, a large loader and an empty state. createBinding checks every required child
 * view. setupView registers an EventBus subscriber and a local broadcast receiver for the
 * "com.bravemex.download" action, and onDestroyView undoes both. setupData fetches the first page
 * directly through the presenter's API on an IO thread. The results are observed on the main
 * thread by LibraryDownloadObserver, which feeds the presenter that ends in showLibraries or
 * showEmptyState. Swipes and reload events with type "3" go through the same refresh dispatcher.
 */
package com.bravemex.android.revamp.ui.library.fragment.librarydownload

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.binding.FragmentLibraryDownloadBinding
import app.download.DownloadReceiver
import app.library.data.AppDataManagerFactory
import app.library.data.LibraryApi
import app.base.MvpView
import app.base.MvpPresenter
import app.core.Utils2
import app.util2.setOnSafeClickListener
import app.library3.LibraryDownloadAdapter
import app.library3.LibraryDownloadInvoker
import app.library3.LibraryDownloadObserver
import app.library3.LibraryDownloadPresenter
import app.library3.LibraryPaginationListener
import app.library3.LibraryPresenter
import librarydownload.ActionHandler
import androidx.viewbinding.ViewBindings
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.content.IntentFilter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.bravemex.android.R
import com.bravemex.android.book.CallbackDispatcher as MultiDispatchListener
import com.bravemex.android.revamp.event.RefreshButtonLibraryEvent
import com.bravemex.android.revamp.event.ReloadLibraryEvent
import com.bravemex.android.revamp.utils.base.BaseFragment
import com.bravemex.db.LibraryData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LibraryDownloadFragment : BaseFragment<FragmentLibraryDownloadBinding, LibraryDownloadFragment, LibraryPresenter>(),
    ActionHandler, MvpView {
    var offset = 0

    var loading = false

    private var firstLoad = false
    private lateinit var paginationScrollListener: LibraryPaginationListener
    lateinit var adapter: LibraryDownloadAdapter

    /**
     * Built lazily on first access. The cast throws if the invoker's result is not a Runnable.
     * onDestroy removes it from btnToTop's pending callbacks.
     */
    private val runnable: Runnable by lazy { LibraryDownloadInvoker(this, 0).invoke() as Runnable }

    /**
     * Registered in setupView and unregistered in onDestroyView.
     */
    private val downloadReceiver = DownloadReceiver(this, 19)

    /**
     * Same ordered lookup as in the last-read screen: id always holds the view being checked, so
     * the exception names the first missing one. image_empty_caption and text_empty_caption are
     * checked but not passed to the binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_library_download, container, false)
        // Tracks the view currently looked up so a missing one can be reported
        var id = R.id.btn_to_top
        val btnToTop = ViewBindings.findChildViewById<View>(view, R.id.btn_to_top) as FloatingActionButton?
        if (btnToTop != null) {
            id = R.id.empty_state
            val emptyState = ViewBindings.findChildViewById<View>(view, R.id.empty_state) as ConstraintLayout?
            if (emptyState != null) {
                id = R.id.image_empty_caption
                if ((ViewBindings.findChildViewById<View>(view, R.id.image_empty_caption) as ImageView?) != null) {
                    id = R.id.loader
                    val loader = ViewBindings.findChildViewById<View>(view, R.id.loader) as ProgressBar?
                    if (loader != null) {
                        id = R.id.loading_big
                        val loadingBig = ViewBindings.findChildViewById<View>(view, R.id.loading_big) as RelativeLayout?
                        if (loadingBig != null) {
                            id = R.id.recyclerview_download_list
                            val recyclerviewDownloadList =
                                ViewBindings.findChildViewById<View>(view, R.id.recyclerview_download_list) as RecyclerView?
                            if (recyclerviewDownloadList != null) {
                                id = R.id.refresh
                                val refresh = ViewBindings.findChildViewById<View>(view, R.id.refresh) as SwipeRefreshLayout?
                                if (refresh != null) {
                                    id = R.id.text_empty_caption
                                    if ((ViewBindings.findChildViewById<View>(view, R.id.text_empty_caption) as TextView?) != null) {
                                        // The root must be a ConstraintLayout, or this cast
                                        // throws.
                                        return FragmentLibraryDownloadBinding(
                                            view as ConstraintLayout,
                                            btnToTop,
                                            emptyState,
                                            loader,
                                            loadingBig,
                                            recyclerviewDownloadList,
                                            refresh
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createPresenter(): LibraryPresenter {
        // The presenter's data manager combines a LibraryApi service with the context. Its
        // CompositeDisposable belongs to this presenter instance.
        return LibraryDownloadPresenter(
            AppDataManagerFactory(
                Utils2.createServiceInstance(LibraryApi::class.java, "create(...)") as LibraryApi,
                requireContext()
            ),
            CompositeDisposable()
        )
    }

    override fun setupView() {
        // Registered with each view; the matching unregister is in onDestroyView.
        EventBus.getDefault().register(this)
        // Download broadcasts are delivered only while this view exists, because onDestroyView
        // unregisters the receiver.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(downloadReceiver, IntentFilter("com.bravemex.download"))
        ViewCompat.setNestedScrollingEnabled(binding.recyclerviewDownloadList, false)
        // Item actions go through a LibraryDownloadInvoker made with this fragment.
        adapter = LibraryDownloadAdapter(requireContext(), this, LibraryDownloadInvoker(this, 1))
        binding.apply {
            recyclerviewDownloadList.setHasFixedSize(true)
            recyclerviewDownloadList.clipToPadding = false
            recyclerviewDownloadList.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            (recyclerviewDownloadList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
            recyclerviewDownloadList.adapter = adapter
            recyclerviewDownloadList.isNestedScrollingEnabled = false
            btnToTop.setOnSafeClickListener {
                recyclerviewDownloadList.scrollToPosition(0)
            }


        }
        // Created after the layout manager is set, so the listener reads the real
        // LinearLayoutManager. It must exist before setupListeners, which attaches it.
        paginationScrollListener = LibraryPaginationListener(this, binding.recyclerviewDownloadList.layoutManager)
    }


    /**
     * Leaves the adapter's current list untouched and only switches the visible state to empty.
     */
    fun showEmptyState() {
         binding.run {
            refresh.isRefreshing = false
            emptyState.visibility = View.VISIBLE
            loadingBig.visibility = View.GONE
        }
    }

    /**
     * Replaces the whole list through setDataList and hides the refresh spinner, big loader, empty
     * state and bottom loader.
     */
    fun showLibraries(libraryDataList: ArrayList<LibraryData>) {
        if(firstLoad){
            firstLoad = false
        }

        binding.apply {
            refresh.isRefreshing = false
            loadingBig.visibility = View.GONE
            emptyState.visibility = View.GONE
            adapter.setDataList(libraryDataList)
            loader.visibility = View.GONE
        }
    }


    override fun setupListeners() {
        binding.apply {
            refresh.setOnRefreshListener(MultiDispatchListener(this@LibraryDownloadFragment, 25))

            // The scroll listener is attached only when a layout manager is present; setupView
            // sets one.
            if ( recyclerviewDownloadList.layoutManager != null){
                recyclerviewDownloadList.addOnScrollListener(paginationScrollListener)
            }

        }


    }

    override fun getScreenName() = "library_download"


    /**
     * Does nothing without a context. Otherwise it shows the big loader and clears
     * presenter.tempData before requesting the first page.
     */
    override fun setupData() {
        if (context != null){
            binding.loadingBig.visibility = View.VISIBLE
            val presenter = getPresenter() as LibraryDownloadPresenter
            presenter.tempData.clear()
            // First page of the download list
            val single = presenter.libraryApiData.api.fetchDownloadList(0, 48)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // LibraryDownloadObserver receives the presenter and handles both the success and the
            // error result.
            single.subscribe(LibraryDownloadObserver(presenter, 0))
        }
    }


    override fun onDestroy() {
        // Must run before super.onDestroy so any pending posts of the runnable are removed.
        binding.btnToTop.removeCallbacks(runnable)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Unregisters before super.onDestroyView, while requireContext() still has a context for
        // the broadcast manager.
        EventBus.getDefault().unregister(this)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(downloadReceiver)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(eventButton: RefreshButtonLibraryEvent) {
        EventBus.getDefault().removeStickyEvent(eventButton)
    }

    /** The toolbar's reload item on this tab (type "3") reloads the list as a swipe does. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reload(event: ReloadLibraryEvent) {
        if (event.type == "3") MultiDispatchListener(this, 25).onRefresh()
    }

    /**
     * Returns this fragment as the presenter's view type.
     */
    override fun get() = this

}
