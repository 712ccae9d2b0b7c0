/*
 * Shows one paged list of newspapers for the mode kept in newspaperType, loading pages from the
 * API 48 at a time. onCreateView binds the views, builds the adapter and layout manager through
 * setLayoutFullCover and starts a load from offset 0. loadNewspapers picks the endpoint and starts
 * an ApiTask, which reports back through onMyApiResult or onMyApiError of the ApiTaskInterface
 * this class implements. The items list is shared with the adapter, so results are written into it
 * and then announced with notifyDataSetChanged. The loading, hasMore and reloading flags and
 * offset carry paging state between requests, and in mode 2 an EventBus event marks the list stale
 * so it reloads when the tab is shown again.
 */
package com.bravemex.android.newspaper.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks.ViewActionRunnable
import app.core3.AppUtils
import app.core3.PrefUtil
import app.listener.CallbackDispatcher
import app.listener.CategoryProvider
import app.listener.DownloadServiceHolder
import app.listener.ReaderScrollListener
import app.newspaper.NewspaperAdapter3
import app.newspaper.listener.ZineGridSpanSizeLookup
import app.prefs.PrefsHelper
import com.bravemex.android.R
import com.bravemex.android.newspaper.NewspaperActivity
import com.bravemex.android.revamp.event.NewspaperFavChangedEvent
import com.bravemex.model.newspaper.Newspaper
import com.bravemex.net.ApiTask
import com.bravemex.util.MyConfig
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException

/**
 * Fragment utama tampilan daftar koran (Newspaper).
 * Bisa menghandle berbagai kategori koran (Langganan, Timeline/Berdasarkan Tanggal, Favorit, Penerbit).
 */
class NewspaperFragment : Fragment(), ApiTask.ApiTaskInterface {
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var bottomLoadingView: View
    lateinit var emptyView: View
    lateinit var favEmptyView: View
    lateinit var dateLayout: View
    lateinit var dateTitle: TextView
    lateinit var loadingBar: ProgressBar
    lateinit var dateFormat: SimpleDateFormat
    lateinit var apiDateFormat: SimpleDateFormat
    /**
     * Set in onAttach only when the context implements CategoryProvider; it supplies the category
     * id for timeline URLs and is cast to NewspaperActivity in updateHeaderVisibility, so a host
     * of any other type would throw there.
     */
    var host: CategoryProvider? = null

    var newspaperType: Int = 0 // 0=subscribed, 1=timeline, 2=favorit, 3=publisher
    var apiTask: ApiTask? = null
    /**
     * loading is true from the start of loadNewspapers until a result or error arrives; hasMore
     * turns false once a page returns fewer than 48 items and is reset by every load from offset
     * 0; reloading is true for loads from offset 0 and tells onMyApiResult to clear items and
     * scroll to the top instead of appending.
     */
    lateinit var loading: AtomicBoolean
    lateinit var hasMore: AtomicBoolean
    lateinit var reloading: AtomicBoolean
    lateinit var adapter: NewspaperAdapter3
    lateinit var handler: Handler
    lateinit var refreshRunnable: ViewActionRunnable

    private lateinit var currentDate: Date
    /**
     * Text of the last date header added to items; cleared on a reload so the first newspaper
     * always gets a header, but kept across pages so a page that continues the same day adds no
     * duplicate header.
     */
    var lastDateLabel = ""
    /**
     * Raised by onFavChanged and consumed by setUserVisibleHint, so a favourites change causes one
     * reload the next time the tab becomes visible.
     */
    var favChanged = false
    /**
     * Start of the next page to request; it grows by 48 only after a full page arrives.
     */
    var offset = 0
    /**
     * The same list object is handed to every adapter setLayoutFullCover builds; besides
     * newspapers it holds date header entries whose id is 0.
     */
    val items = ArrayList<Newspaper>()

    companion object {
        // The type is stored under "EXTRA_NS_TYPE", the key onCreate reads back.
        @JvmStatic
        fun newInstance(type: Int): NewspaperFragment {
            val args = Bundle()
            args.putInt("EXTRA_NS_TYPE", type)
            val fragment = NewspaperFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * On becoming visible the header is shown again and the date bar reset; the favourites tab
     * also reloads from offset 0, but only when an event arrived since the last reload, and then
     * clears the flag.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            updateHeaderVisibility(false)
            if (newspaperType == 2 && favChanged) {
                offset = 0
                loadNewspapers(offset, false)
                favChanged = false
            }
        }
    }

