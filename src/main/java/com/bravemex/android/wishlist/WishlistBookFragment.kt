/*
 * Shows the user's wishlisted books in a paged grid. onCreateView finds the views, builds the
 * grid, attaches a paging scroll listener and the refresh listener, then requests page 0. loadPage
 * runs one ApiTask at a time against the wishlist endpoint, and onMyApiResult or onMyApiError,
 * matched on TAG_GET, clears the loading flag and the spinners. The refreshing flag set when a
 * request is made decides whether its reply replaces the adapter's books or is appended to them.
 */
package com.bravemex.android.wishlist

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.book.ui.ZineGridAdapter
import app.core3.AppUtils
import app.prefs.PrefsHelper
import app.wishlist.WishlistBookPagingCallback
import com.bravemex.android.R
import com.bravemex.android.book.CallbackDispatcher as MultiDispatchListener
import com.bravemex.android.common.BaseFragment
import com.bravemex.model.book.Book
import com.bravemex.net.ApiTask
import com.bravemex.util.MyConfig
import welbetec.listener.VisibilityCallback

open class WishlistBookFragment : BaseFragment(), ApiTask.ApiTaskInterface {
    var swipeRefresh: SwipeRefreshLayout? = null
    var emptyView: View? = null
    var recyclerView: RecyclerView? = null
    var loadingBig: View? = null
    var loadingSmall: View? = null
    var apiTask: ApiTask? = null
    var adapter: ZineGridAdapter? = null
    var activityListener: VisibilityCallback? = null
    var page: Int = 0
    var loading: Boolean = false
    var refreshing: Boolean = false
    var hasMore: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement VisibilityCallback, activityListener stays null.
        if (context is VisibilityCallback) {
            activityListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflateView = inflater.inflate(R.layout.book_fragment, container, false)
        AppUtils.dpToPx(8f)
        val refreshOffset = AppUtils.dpToPx(48f)
        val swipeRefresh = inflateView.findViewById<SwipeRefreshLayout>(R.id.fbook_refresh_layout)
        this.swipeRefresh = swipeRefresh
        val recyclerView = inflateView.findViewById<RecyclerView>(R.id.fbook_recycler_view)
        this.recyclerView = recyclerView
        loadingBig = inflateView.findViewById<View>(R.id.fbook_loading_big)
        loadingSmall = inflateView.findViewById<View>(R.id.fbook_loading_small)
        emptyView = inflateView.findViewById<View>(R.id.book_empty_view)
        // The refresh spinner moves between one and two times the 48dp offset. At a density where
        // 48dp is 144 px, that is 144 to 288 px.
        swipeRefresh.setProgressViewOffset(false, refreshOffset, refreshOffset * 2)
        swipeRefresh.setOnRefreshListener(MultiDispatchListener(this, 5))
        setupRecyclerView()
       // This must come after setupRecyclerView, because the callback is given the
       // GridLayoutManager installed there.
       val wishlistBookPagingCallback= WishlistBookPagingCallback(this,recyclerView.layoutManager)
        recyclerView.addOnScrollListener(wishlistBookPagingCallback)
        val i = 0
        // The first load uses page 0, so it counts as a refresh and shows the large loader.
        this.loadPage(i)
        return inflateView
    }

    /**
     * Each call rebuilds both the layout manager and the adapter, but moves the previous adapter's
     * data into the new one, so books already loaded are kept.
     */
    fun setupRecyclerView() {
        if (recyclerView != null) {
            val books: MutableList<Book?> =
                if (adapter!=null) adapter!!.data

            else ArrayList<Book?>()
            val columnCount: Int
            // Tablets take a fixed column count from resources. Phones use the span stored under
            // the key the activity reads, with 2 as the default.
            if (AppUtils.isTablet) {
                columnCount = resources.getInteger(R.integer.column_count_edisi)
            } else {
                val context = requireContext()
                if (PrefsHelper.preferences == null) {
                    PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                }
                val preferences = PrefsHelper.preferences!!
                columnCount = preferences.getInt("tag_grid_span_wishlist", 2)
            }
            recyclerView!!.setLayoutManager(GridLayoutManager(context, columnCount))
            adapter = ZineGridAdapter()
            adapter!!.setData(books)
            recyclerView!!.setClipToPadding(false)
            recyclerView!!.setAdapter(adapter)
        }
    }

