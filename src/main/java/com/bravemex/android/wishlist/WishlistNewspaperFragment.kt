/*
 * Shows the user's newspaper wishlist as a paged grid or list, fetched 48 items per request from
 * the wishlist API. onCreateView builds the adapter and layout manager through setLayoutFullCover,
 * attaches the paging scroll listener and starts loadPage(0). ApiTask reports back to
 * onMyApiResult or onMyApiError, which clear isLoading, hide the loaders and either replace or
 * extend the adapter's data. The AtomicBoolean flags and offset are public paging state, and both
 * the scroll listener and the refresh listener are handed this fragment. When type is 2 the
 * fragment listens for favourite changes on EventBus and reloads the first page once it is visible
 * again.
 */
package com.bravemex.android.wishlist

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bravemex.android.R
import com.bravemex.android.book.CallbackDispatcher as MultiDispatchListener
import com.bravemex.android.common.BaseFragment
import com.bravemex.android.revamp.event.NewspaperFavChangedEvent
import com.bravemex.model.newspaper.Newspaper
import com.bravemex.net.ApiTask
import com.bravemex.util.MyConfig
import app.core3.AppUtils
import app.core3.PrefUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import welbetec.listener.VisibilityCallback
import app.newspaper.NewspaperAdapter3
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import app.prefs.PrefsHelper
import app.wishlist.WishlistNewspaperPagingCallback

class WishlistNewspaperFragment : BaseFragment(), ApiTask.ApiTaskInterface {

    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var loadingBottomView: View
    lateinit var loadingView: View
    lateinit var emptyView: View
    lateinit var favEmptyView: View
    /**
     * Read from EXTRA_NS_TYPE. A value of 2 enables favourite tracking and the favourite empty
     * view, and 3 switches to a single-column list with NewspaperAdapter3(3). Any other value gets
     * the grid.
     */
    var type = 0
    var apiTask: ApiTask? = null

    /**
     * These flags are created in onCreate, so onCreateView and the API callbacks may only read
     * them after it has run.
     */
    lateinit var isLoading: AtomicBoolean
    lateinit var hasMore: AtomicBoolean
    lateinit var isFirstPage: AtomicBoolean

    var adapter: NewspaperAdapter3? = null

    lateinit var dateLayout: View
    lateinit var dateTitle: TextView

    /**
     * Set by onFavChanged and consumed by setUserVisibleHint, so several changes made while the
     * fragment is hidden cause a single reload.
     */
    var favChanged = false

    var listener: VisibilityCallback? = null