    /**
     * Mengatur visibilitas header aplikasi dan mengembalikan posisi layout tanggal.
     */
    fun updateHeaderVisibility(hide: Boolean) {
        // The host is cast without a check, so this requires the CategoryProvider to be a
        // NewspaperActivity.
        host?.let { (it as NewspaperActivity).setHeaderHidden(hide) }
        if (newspaperType == 1 && this::dateLayout.isInitialized) {
            // Animates the date bar's translationY back to 0 in timeline mode only, and only once
            // onCreateView has bound it.
            val animator = ObjectAnimator.ofFloat(dateLayout, "translationY", 0f)
            animator.addListener(DownloadServiceHolder())
            animator.start()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CategoryProvider) {
            host = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved type wins over the arguments; both are written under the same key, and a missing
        // key yields 0.
        if (savedInstanceState != null) {
            newspaperType = savedInstanceState.getInt("EXTRA_NS_TYPE")
        } else {
            arguments?.let {
                newspaperType = it.getInt("EXTRA_NS_TYPE")
            }
        }
        // Only the favourites mode subscribes, and the same type check in onDestroy unsubscribes
        // it; the isRegistered guard avoids registering twice.
        if (newspaperType == 2 && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        loading = AtomicBoolean(false)
        // hasMore and reloading start true so the first result clears the list and scrolls to the
        // top.
        hasMore = AtomicBoolean(true)
        reloading = AtomicBoolean(true)
        currentDate = Date(System.currentTimeMillis())
        // dateFormat produces header and title text, while apiDateFormat produces the yyyy-MM-dd
        // segment of the by-date URL; both use MyConfig.locale.
        dateFormat = SimpleDateFormat("EEEE, d MMMM yyyy", MyConfig.locale)
        apiDateFormat = SimpleDateFormat("yyyy-MM-dd", MyConfig.locale)
        handler = Handler(Looper.getMainLooper())
        refreshRunnable = ViewActionRunnable(this, 17)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 58dp converted to pixels; it is the scroll listener's offset and the refresh spinner's
        // start, with its end at twice that, so 58dp to 116dp.
        val headerHeight = AppUtils.dpToPx(58f)
        val root = inflater.inflate(R.layout.ns_fragment, container, false)
        refreshLayout = root.findViewById(R.id.nsf_refresh_layout)
        recyclerView = root.findViewById(R.id.nsf_recycle_view)
        bottomLoadingView = root.findViewById(R.id.nsf_loading_bottom)
        emptyView = root.findViewById(R.id.nsf_empty_view)
        dateLayout = root.findViewById(R.id.nsf_date_layout)
        dateTitle = root.findViewById(R.id.nsf_date_title)
        favEmptyView = root.findViewById(R.id.nsf_fav_empty)
        loadingBar = root.findViewById(R.id.loading)

        emptyView.visibility = View.GONE
        favEmptyView.visibility = View.GONE
        dateLayout.visibility = View.GONE

        val isFullCover = PrefUtil.getString("ns_layout_full", "1") == "1"
        // Must run before the first load, because it creates the adapter that onMyApiResult
        // notifies; it reads the "ns_layout_full" preference, which defaults to "1".
        setLayoutFullCover(isFullCover)

        recyclerView.setHasFixedSize(true)
        recyclerView.setClipToPadding(false)
        // Publisher mode has no pull-to-refresh, and its list padding is zeroed except at the
        // bottom.
        if (newspaperType == 3) {
            refreshLayout.isEnabled = false
            recyclerView.setPadding(0, 0, 0, recyclerView.paddingBottom)
        }
        recyclerView.addOnScrollListener(ReaderScrollListener(this, headerHeight, 0))
        // If the view is recreated while a later page is still loading, the bottom spinner is
        // shown again; a reload in progress relies on loadingBar instead.
        if (loading.get() && !reloading.get()) {
            bottomLoadingView.visibility = View.VISIBLE
        }
        refreshLayout.setProgressViewOffset(false, headerHeight, headerHeight * 2)
        refreshLayout.setOnRefreshListener(CallbackDispatcher(this, 0))
        loadingBar.visibility = View.VISIBLE
        // Every view creation restarts paging from 0, so the next result replaces the list.
        offset = 0
        loadNewspapers(offset, false)
        return root
    }

    override fun onDestroy() {
        // Stops the pending request and drops any refreshRunnable still queued on the main-thread
        // handler.
        apiTask?.cancel()
        handler.removeCallbacks(refreshRunnable)
        if (newspaperType == 2 && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavChanged(event: NewspaperFavChangedEvent) {
        if (newspaperType == 2) {
            favChanged = true
        }
    }

    /**
     * Memuat daftar koran dari API berdasarkan tipe, offset, atau tanggal.
     */
    fun loadNewspapers(ofs: Int, byDate: Boolean) {
        // The bottom spinner is shown only for later pages and only once the view is bound.
        if (this::bottomLoadingView.isInitialized && ofs > 0) {
            bottomLoadingView.visibility = View.VISIBLE
        }
        loading.set(true)
        // A load from 0 resets hasMore, marks the result as a reload and clears lastDateLabel; any
        // other offset appends.
        if (ofs == 0) {
            hasMore.set(true)
            reloading.set(true)
            lastDateLabel = ""
        } else {
            reloading.set(false)
        }
        // Any earlier task is cancelled before a new one tagged "ns_fragment" replaces it.
        apiTask?.cancel()
        apiTask = ApiTask(this, "ns_fragment")

        // Without a host the category id falls back to 0.
        val categoryId = host?.currentCategory ?: 0L
        val apiUrl = MyConfig.BASE_API_URL
        // For example, timeline mode with category 5 at offset 96 requests
        // "<base>/newspaper/timeline/5/96/48", and by-date mode inserts the current date as
        // yyyy-MM-dd after the category.
        val targetUrl = when (newspaperType) {
            0 -> "$apiUrl/newspaper/subscribed/"
            1 -> {
                if (byDate) {
                    if (this::dateTitle.isInitialized) dateTitle.visibility = View.VISIBLE
                    "$apiUrl/newspaper/by-date/$categoryId/${apiDateFormat.format(currentDate)}/"
                } else {
                    if (this::dateTitle.isInitialized) dateTitle.visibility = View.GONE
                    "$apiUrl/newspaper/timeline/$categoryId/"
                }
            }
            2 -> "$apiUrl/newspaper/favourite/"
            3 -> "$apiUrl/newspaper/publisher/"
            else -> null
        }

        if (targetUrl != null) {
            // Offset and page size 48 are appended as the last two path segments; an unmatched
            // type sends no request.
            apiTask?.execute("$targetUrl$ofs/48")
        }
    }

    override fun onMyApiResult(tag: String, result: String) {
        if (loadingBar.visibility == View.VISIBLE) {
            loadingBar.visibility = View.GONE
        }
        // A result that arrives after the view is gone changes nothing further.
        if (view == null) return
        loading.set(false)
        if (this::bottomLoadingView.isInitialized) bottomLoadingView.visibility = View.GONE
        if (this::refreshLayout.isInitialized) refreshLayout.setRefreshing(false)

        try {
            val array = JSONArray(result)
            // Captured before the list is touched, so the clear and the scroll-to-top below follow
            // the same decision.
            val wasReloading = reloading.get()

            if (wasReloading) {
                items.clear()
            }

            when (newspaperType) {
                // Two newspapers from one day and one from the next become header, item, item,
                // header, item; a page that continues the previous page's day starts without a
                // header.
                0, 1, 2 -> {
                    for (i in 0 until array.length()) {
                        val json = array.getJSONObject(i) ?: continue
                        val newspaper = Newspaper.parseJson(json)
                        // Entries whose id is not above 0 are skipped, which keeps id 0 exclusive
                        // to the inserted headers.
                        if (newspaper.id > 0) {
                            // pubDate is in seconds and is multiplied by 1000 to get milliseconds.
                            val date = Date(newspaper.pubDate * 1000L)
                            val dStr = dateFormat.format(date)
                            if (lastDateLabel != dStr) {
                                lastDateLabel = dStr
                                val dateLabel = Newspaper().apply {
                                    id = 0
                                    title = dStr
                                }
                                items.add(dateLabel)
                            }
                            items.add(newspaper)
                        }
                    }
                }
                else -> {
                    // Publisher mode appends the parsed array as is, with no date headers.
                    items.addAll(Newspaper.parseJson(array))
                }
            }

            // Both paths notify the adapter, but only a reload jumps back to the first row.
            if (wasReloading) {
                adapter.notifyDataSetChanged()
                recyclerView.scrollToPosition(0)
            } else {
                adapter.notifyDataSetChanged()
            }

            // A full page of 48 moves offset from 0 to 48; a following page of 20 sets hasMore to
            // false and leaves offset at 48.
            if (array.length() < 48) {
                hasMore.set(false)
            } else {
                offset += 48
            }

            // Favourites use their own empty view; in subscribed mode a "newspaper_subscribe"
            // value of "1" shows the subscribe prompt and is removed first, so it is shown only
            // once per time the preference is set.
            if (items.size == 0) {
                if (newspaperType == 2) {
                    favEmptyView.visibility = View.VISIBLE
                } else {
                    emptyView.visibility = View.VISIBLE
                    if (newspaperType == 0 && PrefUtil.getString("newspaper_subscribe", "") == "1") {
                        PrefUtil.remove("newspaper_subscribe")
                        if (activity is NewspaperActivity) {
                            (activity as NewspaperActivity).showSubscribePrompt()
                        }
                    }
                }
            } else {
                if (newspaperType == 2) {
                    favEmptyView.visibility = View.GONE
                } else {
                    emptyView.visibility = View.GONE
                }
            }
        } catch (e: JSONException) {
            // Error ignored
        }
    }

    /**
     * Resets the same loading indicators as a result, but leaves items, hasMore and offset alone,
     * so the next load asks for the same offset again.
     */
    override fun onMyApiError(tag: String, error: String) {
        if (view == null) return
        loadingBar.visibility = View.GONE
        loading.set(false)
        if (this::bottomLoadingView.isInitialized) bottomLoadingView.visibility = View.GONE
        if (this::refreshLayout.isInitialized) refreshLayout.setRefreshing(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("EXTRA_NS_TYPE", newspaperType)
        super.onSaveInstanceState(outState)
    }

    /**
     * Needs onCreateView to have run, because it writes dateTitle; it stores the date, shows it
     * formatted and reloads that day from offset 0 through the by-date endpoint.
     */
    fun setCurrentDate(date: Date) {
        if (context == null || isDetached) return
        currentDate = date
        dateTitle.visibility = View.VISIBLE
        dateTitle.text = dateFormat.format(currentDate)
        offset = 0
        loadNewspapers(offset, true)
    }

    /**
     * Mengatur tampilan grid maupun list berdasarkan tipe perangkat dan preferensi.
     */
    fun setLayoutFullCover(isFull: Boolean) {
        if (context == null) return

        // Tablets take the column count from resources, while phones read
        // "tag_grid_span_newspaper" from shared preferences, defaulting to 2.
        val spanCount = if (AppUtils.isTablet) {
            resources.getInteger(R.integer.column_count_edisi)
        } else {
            val requiredContext = requireContext()
            // Preferensi dibuat sekali lalu dipakai ulang
            if (PrefsHelper.preferences == null) {
                PrefsHelper.preferences = requiredContext.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            val prefs = PrefsHelper.preferences!!
            prefs.getInt("tag_grid_span_newspaper", 2)
        }

        // The first visible row is read from the old layout manager before it is replaced; on the
        // first call, with no adapter yet, it is 0.
        val scrollPos = if (this::adapter.isInitialized) {
            AppUtils.getFirstVisiblePosition(recyclerView.layoutManager)
        } else {
            0
        }

        val isInitialized = items != null

        val layoutManager: RecyclerView.LayoutManager
        // A new adapter is built on every call over the same items list: publisher mode gets a
        // linear list with adapter mode 3, and every other mode a grid with mode 1.
        if (newspaperType == 3) {
            adapter = NewspaperAdapter3(items, 3)
            adapter.setActivity(activity)
            layoutManager = LinearLayoutManager(requireContext(), 1, false)
        } else {
            adapter = NewspaperAdapter3(items, 1)
            adapter.setHideDateView(true)
            adapter.setShowRibbonFree(true)
            // The free ribbon is turned on for the grid and then back off for the subscribed mode.
            if (newspaperType == 0) {
                adapter.setShowRibbonFree(false)
            }

            val glm = GridLayoutManager(requireContext(), spanCount)
            // The span lookup receives the same spanCount as the grid.
            glm.spanSizeLookup = ZineGridSpanSizeLookup(this, spanCount, 1)
            layoutManager = glm
        }

        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(adapter)

        // The rebuilt adapter is notified and the earlier first visible row restored.
        if (isInitialized) {
            adapter.notifyDataSetChanged()
            recyclerView.scrollToPosition(scrollPos)
        }
    }
}
