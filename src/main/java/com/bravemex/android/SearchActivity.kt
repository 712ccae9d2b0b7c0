/*
 * Shows a search screen that either hosts a publisher browsing fragment or lists keyword search
 * results in a grid filled from the API in batches of 48. onCreate reads the publication type and
 * client id extras, picks the fragment or the list, and wires the adapter, scroll, click, refresh
 * and query listeners. fetchPage posts the keyword to one of two search endpoints through ApiTask,
 * with this activity as the callback. It sets loading and currentPage before each request, and
 * onMyApiResult and onMyApiError clear loading and the spinners. A result for currentPage 0
 * replaces the list, while later ones append to it.
 */
package com.bravemex.android

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.base.BaseOfflineActivity
import app.ui.base.SearchAdapter
import app.listener.CallbackDispatcher
import app.callbacks.ViewActionRunnable
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.bravemex.android.book.fragment.BookAzPublisherFragment
import com.bravemex.android.newspaper.fragment.NewspaperFragment
import com.bravemex.android.zine.fragment.ZinePublisherFragment
import com.bravemex.db.MyDatabase
import com.bravemex.model.Search
import com.bravemex.net.ApiTask
import com.bravemex.net.MyJson
import com.bravemex.util.MyConfig
import app.core3.AppUtils
import app.core3.DownloadUtils
import org.json.JSONException
import app.main.SearchClickListener
import app.main.SearchScrollListener
import app.ui.ViewDispatcher

class SearchActivity : BaseOfflineActivity(), ApiTask.ApiTaskInterface {
	
	// Argument exchange here
	var clientId = 0
	/**
	 * 0 means a general search. Otherwise 1, 2 and 3 pick the zine, book and newspaper publisher
	 * fragments in onCreate, and fetchPage maps 1 to zine, 2 to book and any other value to
	 * newspaper.
	 */
	var publicationType = 0
	var contentFragment: Fragment? = null
	
	// DB
	var db: MyDatabase? = null
	
	// View
	var refreshLayout: SwipeRefreshLayout? = null
	var loadingBottom: View? = null
	var recyclerView: RecyclerView? = null
	var toTopButton: FloatingActionButton? = null
	var emptyHolder: View? = null
	var emptyText: TextView? = null
	var toolbar: MaterialToolbar? = null
	var searchView: SearchView? = null
	
	// Container jika menggunakan fragment
	var contentContainer: FrameLayout? = null
	
	// Define bounds for pagination
	var loading: Boolean = false
	/**
	 * Set by fetchPage and then advanced by 48 in onMyApiResult after each full batch. While it is
	 * 0, the next successful response replaces the list instead of appending.
	 */
	var currentPage = 0
	
	var adapter: SearchAdapter? = null
	var keyword: String? = ""
	/**
	 * Cleared once a response returns fewer than 48 items.
	 */
	var loadMore: Boolean = true
	/**
	 * The adapter is given this same list as its items, so clearing or appending here and then
	 * calling notifyDataSetChanged redraws the grid.
	 */
	val results: ArrayList<Search> = ArrayList()

	var osHandler: Handler? = null
	lateinit var toTopRunnable: Runnable
	val dip48: Int = AppUtils.dpToPx(48.0f)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		db = DownloadUtils.getDb()
		osHandler = Handler(Looper.getMainLooper())
		toTopRunnable = ViewActionRunnable(this, 2)
		setContentView(R.layout.activity_search)
		toolbar = findViewById(R.id.toolbar)
		searchView = findViewById(R.id.search_view)
		refreshLayout = findViewById(R.id.refresh)
		recyclerView = findViewById(R.id.rvSearch)
		emptyHolder = findViewById(R.id.emptyHolder)
		emptyText = findViewById(R.id.emptyText)
		val loadingLayout: RelativeLayout? = findViewById(R.id.loading_progress)
		loadingBottom = findViewById(R.id.nsf_loading_bottom)
		toTopButton = findViewById(R.id.btn_to_top)
		contentContainer = findViewById(R.id.container)
		
		// Receive parameter here
		intent.extras?.let {
			if (it.containsKey("id_publication")) {
				publicationType = it.getInt("id_publication")
			}
			if (it.containsKey("client_id")) {
				clientId = it.getLong("client_id").toInt() // Cuman butuh bit 32 aja
			}
		}
		
		// Pasang fragments sesuai id publication
		if (clientId == 0) {
			when (publicationType) {
				1 -> {
					val fragment = ZinePublisherFragment()
					val bundle = Bundle()
					bundle.putLong("parent_category_extra", 1400L)
					fragment.arguments = bundle
					contentFragment = fragment
				}
				2 -> {
					contentFragment = BookAzPublisherFragment()
				}
				3 -> {
					contentFragment = NewspaperFragment.newInstance(3)
				}
			}
		}
		// With a publisher fragment on screen, the empty hint is hidden behind it.
		if (publicationType != 0 && clientId == 0) {
			emptyHolder?.visibility = View.GONE
		}
		if (emptyText != null) {
			emptyText?.text = when {
				// Example: publicationType 2 with client id 17 shows the book title or author
				// hint. For types 1 and 3 the text set further down replaces whatever is chosen
				// here.
				publicationType == 2 && clientId != 0 -> "Cari judul buku atau penulis"
				else                                  -> getString(R.string.cari_penerbit_judul_atau_penulis)
			}
		}
		
