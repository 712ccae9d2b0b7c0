/*
 * Shows a paged grid of zines for the category the host activity reports, grouped under month
 * header rows. loadPage picks between the home container and the list by categoryId, cancels any
 * request in flight, resets paging state on page 0 and starts an ApiTask. The task answers through
 * onMyApiResult, which parses the JSON array, inserts month headers and replaces or appends
 * adapter content, or through onMyApiError, which only clears loading indicators. The fields
 * isLoading, hasMore, isFirstPage and lastMonthLabel carry paging state between these calls.
 * onAttach registers with EventBus and takes the activity as ZineFavDataSource. onCreateView binds
 * views and calls setupRecyclerView, whose first run requests page 0, and onDestroy cancels the
 * task and pending runnable before unregistering.
 */
package com.bravemex.android.zine.fragment

import app.core3.AppUtils
import app.catalog.ui.ZineGridAdapter
import app.listener.ReaderScrollListener
import app.newspaper.listener.ZineGridSpanSizeLookup
import app.prefs.PrefsHelper
import app.calvanix.ZineFavDataSource

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bravemex.android.R
import com.bravemex.android.book.CallbackDispatcher as MultiDispatchListener
import com.bravemex.android.common.BaseRecyclerFragment
import com.bravemex.android.revamp.event.RefreshLayoutListEvent
import com.bravemex.android.revamp.viewmodel.ActionRunnable
import com.bravemex.android.zine.ZineActivity
import com.bravemex.model.zine.Zine
import com.bravemex.net.ApiTask
import com.bravemex.util.MyConfig

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Implements ApiTask.ApiTaskInterface so the task started in loadPage can report back to
 * onMyApiResult or onMyApiError.
 */
class ZineTimelineFragment : BaseRecyclerFragment(), ApiTask.ApiTaskInterface {

    /**
     * Set from the host context in onAttach; while it is null, loadPage does nothing.
     */
    var activityListener: ZineFavDataSource? = null
    var zineAdapter: ZineGridAdapter? = null
    var recyclerView: RecyclerView? = null
    var loadingSmall: View? = null
    var loadingBig: View? = null
    var toTopButton: View? = null
    var swipeRefresh: SwipeRefreshLayout? = null
    var apiTask: ApiTask? = null
    /**
     * Set true when loadPage starts a request and false again only when a result or error arrives.
     */
    var isLoading = false
    /**
     * Reset to true on page 0 and set false once a page yields no zines.
     */
    var hasMore = true
    var isFirstPage = true
    /**
     * The "MM,yyyy" label of the last zine added. It is kept across pages so that a month split
     * over two pages gets one header, and it is cleared on page 0.
     */
    var lastMonthLabel = ""
    var emptyView: RelativeLayout? = null
    lateinit var progressBar: ProgressBar
    lateinit var homeContainer: ConstraintLayout
    /**
     * Changed only through setLayoutMode.
     */
    private var layoutMode = false

    /**
     * Created in onCreateView; reloadData and onDestroy remove any pending post of delayedRunnable
     * from it.
     */
    var handler: Handler? = null
    var delayedRunnable: ActionRunnable? = null

    /**
     * Does nothing when detached. Otherwise it drops the pending runnable, jumps to the top, hides
     * both to-top buttons and asks the activity to show its loading state; it does not call
     * loadPage itself.
     */
    override fun reloadData() {
        if (activity == null) {
            return
        }
        if (handler != null && delayedRunnable != null) {
            handler?.removeCallbacks(delayedRunnable!!)
        }
        recyclerView!!.scrollToPosition(0)
        toTopButton!!.visibility = View.GONE
        (requireActivity() as ZineActivity).hideBtnToTop()
        (requireActivity() as ZineActivity).setLoading(true)
    }

