/*
 * Shows the zines of one category in a grid, loaded page by page from the "/zine/data/" endpoint.
 * The host, cast to ZineFavDataSource, supplies the category id and the layout mode, so loadPage
 * does nothing until onAttach has set it. onCreateView binds the views and calls rebuildAdapter,
 * which on the first build calls loadPage(0). The ApiTask answers in onMyApiResult or
 * onMyApiError, which clear the spinners and the loading flag. Unlike the favourites and
 * subscribed lists, it adds no month headers and does not subscribe to EventBus.
 */
package com.bravemex.android.zine.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core3.AppUtils
import app.listener.ReaderScrollListener
import app.prefs.PrefsHelper
import app.catalog.ui.ZineGridAdapter
import app.calvanix.ZineFavDataSource
import com.google.android.material.datepicker.SharedClickListener
import com.bravemex.android.R
import com.bravemex.android.book.CallbackDispatcher as MultiDispatchListener
import com.bravemex.android.common.BaseRecyclerFragment
import com.bravemex.android.revamp.viewmodel.ActionRunnable
import com.bravemex.android.zine.ZineActivity
import com.bravemex.model.zine.Zine
import com.bravemex.net.ApiTask
import com.bravemex.util.MyConfig
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException
import logging.Logger

class ZineFragment : BaseRecyclerFragment(), ApiTask.ApiTaskInterface {
    /**
     * Set in onAttach; while it is null, loadPage returns without making a request.
     */
    var listener: ZineFavDataSource? = null
    var adapter: ZineGridAdapter? = null
    var apiTask: ApiTask? = null
    lateinit var recyclerView: RecyclerView
    lateinit var loadingView: View
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var toTopButton: View
    var loading: Boolean = false
    var hasMore: Boolean = true
    /**
     * True while the current request is for page 0, which makes onMyApiResult replace the list and
     * scroll to the top.
     */
    var firstPage: Boolean = true
    var handler: Handler? = null
    var refreshTask: ActionRunnable? = null

    // Scrolls back to the top and hides the to-top button.
    override fun reloadData() {
        // Both values are only set in onCreateView, so reloadData must not run before the view
        // exists.
        handler!!.removeCallbacks(refreshTask!!)
        recyclerView.scrollToPosition(0)
        toTopButton.visibility = View.GONE
        (activity as ZineActivity).hideBtnToTop()
        (activity as ZineActivity).setLoading(true)
    }

    fun loadPage(pageIndex: Int) {
        // Before attach nothing is requested, and loading stays false.
        if (listener == null) {
            return
        }
        loading = true
        if (apiTask != null) {
            apiTask!!.cancel()
            apiTask = null
        }
        if (pageIndex == 0) {
            firstPage = true
            hasMore = true
        } else {
            firstPage = false
        }

        if (loadingView != null) {
            if (swipeRefreshLayout != null) {
                if (firstPage) {
                    // Page 0 shows the pull-to-refresh spinner, while later pages show the small
                    // loading view.
                    swipeRefreshLayout!!.setRefreshing(true)
                    loadingView.setVisibility(View.GONE)
                } else {
                    loadingView.setVisibility(View.VISIBLE)
                }
            }
        }
        // The host's category id and pageIndex go into the path.
        val url = MyConfig.BASE_API_URL + "/zine/data/" + listener!!.getCategoryId() + "/48/" + pageIndex
        apiTask = ApiTask(this, "f_zine_task")
        apiTask!!.execute(url)
    }

    fun rebuildAdapter() {
        val fragmentActivity = activity ?: return

        if (recyclerView != null) {
            var list: MutableList<Zine?>? = null
            var firstPos = 0

            if (adapter != null) {
                // An existing adapter hands its list and first visible position to the new one; on
                // the first build, page 0 is requested instead.
                list = adapter!!.zineList!!
                firstPos = AppUtils.getFirstVisiblePosition(recyclerView.getLayoutManager())
            } else {
                loadPage(0)
            }
            var spanCount: Int
            // Shared preferences are opened lazily once.
            val context = requireContext()
            if (PrefsHelper.preferences == null) {
                PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            val preferences = PrefsHelper.preferences!!
            // Tablets use one column more than the saved setting, so the default of 2 gives 3
            // columns on a tablet and 2 on a phone.
            if (AppUtils.isTablet) {
                val mode = preferences.getInt("tag_grid_span_zine", 2) + 1
                spanCount = mode
            } else {
                val mode = preferences.getInt("tag_grid_span_zine", 2)
                spanCount = mode
            }
            adapter = ZineGridAdapter(fragmentActivity)
            // No span size lookup is set, so every cell takes one column.
            recyclerView.setLayoutManager(GridLayoutManager(context, spanCount))
            // Layout mode 1 from the host selects view type 0; any other mode, or no host, selects
            // 1.
            if (listener != null && listener!!.getLayoutMode() == 1) {
                adapter!!.currentViewType = 0
                adapter!!.notifyDataSetChanged()
            } else {
                adapter!!.currentViewType = 1
                adapter!!.notifyDataSetChanged()
            }
            if (list != null) {
                adapter!!.setZineList(list)
                recyclerView.scrollToPosition(firstPos)
            }
            recyclerView.setAdapter(adapter)
        }
    }

    override fun onMyApiError(apiTag: String?, message: String?) {
        loading = false
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE)
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout!!.setRefreshing(false)
        }
    }

    override fun onMyApiResult(apiTag: String?, result: String?) {
        val zineList = ArrayList<Zine>()
        // If a result arrives before an adapter exists, one is built first. Because adapter is
        // null, rebuildAdapter also calls loadPage(0), which starts a new page-0 request and sets
        // firstPage.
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
                            zineList.add(item)
                        }
                    }
                }
            }
        } catch (ex: JSONException) {
            Logger.instance.log(ex.localizedMessage)
            onMyApiError(apiTag, ex.toString())
            return
        }
        // An empty page ends paging; this fragment has no empty view to show.
        if (zineList.isEmpty()) {
            hasMore = false
        }
        if (firstPage) {
            adapter!!.setZineList(zineList)
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0)
            }
        } else {
            // Later pages are appended to what is already listed.
            adapter!!.addZines(zineList)
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE)
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout!!.setRefreshing(false)
        }
        loading = false
    }

    /**
     * The host must implement ZineFavDataSource; if it does not, attaching fails with a
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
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
        this.toTopButton = view.findViewById(R.id.f_zine_to_top)

        // The spinner's offset runs from 48dp to 96dp, in pixels.
        val maxOffSet = AppUtils.dpToPx(48f)
        
        handler = Handler(Looper.getMainLooper())
        refreshTask = ActionRunnable(this,7)

        val swipeTo = maxOffSet * 2

        swipeRefreshLayout.setProgressViewOffset(false, maxOffSet,  
            swipeTo
        )
        swipeRefreshLayout.setOnRefreshListener(MultiDispatchListener(this, 16))
        recyclerView.setHasFixedSize(true)
        this.recyclerView.addOnScrollListener(
            ReaderScrollListener(this))

        toTopButton.setOnClickListener(SharedClickListener(this, 10))

        // On the first creation this also requests page 0.
        rebuildAdapter()

        return view
    }

    /**
     * Cancels the request and removes the pending refreshTask; there is no EventBus registration
     * to undo here.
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
        super.onDestroy()
    }
}