		// Kalau content fragment tersedia > pasang fragment
		if (contentFragment != null) {
			// Either the fragment container or the pull-to-refresh list is visible, never both at
			// start.
			val transaction = supportFragmentManager.beginTransaction()
			transaction.add(R.id.container, contentFragment!!, null)
			transaction.commit()
			refreshLayout?.visibility = View.GONE
			contentContainer?.visibility = View.VISIBLE
		} else {
			refreshLayout?.visibility = View.VISIBLE
			contentContainer?.visibility = View.GONE
		}
		
		val activity = this.activity
		val searchAdapter = SearchAdapter()
		searchAdapter.context = activity
		searchAdapter.items = results
		adapter = searchAdapter
		// The layout must contain these views, because the non-null assertions throw otherwise.
		recyclerView!!.setHasFixedSize(true)
		val columnSize = resources.getInteger(R.integer.column_search)
		recyclerView!!.layoutManager = GridLayoutManager(this, columnSize)
		recyclerView!!.clipToPadding = false
		recyclerView!!.adapter = adapter
		recyclerView!!.addOnScrollListener(SearchScrollListener(this))
		
		// Pasang click listener
		toTopButton!!.setOnClickListener(SearchClickListener(this, 0))
		refreshLayout!!.setOnRefreshListener(CallbackDispatcher(this, 8))
		toolbar?.setNavigationOnClickListener(SearchClickListener(this, 1))
		
		// Add search listener
		searchView?.setOnQueryTextListener(ViewDispatcher(this, 6))
		// Set empty text
		when (publicationType) {
			// Runs after the text chosen above, so types 1 and 3 get these strings whatever the
			// client id is.
			1 -> emptyText?.text = resources.getString(R.string.cari_majalah)
			3 -> emptyText?.text = resources.getString(R.string.cari_koran)
		}
		toTopButton?.hide()
	}
	
	fun fetchPage(page: Int) {
		loading = true
		currentPage = page
		val task = ApiTask(this, "tag_search")
		// With type 0 only the keyword is posted, URL-encoded, with null sent as empty. The page
		// number and batch size 48 go in the path.
		if (publicationType == 0) {
			task.setPost("keyword=" + java.net.URLEncoder.encode(keyword ?: "", "UTF-8"))
			task.execute(MyConfig.BASE_API_URL + "/search/index/" + page + "/48")
		} else {
			val pubType: String
			// Example: type 2, client 17, page 0 posts keyword=…&pub_type=book&client_id=17 to
			// /search/publisher/0/48. Without a client id the same post omits client_id.
			if (publicationType > 0 && clientId > 0) {
				// Berarti butuh pasang client id and pub type
				pubType = when (publicationType) {
					2    -> "book"
					1    -> "zine"
					else -> "newspaper"
				}
				val post = "keyword=${java.net.URLEncoder.encode(keyword ?: "", "UTF-8")}&pub_type=$pubType&client_id=$clientId"
				task.setPost(post)
				task.execute(MyConfig.BASE_API_URL + "/search/publisher/" + page + "/48")
			} else {
				pubType = when (publicationType) {
					2    -> "book"
					1    -> "zine"
					else -> "newspaper"
				}
				val post = "keyword=${java.net.URLEncoder.encode(keyword ?: "", "UTF-8")}&pub_type=$pubType"
				task.setPost(post)
				task.execute(MyConfig.BASE_API_URL + "/search/publisher/" + page + "/48")
			}
		}
	}

	/**
	 * Clearing loading lets another request start. Both the pull-to-refresh spinner and the bottom
	 * loader are stopped so the screen does not stay busy.
	 */
	override fun onMyApiError(tag: String, message: String) {
		AppUtils.showCenteredToast(context, message)
		loading = false
		refreshLayout?.isRefreshing = false
		loadingBottom?.visibility = View.GONE
	}

	override fun onMyApiResult(tag: String, result: String) {
		loading = false
		val resp = MyJson.getJSONObject(result)
		try {
			if (resp!!.getBoolean("success")) {
				val model = resp.getJSONArray("searchResult")
				// A first-page response drops old results and scrolls to the top, so a new keyword
				// does not keep stale rows.
				if (currentPage == 0) {
					results.clear()
					recyclerView?.scrollToPosition(0)
				}
				// Example: 48 items move currentPage from 0 to 48 and leave loadMore on. 30 items
				// turn loadMore off and leave currentPage as it is.
				if (model.length() == 48) {
					currentPage += model.length()
				} else {
					loadMore = false
				}
				val srch = Search.parseJson(model)
				results.addAll(srch)
			} else {
				// A response without success empties the list only for the first page. On later
				// pages the loaded results stay.
				if (currentPage == 0) {
					results.clear()
				}
			}
		} catch (e: JSONException) {
			// Do nothing
		}
		if (refreshLayout!!.isRefreshing) refreshLayout!!.isRefreshing = false

		// Cek jika list empty
		if (results.size > 0) {
			emptyHolder?.visibility = View.GONE
			contentContainer?.visibility = View.GONE
		} else {
			// Replaces any hint set in onCreate with the no-results message.
			emptyText?.setText(R.string.hint_empty_edisi_search)
			emptyHolder?.visibility = View.VISIBLE
			contentContainer?.visibility = View.GONE
		}
		if (loadingBottom!!.visibility == View.VISIBLE) {
			loadingBottom!!.visibility = View.GONE
		}
		adapter!!.notifyDataSetChanged()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val id = item.itemId
		if (id == android.R.id.home) {
			finish()
		}
		return super.onOptionsItemSelected(item)
	}

}