    fun loadPage(page: Int, showLoading: Boolean) {
        val listener = activityListener ?: return
        // Category 0 shows the home container instead of the list, hides the layout menu item and
        // the flying menu, and returns before any request is made.
        if (listener.categoryId == 0L) {
            homeContainer.visibility = View.VISIBLE
            swipeRefresh!!.visibility = View.GONE
            (requireActivity() as ZineActivity).toolbar!!.let {
                val item = it.menu.findItem(R.id.menu_zine_layout)
                item.isVisible = false
            }
            (requireActivity() as ZineActivity).hideFlyingMenu(true, true)
            return
        } else {
            homeContainer.visibility = View.GONE
            swipeRefresh!!.visibility = View.VISIBLE
            (requireActivity() as ZineActivity).toolbar!!.let {
                val item = it.menu.findItem(R.id.menu_zine_layout)
                item.isVisible = true
            }
            (requireActivity() as ZineActivity).showFlyingMenu(true, true)
        }

        // Cancelling the previous task keeps one request in flight, so an older page cannot arrive
        // after a newer one.
        isLoading = true
        if (apiTask != null) {
            apiTask?.cancel()
            apiTask = null
        }
        // Page 0 is a fresh load. It resets paging and header state so the first month gets its
        // header again. The big spinner shows only when showLoading is set, while later pages show
        // the small one.
        if (page == 0) {
            isFirstPage = true
            hasMore = true
            lastMonthLabel = ""
            if (showLoading) {
                loadingBig?.visibility = View.VISIBLE
            }
        } else {
            isFirstPage = false
            loadingSmall?.visibility = View.VISIBLE
        }

        // For example, categoryId 7 and page 2 give BASE_API_URL + "/zine/timeline/7/48/2".
        val url = MyConfig.BASE_API_URL + "/zine/timeline/" +
                "${listener.categoryId}/48/$page"
        apiTask = ApiTask(this@ZineTimelineFragment, "f_zine_task").apply { execute(url) }
    }

    /**
     * Rebuilds the adapter and grid. If an adapter already exists, its list and first visible
     * position carry over. On first setup it requests page 0 without the big spinner and shows
     * progressBar instead.
     */
    fun setupRecyclerView() {
        val ctx = activity ?: return
        recyclerView?.let {
            var zineList: List<Zine>? = null
            var scrollIndex = 0
            if (zineAdapter != null) {
                zineList = zineAdapter!!.zineList
                scrollIndex = AppUtils.getFirstVisiblePosition(it.layoutManager)
            } else {
                loadPage(0, false)
                progressBar.visibility = View.VISIBLE
            }
            zineAdapter = ZineGridAdapter(ctx)
            // Tablets take the column count from resources. Phones read the stored
            // "tag_grid_span_zine" value, default 2, after creating the shared preferences if
            // needed.
            val columnCount = if (AppUtils.isTablet) {
                resources.getInteger(R.integer.column_count_edisi)
            } else {
                val context = requireContext()
                if (PrefsHelper.sharedPreferences == null) {
                    PrefsHelper.sharedPreferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                }
                PrefsHelper.sharedPreferences!!.getInt("tag_grid_span_zine", 2)
            }
            val layoutManager = GridLayoutManager(requireContext(), columnCount)
            val lookup = ZineGridSpanSizeLookup(this, columnCount, 10)
            layoutManager.spanSizeLookup = lookup
            it.layoutManager = layoutManager
            zineAdapter!!.currentViewType = 1
            zineAdapter!!.notifyDataSetChanged()
            // Restoring the old list into the new adapter keeps loaded pages and scroll position
            // when the layout is rebuilt.
            if (zineList != null) {
                zineAdapter!!.zineList = zineList
                it.scrollToPosition(scrollIndex)
            }
            it.adapter = zineAdapter
        }
    }

