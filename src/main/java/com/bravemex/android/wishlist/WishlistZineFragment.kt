/*
 * Shows the user's zine wishlist as a grid, fetched 48 entries per request from the wishlist API.
 * onCreateView binds the views, then setupAdapter builds the adapter and grid and, on its first
 * run, starts loadPage(0). ApiTask reports back to onMyApiResult or onMyApiError. Parsed zines
 * either replace the adapter's list on the first page or are appended on later pages. Plain
 * booleans hold the paging state, and the paging scroll listener and the refresh listener are
 * handed this fragment.
 */
package com.bravemex.android.wishlist

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.catalog.ui.ZineGridAdapter
import com.bravemex.android.R
import com.bravemex.android.book.CallbackDispatcher as MultiDispatchListener
import com.bravemex.android.common.BaseFragment
import com.bravemex.model.zine.Zine
import com.bravemex.net.ApiTask
import com.bravemex.util.MyConfig
import app.core3.AppUtils
import welbetec.listener.VisibilityCallback
import org.json.JSONArray
import org.json.JSONException
import app.prefs.PrefsHelper
import app.wishlist.WishlistZinePagingCallback

class WishlistZineFragment : BaseFragment(), ApiTask.ApiTaskInterface {
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var loadingSmallView: View
    lateinit var loadingBigView: View
    lateinit var emptyView: View
    var adapter: ZineGridAdapter? = null
    var apiTask: ApiTask? = null

    var listener: VisibilityCallback? = null

