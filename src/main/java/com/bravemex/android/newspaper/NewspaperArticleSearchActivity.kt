/*
 * Searches the articles of one newspaper's publisher, page by page, in a list with pull to refresh
 * and a scroll-to-top button. onCreate reads the Newspaper from the "newspaper" extra and wires
 * the list, search field and listeners. loadSearchPage posts the keyword and publisher id and asks
 * for 48 results from an offset. onMyApiResult clears the list on the first page, appends results,
 * advances offset or clears hasMore, and switches the empty view. The loading flag is set by
 * loadSearchPage and cleared by either callback.
 */
package com.bravemex.android.newspaper

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listener.CallbackDispatcher
import app.callbacks.ViewActionRunnable
import app.core3.AppUtils
import app.library.ScrollVisibilityListener
import app.newspaper.NewspaperAdapter
import app.newspaper.listener.ArticleSearchClickListener as NewspaperSearchArticleClickListener
import app.ui.ViewDispatcher
import app.ui.base.BaseOfflineActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.bravemex.android.R
import com.bravemex.model.newspaper.Newspaper
import com.bravemex.model.newspaper.SegmentNewspaper
import com.bravemex.net.ApiTask
import com.bravemex.net.MyJson
import com.bravemex.util.MyConfig
import java.net.URLEncoder
import org.json.JSONException

class NewspaperArticleSearchActivity : BaseOfflineActivity(), ApiTask.ApiTaskInterface {
    var newspaper: Newspaper? = null
    var emptyHolder: View? = null
    var emptyText: TextView? = null
    lateinit var refreshLayout: SwipeRefreshLayout
    var recyclerView: RecyclerView? = null
    var adapter: NewspaperAdapter? = null
    var keyword = ""
    var searchView: SearchView? = null
    var bottomLoadingView: View? = null
    var toTopButton: FloatingActionButton? = null
    var offset = 0
    val searchResults: ArrayList<SegmentNewspaper> = ArrayList()
    var hasMore = true
    var loading = false
    val spacingPx = AppUtils.dpToPx(48f)
    /**
     * The offset is stored before the request so onMyApiResult knows whether this is the first
     * page. The keyword is URL-encoded as UTF-8. For example, offset 96 requests
     * ".../search/article/96/48".
     */
    fun loadSearchPage(offset: Int) {
        loading = true
        this@NewspaperArticleSearchActivity.offset = offset
        val apiTask = ApiTask(this, "tag_search")
        apiTask.setPost("keyword=" + URLEncoder.encode(keyword, "UTF-8") + "&id_klien=" + newspaper!!.publisher!!.id)
        apiTask.execute(MyConfig.BASE_API_URL + "/search/article/" + offset + "/48")
    }

    lateinit var actionRunnable: ViewActionRunnable
    lateinit var handler: Handler
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // The extra is required: extras!! here and publisher!! in loadSearchPage throw if it is
        // missing.
        newspaper = intent.extras!!.getParcelable("newspaper")
        val mainLooper = Looper.getMainLooper()
        handler = Handler(mainLooper)
        actionRunnable = ViewActionRunnable(this, 8)
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener(NewspaperSearchArticleClickListener(this, 0))
        refreshLayout = findViewById(R.id.refresh)
        recyclerView = findViewById<View>(R.id.rvSearch) as RecyclerView
        searchView = findViewById<View>(R.id.search_view) as SearchView
        emptyHolder = findViewById(R.id.emptyHolder)
        emptyText = findViewById<View>(R.id.emptyText) as TextView
        emptyText!!.text = getString(R.string.search_article)
        val progressBar = findViewById<View>(R.id.loading_progress) as RelativeLayout
        bottomLoadingView = findViewById(R.id.nsf_loading_bottom)
        toTopButton = findViewById<View>(R.id.btn_to_top) as FloatingActionButton
        // The adapter reads searchResults directly, so onMyApiResult only mutates that list and
        // calls notifyDataSetChanged.
        adapter = NewspaperAdapter(context!!, this.searchResults, activity, newspaper)
        recyclerView!!.setHasFixedSize(true)
        recyclerView!!.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView!!.setClipToPadding(false)
        recyclerView!!.adapter = adapter

        toTopButton!!.show()
        searchView!!.setOnQueryTextListener(ViewDispatcher(this, 20))

        recyclerView!!.addOnScrollListener(ScrollVisibilityListener(this))
        toTopButton!!.setOnClickListener(NewspaperSearchArticleClickListener(this, 1))
        refreshLayout.setOnRefreshListener(CallbackDispatcher(this, 23))
    }

    /**
     * Shows the error text, clears the loading flag and hides both spinners. Results and offset
     * stay as they were.
     */
    public override fun onMyApiError(tag: String, ex: String) {
        AppUtils.showCenteredToast(context, ex)
        loading = false
        if (refreshLayout.isRefreshing) {
            refreshLayout.isRefreshing = false
        }
        if (bottomLoadingView!!.visibility == View.VISIBLE) {
            bottomLoadingView!!.visibility = View.GONE
        }
    }

    public override fun onMyApiResult(tag: String, json: String) {
        loading = false
        val objSuper = MyJson.getJSONObject(json)
        try {
            if (objSuper.getBoolean("success")) {
                val res = objSuper.getJSONArray("searchResult")
                // Offset 0 means a new search or a refresh, so the old results are dropped before
                // the new ones are added.
                if (offset == 0) {
                    searchResults.clear()
                }
                // a full page means more results may follow
                if (res.length() == 48) {
                    offset += res.length()
                } else {
                    hasMore = false
                }
                searchResults.addAll(SegmentNewspaper.parseJson(res))
                adapter!!.notifyDataSetChanged()
            } else {
                // An unsuccessful first page still empties the list, so old results for another
                // keyword do not linger; later pages keep what is shown.
                if (offset == 0) {
                    searchResults.clear()
                }
            }
        } catch (je: JSONException) {
        }
        if (refreshLayout.isRefreshing) {
            refreshLayout.isRefreshing = false
        }
        // The empty view changes from its initial search prompt to the not-found text once a
        // search returns nothing.
        if (searchResults.size > 0) {
            emptyHolder!!.visibility = View.GONE
        } else {
            emptyText!!.text = resources.getString(R.string.article_not_found)
            emptyHolder!!.visibility = View.VISIBLE
        }
        if (bottomLoadingView!!.visibility == View.VISIBLE) {
            bottomLoadingView!!.visibility = View.GONE
        }
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Hides the keyboard using the focused view's window token, or the token of a new
                // unattached View when nothing has focus, then finishes. The base class still gets
                // the item afterwards.
                val imm =
                    this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    if (this.currentFocus == null) View(this).windowToken else currentFocus!!
                        .windowToken,
                    InputMethodManager.HIDE_IMPLICIT_ONLY
                )
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