    /**
     * A page-0 call always gets through; if a request is in flight, it is cancelled just below and
     * a new one starts.
     */
    fun loadPage(page: Int) {
        // A non-refresh call made while a request is in flight returns here, and the running
        // request continues.
        if (loading && page != 0) return
        this.page = page
        loading = true
        if (apiTask != null) {
            apiTask!!.cancel()
        }
        // Page 0 resets hasMore and marks the reply as a refresh, so the reply will replace the
        // list instead of extending it.
        if (page == 0) {
            refreshing = true
            hasMore = true
            if (loadingBig != null) {
                // The large loader is shown only when the swipe spinner is not already running, so
                // two spinners never show at once.
                if (swipeRefresh == null || !swipeRefresh!!.isRefreshing) {
                    loadingBig!!.setVisibility(View.VISIBLE)
                }
            }
        } else {
            refreshing = false
            if (loadingSmall != null) {
                loadingSmall!!.setVisibility(View.VISIBLE)
            }
        }
        apiTask = ApiTask(this, TAG_GET)
        // For page 2, the request path is BASE_API_URL followed by "/book/wishlist/2/48".
        apiTask!!.execute(MyConfig.BASE_API_URL + "/book/wishlist/" + page + "/" + PAGE_SIZE)
    }

    override fun onDestroy() {
        if (apiTask != null) {
            apiTask!!.cancel()
            apiTask = null
        }
        super.onDestroy()
    }

    /**
     * On an error, only the loading flag and the spinners are reset; the books, page, refreshing
     * and hasMore stay as they were.
     */
    override fun onMyApiError(tag: String, result: String) {
        if (tag == TAG_GET) {
            Log.e(tag, result)
            loading = false
            if (this.loadingBig != null) {
                loadingBig!!.setVisibility(View.GONE)
            }
            if (this.loadingSmall != null) {
                loadingSmall!!.setVisibility(View.GONE)
            }
            if (swipeRefresh != null) {
                swipeRefresh!!.setRefreshing(false)
            }
        }
    }

    override fun onMyApiResult(tag: String, result: String) {
        if (tag == TAG_GET) {
            if (adapter != null) {
                val books = Book.parseJson(result)
                // A refresh replaces the data with whatever was parsed, even an empty list. A
                // later page is appended when it is non-empty, and an empty page sets hasMore to
                // false.
                if (refreshing) {
                    adapter!!.setData(books)
                } else {
                    if (books.size > 0) {
                        // If the adapter holds no list yet, the parsed list itself becomes its
                        // backing list.
                        if (adapter!!.books == null) {
                            adapter!!.books = books
                        } else {
                            adapter!!.books!!.addAll(books)
                        }
                        adapter!!.notifyDataSetChanged()
                    } else {
                        hasMore = false
                    }
                }
            }
            loading = false
            if (this.loadingBig != null) {
                loadingBig!!.setVisibility(View.GONE)
            }
            if (loadingSmall != null) {
                loadingSmall!!.setVisibility(View.GONE)
            }
            if (swipeRefresh != null) {
                swipeRefresh!!.setRefreshing(false)
            }
            // After every successful reply, the empty view follows the adapter's item count, so a
            // refresh that returns nothing shows it.
            if (adapter!!.itemCount == 0) {
                emptyView!!.setVisibility(View.VISIBLE)
            } else {
                emptyView!!.setVisibility(View.GONE)
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 48
        private const val TAG_GET = "fbook_get"
    }
}