    var isLoading = false
    var hasMore = true
    var isFirstPage = true
    var offset = 0


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is VisibilityCallback) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.zine_fragment, container, false)
        swipeRefreshLayout = view.findViewById(R.id.f_zine_swipe)
        recyclerView = view.findViewById(R.id.f_zine_recycler)
        loadingSmallView = view.findViewById(R.id.f_zine_loading_small)
        emptyView = view.findViewById(R.id.zine_empty_view)
        loadingBigView = view.findViewById(R.id.f_zine_loading_big)


        val finalOffsetPx = AppUtils.dpToPx(48f)

        swipeRefreshLayout.setProgressViewOffset(false, finalOffsetPx, finalOffsetPx * 2)
        swipeRefreshLayout.setOnRefreshListener(
            MultiDispatchListener(
                this,
                7
            )
        )

        // setupAdapter may call loadPage, which touches the swipe layout and both loaders, so the
        // views must be bound first. It also installs the layout manager that the scroll listener
        // below is given.
        setupAdapter()

        recyclerView.addOnScrollListener(
            WishlistZinePagingCallback(
                this,
                recyclerView.getLayoutManager()
            )
        )

        return view
    }

    /**
     * Column count comes from the column_count_edisi resource on tablets and otherwise from the
     * tag_grid_span_wishlist preference, with 2 as the default. An existing adapter's list and
     * first visible position carry over into the new adapter; with no adapter yet, the first page
     * is requested instead.
     */
    fun setupAdapter() {
        val activity: FragmentActivity? = getActivity()
        if (activity == null) return

        var grid = 2
        if (AppUtils.isTablet) {
            grid = resources.getInteger(R.integer.column_count_edisi)

        } else {
            val spTag = "tag_grid_span_wishlist"
            val ctx = requireContext()
            if (PrefsHelper.preferences == null) {
                PrefsHelper.preferences = ctx.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            val prefs: SharedPreferences = PrefsHelper.preferences!!
            grid = prefs.getInt(spTag, grid)
        }

        if (recyclerView == null) return

        var currentZineList: List<Zine?>? = null
        var currentPosition = 0

        if (adapter != null) {
            currentZineList = adapter!!.zineList
            currentPosition = AppUtils.getFirstVisiblePosition(recyclerView.getLayoutManager())
        } else {
            loadPage(0)
        }


        adapter = ZineGridAdapter(activity)
        adapter!!.currentViewType = 3
        adapter!!.notifyDataSetChanged()

        adapter!!.currentViewType = 3
        adapter!!.notifyDataSetChanged()

        recyclerView.setLayoutManager(GridLayoutManager(activity, grid))

        if (currentZineList != null) {
            adapter!!.setZineList(currentZineList)
            recyclerView.scrollToPosition(currentPosition)
        }

        recyclerView.setAdapter(adapter)
    }

    /**
     * Requests BASE_API_URL/zine/wishlist/{page}/48, passing page through unchanged. Page 0 resets
     * isFirstPage and hasMore, while any other page only clears isFirstPage. Any previous task is
     * cancelled and dropped first.
     */
    fun loadPage(page: Int) {
        isLoading = true
        if (apiTask != null) {
            apiTask!!.cancel()
            apiTask = null
        }

        if (page == 0) {
            isFirstPage = true
            hasMore = true
        } else {
            isFirstPage = false
        }


        // The big loader appears only for a first page with no pull-to-refresh in progress.
        // Otherwise the small loader is shown, including alongside the swipe spinner during a
        // refresh.
        if (isFirstPage && !swipeRefreshLayout.isRefreshing) {
            loadingBigView.setVisibility(View.VISIBLE)
            loadingSmallView.setVisibility(View.GONE)
        } else {
            loadingSmallView.setVisibility(View.VISIBLE)
        }

        val api: String = MyConfig.BASE_API_URL + "/zine/wishlist/"
        val urlList: MutableList<String> = mutableListOf()

        urlList.add(api + page + "/48")

        apiTask = ApiTask(this, "f_zine_task")
        apiTask!!.execute(*urlList.toTypedArray<String>())
    }

    /**
     * Cancels and drops any current task before the fragment is destroyed.
     */
    override fun onDestroy() {
        if (apiTask != null) {
            apiTask!!.cancel()
            apiTask = null
        }
        super.onDestroy()
    }

    /**
     * Logs the message, clears isLoading and hides all three indicators; the adapter's list,
     * hasMore and isFirstPage are left unchanged.
     */
    override fun onMyApiError(tag: String, response: String) {
        Log.e(tag, response)
        isLoading = false
        if (loadingSmallView != null) {
            loadingSmallView.setVisibility(View.GONE)
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false)
        }

        loadingBigView.setVisibility(View.GONE)
    }

    override fun onMyApiResult(tag: String, response: String) {
        val zines: MutableList<Zine?> = ArrayList<Zine?>()

        // Builds the adapter when none exists, so the parsed page has a list to go into.
        if (adapter == null) {
            setupAdapter()
        }

        try {
            val jsonUrl =
                JSONArray(response)
            if (jsonUrl.length() > 0) {
                // Null entries and entries whose parsed id is not positive are skipped, so a page
                // of 48 with one id of 0 yields 47 zines.
                for (j in 0..<jsonUrl.length()) {
                    val json = jsonUrl.getJSONObject(j)
                    if (json != null) {
                        val zine: Zine = Zine.parseJson(json)
                        if (zine.id > 0) {
                            zines.add(zine)
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            // The page is dropped as an error; the list and paging stay as they were.
            Log.e("WishlistZineFragment", e.localizedMessage?:"")
            onMyApiError(tag, e.toString())
            return
        }

        // Paging stops only on a page with no usable zines, not on a short page: 47 kept zines
        // leave hasMore true, while 0 sets it to false.
        if (zines.isEmpty()) {
            hasMore = false
        }

        // A first page replaces the list and scrolls back to the top; later pages are appended as
        // a copied ArrayList.
        if (isFirstPage) {
            adapter!!.setZineList(zines)
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0)
            }
        } else {
            adapter!!.addZines(ArrayList(zines))
        }

        if (loadingSmallView != null) {
            loadingSmallView.setVisibility(View.GONE)
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false)
        }

        loadingBigView.setVisibility(View.GONE)

        // isLoading is cleared only after the adapter holds the new data, and the empty view then
        // follows the adapter's item count.
        isLoading = false
        if (adapter!!.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE)
        } else {
            emptyView.setVisibility(View.GONE)
        }
    }

}
