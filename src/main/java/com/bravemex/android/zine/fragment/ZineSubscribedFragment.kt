/*
 * Lists the zines the user subscribes to, loaded page by page from the "/zine/subscribed/"
 * endpoint and grouped under month header rows built the same way as in ZineFavFragment. onAttach
 * registers with EventBus and takes the host as ZineFavDataSource. onCreateView binds the views,
 * and rebuildAdapter starts page 0 on the first build. The ApiTask callbacks fill or extend the
 * list and reset the spinners. If the list is still empty and a "zine_subscribe" preference of "1"
 * is pending, the activity is recreated once.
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
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core3.AppUtils
import app.core3.PrefUtil
import app.listener.ReaderScrollListener
import app.newspaper.listener.ZineGridSpanSizeLookup
import app.prefs.PrefsHelper
import app.catalog.ui.ZineGridAdapter
import app.calvanix.ZineFavDataSource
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
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ZineSubscribedFragment : BaseRecyclerFragment(), ApiTask.ApiTaskInterface {
    var apiTask: ApiTask? = null
    var adapter: ZineGridAdapter? = null
    var listener: ZineFavDataSource? = null
    lateinit var recyclerView: RecyclerView
    lateinit var loadingView: View
    /**
     * Hidden by both callbacks.
     */
    lateinit var loadingBigView: View
    lateinit var emptyView: RelativeLayout
    lateinit var progressBar: ProgressBar
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    var loading: Boolean = false
    var hasMore: Boolean = true
    var firstPage: Boolean = true
    /**
     * Month key of the last grouped item, kept across pages so that a month continued on the next
     * page gets no second header; loadPage(0) clears it.
     */
    var lastMonth: String = ""
    var handler: Handler? = null
    var refreshTask: ActionRunnable? = null
    var gridMode: Boolean = false
    /**
     * Only scrolls the list to the top; unlike the other two fragments, it does not touch the
     * handler or the activity.
     */
    override fun reloadData() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Requests one page; page 0 resets the paging state, and later pages show the small loading
     * view.
     */
    fun loadPage(pageIndex: Int) {
        loading = true
        if (apiTask != null) {
            apiTask!!.cancel()
            apiTask = null
        }
        if (pageIndex == 0) {
            firstPage = true
            hasMore = true
            lastMonth = ""
        } else {
            firstPage = false
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE)
            }
        }
        val url =
            MyConfig.BASE_API_URL + "/zine/subscribed/" + pageIndex + "/48" 
        apiTask = ApiTask(this, "f_zine_task")
        apiTask!!.execute(url)
    }

    fun rebuildAdapter() {
        val fragmentActivity = activity ?: return

        if (recyclerView != null) {
            var list: MutableList<Zine?>? = null
            var firstPos = 0

            if (adapter != null) {
                list = adapter!!.zineList!!
                firstPos = AppUtils.getFirstVisiblePosition(recyclerView.getLayoutManager())
            } else {
                // On the first build, page 0 is requested and the big progress bar is shown.
                loadPage(0)
                progressBar.setVisibility(View.VISIBLE)
            }
            adapter = ZineGridAdapter(fragmentActivity)
            var spanCount: Int
            // Tablets take the column count from a resource. Phones read "tag_grid_span_zine",
            // which defaults to 2.
            if (AppUtils.isTablet) {
                val mode = resources.getInteger(R.integer.column_count_edisi)
                spanCount = mode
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
            val layoutManager = GridLayoutManager(requireContext(), spanCount)
            layoutManager.setSpanSizeLookup(ZineGridSpanSizeLookup(this, spanCount, 9))
            recyclerView.setLayoutManager(layoutManager)

            // The view type is always 1 here, whatever the host's layout mode.
            adapter!!.currentViewType = 1
            adapter!!.notifyDataSetChanged()
            // The previous list is reused, and the scroll position is restored before the adapter
            // is attached.
            if (list != null) {
                adapter!!.setZineList(list)
                recyclerView.scrollToPosition(firstPos)
            }
            recyclerView.setAdapter(adapter)
        }
    }

    /**
     * Runs on the main thread: it rebuilds the grid and drops the sticky event so that it is not
     * delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeLayoutEvent(message: RefreshLayoutListEvent?) {
        rebuildAdapter()
        EventBus.getDefault().removeStickyEvent(message)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.getDefault().register(this)
        try {
            listener = context as ZineFavDataSource
        } catch (e: ClassCastException) {
            throw ClassCastException("must implement ZineFragmentInterface")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.zine_fragment, container, false)
        this.swipeRefreshLayout = view.findViewById(R.id.f_zine_swipe)
        this.recyclerView = view.findViewById(R.id.f_zine_recycler)
        this.loadingView = view.findViewById(R.id.f_zine_loading_small)
        view.findViewById<View>(R.id.f_zine_to_top)
        this.loadingBigView = view.findViewById(R.id.f_zine_loading_big)
        this.emptyView = view.findViewById(R.id.zine_empty_view)
        this.progressBar = view.findViewById(R.id.loading)
        
        // This single 48dp threshold sets the spinner offsets and is also passed to
        // ReaderScrollListener.
        val buttonShowHideDp = 48f
        val buttonShowHide = AppUtils.dpToPx(buttonShowHideDp)

        handler = Handler(Looper.getMainLooper())
        refreshTask = ActionRunnable(this,10)

        // The spinner's offset runs from 48dp to 96dp.
        swipeRefreshLayout.setProgressViewOffset(false, buttonShowHide,  
            buttonShowHide * 2               
        )
        swipeRefreshLayout.setOnRefreshListener(MultiDispatchListener(this, 19))

        // This runs before setHasFixedSize and the scroll listener are set, so the first page-0
        // request is started first.
        rebuildAdapter()
        recyclerView.setHasFixedSize(true)
        this.recyclerView.addOnScrollListener(ReaderScrollListener(this, buttonShowHide, 5))

        return view
    }

    /**
     * Cancels the request, removes refreshTask and unregisters from EventBus.
     */
    override fun onDestroy() {
        if (apiTask != null) {
            apiTask!!.cancel()
            apiTask = null
        }
        if (handler != null) {
            if (refreshTask != null) {
                handler!!.removeCallbacks(refreshTask!!)
            }
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Hides the big progress bar, both loading views and the refresh spinner, and clears loading;
     * the list is unchanged.
     */
    override fun onMyApiError(apiTag: String?, message: String?) {
        loading = false
        progressBar.setVisibility(View.GONE)
        if (loadingBigView != null) {
            loadingBigView.setVisibility(View.GONE)
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE)
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout!!.setRefreshing(false)
        }
    }

    override fun onMyApiResult(apiTag: String?, result: String?) {
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE)
        }
        val zineList: MutableList<Zine?> = ArrayList<Zine?>()
        // A null adapter is rebuilt, which also starts a new page-0 request.
        if (adapter == null) {
            rebuildAdapter()
        }
        try {
            val array = JSONArray(result)
            if (array.length() > 0) {
                for (i in 0..<array.length()) {
                    val json = array.getJSONObject(i)
                    if (json != null) {
                        val item = Zine.parseJson(json)
                        if (item.id > 0) {
                            val monthYearSdf =
                                SimpleDateFormat("MM,yyyy", MyConfig.locale)
                            // Seconds are converted to milliseconds: pub_date 86400 becomes
                            // 86,400,000 ms.
                            val date = Date(item.pub_date * 1000L)
                            val monthStr: String = monthYearSdf.format(date)
                            // A month header item is inserted whenever the month changes.
                            if (lastMonth != monthStr) {
                                val dummy: Zine = Zine()
                                // Here both the grouping key and the header title use
                                // MyConfig.locale.
                                val titleSdf = SimpleDateFormat(
                                    "MMMM yyyy",
                                    MyConfig.locale
                                )
                                // Id 0 marks header rows, since real entries with id 0 or less are
                                // skipped above.
                                dummy.id = 0
                                dummy.title = titleSdf.format(date)
                                zineList.add(dummy)
                                lastMonth = monthStr
                            }
                            zineList.add(item)
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            // Only JSON parse errors end the page here; lastMonth keeps any change made before the
            // failure.
            Log.e("ZineFragment", e.localizedMessage)
            onMyApiError(apiTag, e.localizedMessage)
            return
        }
        // An empty page ends paging until the next loadPage(0).
        if (zineList.isEmpty()) {
            hasMore = false
        }
        if (firstPage) {
            adapter!!.setZineList(zineList)
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0)
            }
        } else {
            adapter!!.addZines(ArrayList(zineList))
        }
        // The empty view follows the adapter's total count, not this page, so an empty later page
        // keeps it hidden.
        if (adapter!!.getItemCount() > 0) {
            emptyView.setVisibility(View.GONE)
        } else {
            emptyView.setVisibility(View.VISIBLE)
            // A pending subscription flag with nothing to show makes the activity rebuild.
            if (("1" == PrefUtil.getString("zine_subscribe", ""))) {
                PrefUtil.remove("zine_subscribe")
                // The activity is recreated only when the host is a ZineActivity.
                if (activity is ZineActivity) {
                    (activity as ZineActivity).recreateActivity()
                }
            }
        }
        if (loadingBigView != null) {
            loadingBigView.setVisibility(View.GONE)
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE)
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.isRefreshing = false
        }
        loading = false
    }


    /**
     * Stores isGrid in gridMode, and only when it differs from the current value.
     */
    fun setLayoutMode(isGrid: Boolean) {
        if (recyclerView != null) {
            if (gridMode != isGrid) {
                gridMode = isGrid
            }
        }
    }
}
