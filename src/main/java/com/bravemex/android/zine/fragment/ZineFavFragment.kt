/*
 * Shows the user's favourite zines in a grid, loaded page by page from the "/zine/timeline/"
 * endpoint and grouped under month header rows. onAttach registers with EventBus and takes the
 * host as ZineFavDataSource. onCreateView binds the views and listeners, then calls
 * rebuildAdapter, which on the first build calls loadPage(0). loadPage starts an ApiTask whose
 * answer arrives in onMyApiResult or onMyApiError; both clear the progress indicators and the
 * loading flag. firstPage, hasMore, loading, lastMonth and headerCount are shared across these
 * calls, so month grouping carries on from one page to the next. A RefreshLayoutListEvent rebuilds
 * the grid but keeps its items and scroll position.
 */
package com.bravemex.android.zine.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core3.AppUtils
import app.newspaper.listener.ZineGridSpanSizeLookup
import app.prefs.PrefsHelper
import app.catalog.ui.ZineGridAdapter
import app.calvanix.ZineFavDataSource
import app.calvanix.ZineFavScrollListener
import com.google.android.material.datepicker.SharedClickListener
import com.bravemex.android.R
import com.bravemex.android.book.CallbackDispatcher as MultiDispatchListener
import com.bravemex.android.common.BaseRecyclerFragment
import com.bravemex.android.revamp.event.RefreshLayoutListEvent
import com.bravemex.android.revamp.viewmodel.ActionRunnable
import com.bravemex.android.zine.ZineActivity
import com.bravemex.model.zine.Zine
import com.bravemex.net.ApiTask
import com.bravemex.util.MyConfig
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ZineFavFragment : BaseRecyclerFragment(), ApiTask.ApiTaskInterface {
    /**
     * loadPage cancels and clears the current request before creating a new one, and onDestroy
     * cancels it at teardown.
     */
    var apiTask: ApiTask? = null
    var adapter: ZineGridAdapter? = null
    lateinit var listener: ZineFavDataSource
    lateinit var recyclerView: RecyclerView
    lateinit var emptyView: View
    lateinit var loadingView: View
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var loadingBar: ProgressBar
    lateinit var toTopButton: View
    /**
     * Counts month header rows added since the last page-0 load: loadPage(0) resets it and
     * onMyApiResult increments it.
     */
    var headerCount = 0
    var handler: Handler? = null
    /**
     * Created in onCreateView; reloadData and onDestroy remove it from handler's queue.
     */
    var refreshTask: ActionRunnable? = null
    /**
     * Month key ("MM,yyyy") of the last grouped item. It is kept across pages, so a page that
     * continues the previous page's month gets no second header.
     */
    var lastMonth: String = ""

    // Scrolls back to the top and hides the to-top button.
    override fun reloadData() {
        // Both handler and refreshTask are only set in onCreateView, so reloadData must not run
        // before the view exists or the !! throws.
        handler!!.removeCallbacks(refreshTask!!)
        recyclerView.scrollToPosition(0)
        toTopButton.setVisibility(View.GONE)
        (activity as ZineActivity).hideBtnToTop()
        (activity as ZineActivity).setLoading(true)
    }

    /**
     * True while the current request is for page 0; onMyApiResult then replaces the list instead
     * of appending to it.
     */
    var firstPage: Boolean = true
    /**
     * Cleared when a page yields no rows; only loadPage(0) sets it back.
     */
    var hasMore: Boolean = true
    /**
     * Set for the whole life of a request and cleared by both callbacks.
     */
    var loading: Boolean = false
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Unregistered in onDestroy, not when the view goes away, so the event subscription lasts
        // from attach to destroy.
        EventBus.getDefault().register(this)
        try {
            // The host activity must implement ZineFavDataSource; if it does not, attaching fails
            // with a ClassCastException.
            listener = context as ZineFavDataSource
        } catch (e: ClassCastException) {
            throw ClassCastException("must implement BookFragmentInterface")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.zine_fragment_fav, container, false)
        this.swipeRefreshLayout = view.findViewById(R.id.f_zine_fav_swipe)
        this.recyclerView = view.findViewById(R.id.f_zine_fav_recycler)
        this.emptyView = view.findViewById(R.id.f_zine_fav_empty)
        this.loadingView = view.findViewById(R.id.f_zine_fav_loading_small)
        this.toTopButton = view.findViewById(R.id.f_zine_fav_to_top)
        this.loadingBar = view.findViewById(R.id.loading)

        // Thresholds of 8dp and 48dp are converted to pixels and passed to ZineFavScrollListener
        // below.
        val buttonShowHideDp = 8f
        val buttonShowHide = AppUtils.dpToPx(buttonShowHideDp)
        val maxOffSet = AppUtils.dpToPx(48f)

        handler = Handler(Looper.getMainLooper())
        refreshTask = ActionRunnable(this,6)

        // The refresh spinner's offset runs from 48dp to 96dp, in pixels.
        val swipeTo = maxOffSet * 2
        
        swipeRefreshLayout.setProgressViewOffset(false, maxOffSet,  
            swipeTo
        )
        swipeRefreshLayout.setOnRefreshListener(MultiDispatchListener(this, 15))
        recyclerView.setHasFixedSize(true)
        this.recyclerView.addOnScrollListener(
            ZineFavScrollListener(this, buttonShowHide, maxOffSet))

        toTopButton.setOnClickListener(SharedClickListener(this, 9))

        // On the first creation adapter is still null, so this call also shows loadingBar and
        // requests page 0.
        rebuildAdapter()

        return view
    }

    /**
     * Requests one page of favourites, with pageIndex placed in the URL path; page 0 also resets
     * all paging and grouping state.
     */
    fun loadPage(pageIndex: Int) {
        loading = true
        // Any earlier request is cancelled and dropped before the new one is made.
        if (apiTask != null) {
            apiTask?.cancel()
            apiTask = null
        }
        if (pageIndex == 0) {
            firstPage = true
            hasMore = true
            // An empty lastMonth never equals a formatted "MM,yyyy" key, so the first item kept
            // after a reload always gets a header.
            lastMonth = ""
            headerCount = 0
        } else {
            firstPage = false
        }
        if (loadingView != null && swipeRefreshLayout != null) {
            // Only later pages show the small loading view; page 0 hides it.
            if (firstPage) {
                loadingView.setVisibility(View.GONE)
            } else {
                loadingView.setVisibility(View.VISIBLE)
            }
        }
        val url = MyConfig.BASE_API_URL + "/zine/timeline/0/48/" + pageIndex + "/fav"
        apiTask = ApiTask(this, "f_zine_fav")
        apiTask?.execute(url)
    }

    /**
     * Recreates the adapter and the grid layout manager, for example after the column setting
     * changes. If an adapter already existed, its list and first visible position move to the new
     * one; otherwise page 0 is loaded.
     */
    fun rebuildAdapter() {
        // Does nothing while the fragment is not attached to an activity.
        val fragmentActivity = activity ?: return
        var spanCount: Int
        // Tablets take the column count from a resource. Phones read the "tag_grid_span_zine"
        // preference, which defaults to 2.
        if (AppUtils.isTablet) {
            spanCount = resources.getInteger(R.integer.column_count_edisi)
        } else {
            val context = requireContext()
            // Shared preferences are opened lazily once.
            if (PrefsHelper.preferences == null) {
                PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            val preferences = PrefsHelper.preferences!!
            val mode = preferences.getInt("tag_grid_span_zine", 2)
            spanCount = mode
        }
        if (recyclerView != null) {
            var list: MutableList<Zine>? = null
            var firstPos = 0
            if (adapter != null) {
                list = adapter!!.getZineList()
                // A non-empty list keeps its scroll position; an empty one shows the empty view
                // instead.
                if (list!!.size != 0) {
                    firstPos = AppUtils.getFirstVisiblePosition(recyclerView.layoutManager)
                } else {
                    emptyView.setVisibility(View.VISIBLE)
                }
            } else {
                loadingBar.setVisibility(View.VISIBLE)
                loadPage(0)
            }
            adapter = ZineGridAdapter(fragmentActivity)
            val layoutManager = GridLayoutManager(requireContext(), spanCount)
            // The span lookup gets the same spanCount as the grid.
            layoutManager.setSpanSizeLookup(ZineGridSpanSizeLookup(this, spanCount, 7))
            recyclerView.setLayoutManager(layoutManager)
            // This fragment always uses view type 1, while ZineFragment picks the view type from
            // the host's layout mode.
            adapter!!.currentViewType = 1
            adapter!!.notifyDataSetChanged()
            // The old adapter's list is given to the new one, and the scroll position is restored
            // before the adapter is attached.
            if (list != null) {
                adapter!!.setZineList(list)
                recyclerView.scrollToPosition(firstPos)
            }
            recyclerView.setAdapter(adapter)
        }
    }

    /**
     * Runs on the main thread. Removing the sticky event stops it from being delivered again on a
     * later registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
     fun changeLayoutEvent(message: RefreshLayoutListEvent) {
        rebuildAdapter()
        EventBus.getDefault().removeStickyEvent(message)
    }

    /**
     * Cancels the request, removes the pending refreshTask and unregisters from EventBus before
     * the base teardown.
     */
    override fun onDestroy() {
        if (apiTask != null) {
            apiTask?.cancel()
            apiTask = null
        }
        if (handler != null) {
            if (refreshTask != null) {
                handler?.removeCallbacks(refreshTask!!)
            }
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    /**
     * Hides every progress indicator and clears loading; the items already listed are left as they
     * are.
     */
    override fun onMyApiError(apiTag: String?, message: String?) {
        loading = false
        loadingBar.setVisibility(View.GONE)
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE)
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Entries are parsed in order. Any exception is logged and the page is dropped as an error.
     * An empty outcome ends paging.
     */
    override fun onMyApiResult(apiTag: String?, result: String?) {
        if (loadingBar.getVisibility() == View.VISIBLE) {
            loadingBar.setVisibility(View.GONE)
        }
        // Holds this page's header rows and zines in display order.
        val zineList: MutableList<Zine> = ArrayList()
        try {
            val array = JSONArray(result)
            if (array.length() > 0) {
                for (i in 0..<array.length()) {
                    val json = array.getJSONObject(i)
                    if (json != null) {
                        val item = Zine.parseJson(json)
                        // Entries with id 0 or less are dropped, so id 0 in this list only marks
                        // the header rows built below.
                        if (item.id > 0) {
                            val monthYearSdf =
                                SimpleDateFormat("MM,yyyy", MyConfig.locale)
                            // pub_date is in seconds, and times 1000 gives milliseconds for Date:
                            // for example, pub_date 86400 becomes 86,400,000 ms.
                            val date = Date(item.pub_date * 1000L)
                            val monthStr: String = monthYearSdf.format(date)
                            // A month header item is inserted whenever the month changes.
                            if (lastMonth != monthStr) {
                                // A header row is a blank Zine with id 0 and a "MMMM yyyy" title.
                                // The title uses the device locale, while the grouping key uses
                                // MyConfig.locale.
                                val dummy: Zine = Zine()
                                val titleSdf = SimpleDateFormat(
                                    "MMMM yyyy",
                                    Locale.getDefault()
                                )
                                dummy.id = 0
                                dummy.title = titleSdf.format(date)
                                zineList.add(dummy)
                                headerCount++
                                lastMonth = monthStr
                            }
                            zineList.add(item)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // The rows parsed before the failure are dropped with the page, but any change already
            // made to lastMonth and headerCount stays.
            Log.e("ZineFavFragment", e.localizedMessage)
            onMyApiError(apiTag, e.toString())
            return
        }
        if (recyclerView != null && emptyView != null) {
            // An empty page ends paging. The empty view is shown only when it was page 0; a later
            // empty page leaves the list visible.
            if (zineList.isEmpty()) {
                hasMore = false
                if (firstPage) {
                    emptyView.setVisibility(View.VISIBLE)
                    recyclerView.setVisibility(View.GONE)
                } else {
                    emptyView.setVisibility(View.GONE)
                    recyclerView.setVisibility(View.VISIBLE)
                }
            } else {
                emptyView.setVisibility(View.GONE)
                recyclerView.setVisibility(View.VISIBLE)
            }
        }
        // Page 0 replaces the adapter's list, and later pages append a copy of theirs.
        if (firstPage) {
            adapter!!.setZineList(zineList)
        } else {
            adapter!!.addZines(ArrayList(zineList))
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE)
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.isRefreshing = false
        }
        // After a non-empty page 0 the grid is scrolled back to the top.
        if (firstPage && recyclerView != null && adapter!!.getItemCount() > 0) {
            recyclerView.scrollToPosition(0)
        }
        loading = false
    }

    /**
     * When the fragment becomes visible while resumed and the host reports favDataChanged, the
     * list is reloaded from page 0.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isResumed() && isVisibleToUser) {
            if (listener.favDataChanged) {
                loadPage(0)
            }
        }
    }
}