    /**
     * The sticky event is removed after handling so it is not delivered again on a later
     * registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeLayoutEvent(event: RefreshLayoutListEvent?) {
        setupRecyclerView()
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * Registration here pairs with unregistration in onDestroy. A host that is not a
     * ZineFavDataSource fails with a rethrown ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.getDefault().register(this)
        activityListener = try {
            context as ZineFavDataSource
        } catch (e: ClassCastException) {
            throw ClassCastException("must implement BookFragmentInterface")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.zine_timeline_fragment, container, false)
        emptyView = view.findViewById(R.id.zine_empty_view)
        swipeRefresh = view.findViewById(R.id.f_zine_swipe)
        recyclerView = view.findViewById(R.id.f_zine_recycler)
        loadingSmall = view.findViewById(R.id.f_zine_loading_small)
        toTopButton = view.findViewById(R.id.f_zine_to_top)
        loadingBig = view.findViewById(R.id.f_zine_loading_big)
        progressBar = view.findViewById(R.id.loading)
        homeContainer = view.findViewById(R.id.container_home)
        // Converts 48dp to pixels. The swipe indicator then moves between one and two times this
        // value, and the scroll listener receives it too.
        val sliderHeight = AppUtils.dpToPx(48f)
        handler = Handler(Looper.getMainLooper())
        delayedRunnable = ActionRunnable(this, 11)
        swipeRefresh!!.setProgressViewOffset(false, sliderHeight,
            sliderHeight * 2
        )
        swipeRefresh!!.setOnRefreshListener(
            MultiDispatchListener(
                this,
                20
            )
        )
        recyclerView!!.setHasFixedSize(true)
        recyclerView!!.addOnScrollListener(ReaderScrollListener(this, sliderHeight, 6))
        val layoutParams = toTopButton!!.layoutParams as FrameLayout.LayoutParams
        toTopButton!!.layoutParams = layoutParams
        // Jumps straight to the first item and hides the button.
        toTopButton!!.setOnClickListener {
            recyclerView?.scrollToPosition(0)
            toTopButton?.visibility = View.GONE
        }
        // Called last so every view is bound first. On a new fragment this also starts the page-0
        // request.
        setupRecyclerView()
        return view
    }

    /**
     * Cancels the request and pending runnable before unregistering, so neither reaches a
     * destroyed fragment.
     */
    override fun onDestroy() {
        if (apiTask != null) {
            apiTask?.cancel()
            apiTask = null
        }
        if (handler != null && delayedRunnable != null) {
            handler?.removeCallbacks(delayedRunnable!!)
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Clears every indicator and the refresh spinner. The list, hasMore and isFirstPage stay as
     * they were.
     */
    override fun onMyApiError(errorTag: String, message: String) {
        isLoading = false
        progressBar.visibility = View.GONE
        loadingBig?.visibility = View.GONE
        loadingSmall?.visibility = View.GONE
        swipeRefresh?.setRefreshing(false)
    }

    override fun onMyApiResult(tag: String, content: String) {
        if (progressBar.visibility == View.VISIBLE) {
            progressBar.visibility = View.GONE
        }
        val zines: MutableList<Zine> = ArrayList()
        // Builds the adapter if the view setup has not; that path also starts a fresh page-0
        // request through loadPage.
        if (zineAdapter == null) {
            setupRecyclerView()
        }
        try {
            val jsonArray = JSONArray(content)
            if (jsonArray.length() > 0) {
                for (i in 0 until jsonArray.length()) {
                    val json: JSONObject? = jsonArray.getJSONObject(i)
                    if (json != null) {
                        val zine = Zine.parseJson(json)
                        // Entries whose id is 0 or below are skipped, which leaves id 0 to header
                        // rows.
                        if (zine.id > 0) {
                            val monthFormat: DateFormat = SimpleDateFormat(
                                "MM,yyyy",
                                MyConfig.locale
                            )
                            // pub_date is multiplied by 1000 to turn seconds into the milliseconds
                            // Date expects.
                            val pubDate = Date(zine.pub_date * 1000L)
                            val monthLabel = monthFormat.format(pubDate)
                            // A header item (id 0) opens each new month
                            if (lastMonthLabel != monthLabel) {
                                val divider = Zine()
                                val dividerFormat: DateFormat = SimpleDateFormat(
                                    "MMMM yyyy",
                                    MyConfig.locale
                                )
                                divider.id = 0
                                divider.title = dividerFormat.format(pubDate)
                                zines.add(divider)
                                lastMonthLabel = monthLabel
                            }
                            zines.add(zine)
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            // On bad JSON the page is dropped as an error; the list and paging stay as they were.
            Log.e(
                "ZineFragment",
                e.localizedMessage
            )
            onMyApiError(tag, e.toString())
            return
        }
        // A page with no zines ends paging. If it is also the first page, the empty view shows
        // instead of the list.
        if (zines.isEmpty()) {
            hasMore = false
        }
        if (isFirstPage && !hasMore) {
            emptyView!!.visibility = View.VISIBLE
        } else {
            emptyView!!.visibility = View.GONE
        }
        // The first page replaces the adapter content and scrolls to the top; later pages append a
        // copy of the new items.
        if (isFirstPage) {
            zineAdapter!!.setZineList(ArrayList(zines))
            recyclerView?.scrollToPosition(0)
        } else {
            zineAdapter!!.addZines(ArrayList(zines))
        }
        loadingBig?.visibility = View.GONE
        loadingSmall?.visibility = View.GONE
        swipeRefresh?.setRefreshing(false)
        isLoading = false
    }

    /**
     * Ignores calls before the recycler view exists and calls that repeat the current mode.
     */
    fun setLayoutMode(layoutMode: Boolean) {
        if (recyclerView == null || this.layoutMode == layoutMode) {
            return
        }
        this.layoutMode = layoutMode
    }
}