    /**
     * loadPage sets this to the requested page, and each full page raises it by 48; e.g.
     * loadPage(0) followed by 48 results leaves it at 48.
     */
    var offset = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is VisibilityCallback) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state takes precedence over arguments, so a recreated fragment keeps the type
        // written in onSaveInstanceState; with neither present, type stays 0.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("EXTRA_NS_TYPE")
        } else {
            val args = arguments
            if (args != null) {
                type = args.getInt("EXTRA_NS_TYPE")
            }
        }


        // Registration is limited to type 2, matching the unregister in onDestroy; the
        // isRegistered check avoids EventBus rejecting a second registration.
        if (type == 2) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }

        isLoading = AtomicBoolean(false)
        hasMore = AtomicBoolean(true)
        isFirstPage = AtomicBoolean(true)

        Date(System.currentTimeMillis())
        SimpleDateFormat("EEEE, d MMMM yyyy", MyConfig.locale)
        SimpleDateFormat("yyyy-MM-dd", MyConfig.locale)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.ns_fragment, container, false)
        val finalOffsetPx = AppUtils.dpToPx(48f)

        swipeRefreshLayout = rootView.findViewById(R.id.nsf_refresh_layout)
        recyclerView = rootView.findViewById(R.id.nsf_recycle_view)
        loadingBottomView = rootView.findViewById(R.id.nsf_loading_bottom)
        emptyView = rootView.findViewById(R.id.nsf_empty_view)
        dateLayout = rootView.findViewById(R.id.nsf_date_layout)
        dateTitle = rootView.findViewById(R.id.nsf_date_title)
        favEmptyView = rootView.findViewById(R.id.nsf_fav_empty)
        loadingView = rootView.findViewById(R.id.loading)

        emptyView.setVisibility(View.GONE)
        favEmptyView.setVisibility(View.GONE)
        dateLayout.setVisibility(View.GONE)

        // A missing key defaults to "1", and any stored value other than "1" gives false.
        val fullCover =
            PrefUtil.getString("ns_layout_full", "1") == "1"
        // This must run before the lines below, because it installs the layout manager the scroll
        // listener is given and creates the adapter the empty-view check dereferences.
        setLayoutFullCover(fullCover)

        recyclerView.setHasFixedSize(true)
        recyclerView.setClipToPadding(false)

        if (type == 3) {
            // Zeroes the left, top and right padding for the list layout and keeps the existing
            // bottom padding.
            recyclerView.setPadding(0, 0, 0, recyclerView.getPaddingBottom())
        }

        val lm = recyclerView.getLayoutManager()

        recyclerView.addOnScrollListener(WishlistNewspaperPagingCallback(this, lm))


        // On first creation isLoading is still false from onCreate, so this shows the empty view
        // that matches the adapter's count; loadPage(0) below then raises the centre loader.
        if (!isLoading.get()) {
            if (type == 2) {
                favEmptyView.setVisibility(
                    if (adapter!!.getItemCount() == 0) View.VISIBLE else View.GONE
                )
            } else {
                emptyView.setVisibility(if (adapter!!.getItemCount() == 0) View.VISIBLE else View.GONE)
            }
        } else {
            if (!isFirstPage.get()) {
                loadingBottomView.setVisibility(View.VISIBLE)
            }
        }

        swipeRefreshLayout.setProgressViewOffset(false, finalOffsetPx, finalOffsetPx * 2)
        swipeRefreshLayout.setOnRefreshListener(
            MultiDispatchListener(
                this,
                6
            )
        )

        loadPage(0)

        return rootView
    }

    /**
     * Builds one URL of the form BASE_API_URL/newspaper/wishlist/{page}/48, with page used as
     * given; loadPage(0) therefore asks for ".../newspaper/wishlist/0/48".
     */
    fun loadPage(page: Int) {
        offset = page
        isLoading.set(true)
        val loadFirstPage = page == 0



        if (loadFirstPage) {
            hasMore.set(true)
            isFirstPage.set(true)
            // The centre loader is skipped during a pull-to-refresh, so the swipe spinner is the
            // only indicator.
            if (!swipeRefreshLayout.isRefreshing) {
                loadingView.setVisibility(View.VISIBLE)
            }
        } else {
            isFirstPage.set(false)
            loadingBottomView?.setVisibility(View.VISIBLE)
        }


        val urlList = ArrayList<String>()
        // Any earlier task is cancelled and apiTask is replaced, so onDestroy always cancels the
        // newest one.
        if (apiTask != null) {
            apiTask!!.cancel()
        }

        apiTask = ApiTask(this, "ns_fragment")

        val apiBaseUrl = MyConfig.BASE_API_URL
        dateTitle?.setVisibility(View.GONE)

        val api: String = apiBaseUrl + "/newspaper/wishlist/"


        urlList.add(api + page + "/48")

        apiTask!!.execute(*urlList.toTypedArray<String>())
    }

    /**
     * Cancels any current task and undoes the type-2 EventBus registration made in onCreate.
     */
    override fun onDestroy() {
        if (apiTask != null) {
            apiTask!!.cancel()
        }
        if (type == 2) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
        super.onDestroy()
    }

    /**
     * Delivered on the main thread. It only records the change and leaves the reload to
     * setUserVisibleHint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavChanged(event: NewspaperFavChangedEvent) {
        if (type == 2) {
            favChanged = true
        }
    }

    /**
     * Clears the loading flag and every progress indicator. The adapter's data, hasMore and offset
     * stay as they were.
     */
    override fun onMyApiError(tag: String, response: String) {
        isLoading.set(false)
        if (loadingBottomView != null) {
            loadingBottomView.setVisibility(View.GONE)
        }
        loadingView.setVisibility(View.GONE)

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false)
        }
    }

    override fun onMyApiResult(tag: String, response: String) {
        isLoading.set(false)

        // With no adapter, the method returns before any loader is hidden.
        if (adapter == null) return

        loadingView.setVisibility(View.GONE)
        if (loadingBottomView != null) {
            loadingBottomView.setVisibility(View.GONE)
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false)
        }

        // A malformed body is swallowed by the catch below. The loaders are already hidden, so the
        // list simply stays as it was.
        try {
            val jsonResponse = JSONArray(response)
            val newspaperList = Newspaper.parseJson(jsonResponse)

            // isFirstPage chooses between replacing and appending: page 0 replaces the data
            // through setData, while later pages are added to items and the whole list is redrawn.
            if (isFirstPage.get()) {
                adapter!!.setData(newspaperList)
            } else {
                if (newspaperList != null) {
                    adapter!!.items.addAll(newspaperList)
                    adapter!!.notifyDataSetChanged()
                }
            }

            // A short page ends paging: 30 items sets hasMore to false, while exactly 48 keeps it
            // true and moves offset from 0 to 48.
            if (newspaperList.size < 48) {
                hasMore.set(false)
            } else {
                offset += 48
            }


            // The favourite empty view is used only for type 2, and both empty views are hidden
            // once any item exists.
            if (adapter!!.getItemCount() == 0) {
                if (type == 2) {
                    favEmptyView!!.setVisibility(View.VISIBLE)
                } else {
                    emptyView!!.setVisibility(View.VISIBLE)
                }
            } else {
                emptyView.setVisibility(View.GONE)
                favEmptyView.setVisibility(View.GONE)
            }
        } catch (ignored: JSONException) {
        }

    }

    /**
     * Stores type under the same key that onCreate checks first.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("EXTRA_NS_TYPE", type)
        super.onSaveInstanceState(outState)
    }

    /**
     * Rebuilds the adapter and layout manager, carrying over the current data and first visible
     * position so the user's place is kept. Column count comes from the column_count_edisi
     * resource on tablets and otherwise from the tag_grid_span_wishlist preference, which defaults
     * to 2.
     */
    fun setLayoutFullCover(fullCover: Boolean) {
        if (context == null) return
        var currentPosition = 0
        var grid = 2
        if (AppUtils.isTablet) {
            grid = resources.getInteger(R.integer.column_count_edisi)
        } else {
            val spTag = "tag_grid_span" + "_wishlist"
            val ctx = requireContext()
            // PrefsHelper.preferences is opened lazily from the com.bravemex file on first use and
            // shared afterwards.
            if (PrefsHelper.preferences == null) {
                PrefsHelper.preferences = ctx.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            val prefs: SharedPreferences = PrefsHelper.preferences!!
            grid = prefs.getInt(spTag, grid)
        }
        var currentNewspapers: List<Newspaper>? = null
        if (adapter != null) {
            currentNewspapers = adapter!!.getData()
            currentPosition = AppUtils.getFirstVisiblePosition(recyclerView.getLayoutManager())
        }

        var layoutManager: LinearLayoutManager? = null
        if (type == 3) {
            adapter = NewspaperAdapter3(3)
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        } else {
            adapter = NewspaperAdapter3(4)
            adapter!!.setHideDateView(false)
            adapter!!.setShowRibbonFree(true)
            adapter!!.setNoHeader(true)
            layoutManager = GridLayoutManager(activity, grid)
        }

        // A new adapter starts empty, so data and position are restored only when a previous
        // adapter existed.
        if (currentNewspapers != null) {
            adapter!!.setData(currentNewspapers)
            layoutManager!!.scrollToPosition(currentPosition)
        }

        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)
    }

    /**
     * Reloads page 0 only for type 2 and only if a favourite changed while the fragment was
     * hidden, then clears the flag.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (type == 2) {
                if (favChanged) {
                    loadPage(0)
                    favChanged = false
                }
            }
        }
    }

}
