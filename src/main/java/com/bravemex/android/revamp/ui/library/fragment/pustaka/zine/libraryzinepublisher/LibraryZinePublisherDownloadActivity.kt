/*
 * Shows a grid of publishers and opens the chosen one in LibraryZineDownloadActivity. setupData
 * shows the large loader and asks the ZineDownloadPresenter, built on a LibraryRepository, to
 * loadZines. Pull-to-refresh repeats the same call. showPublisherLibrary clears both loading
 * indicators and gives the list to PublisherAdapter. Tapping a publisher comes back through
 * onResult, which passes the Publisher on as the "extra_data" extra. adapterData is lateinit, so
 * setupViews must run before any results reach showPublisherLibrary.
 */
package com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinepublisher

import android.content.Intent
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.MvpPresenter
import app.base.OfflineRedirectActivity
import app.binding.LibraryPublisherDownloadBinding
import app.core.Utils2
import app.core3.AppUtils
import app.library.data.LibraryApi
import app.library.lastread.LastReadSpanSizeLookup
import app.library.service.LibraryRepository
import app.library4.PublisherAdapter
import app.util2.setOnSafeClickListener

import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Publisher
import com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinedownload.LibraryZineDownloadActivity

import welbetec.listener.ResultCallback

import zine.ZineDownloadPresenter
import zine.ZinePresenter
import zine.ZineScrollListener
import zine.ZineView

class LibraryZinePublisherDownloadActivity : OfflineRedirectActivity(), ZineView, ResultCallback {

    lateinit var recyclerViewLibrary: RecyclerView
    lateinit var adapterData: PublisherAdapter

    override fun getScreenName(): String = "publisher"
    var autoLoad = true

    companion object {
        const val DEFAULT_STATE = 0
    }
    var refreshing = false

    /**
     * Both the initial load and a refresh end here. It hides the full-screen loader and stops the
     * swipe indicator, so either path leaves the screen in the same state. Assigning
     * publisherLibrary replaces the adapter's list as a whole.
     */
    fun showPublisherLibrary(data: List<Publisher>) {
        val binding = this.binding as LibraryPublisherDownloadBinding
        binding.loadingBig.visibility = View.GONE
        binding.swipeRefreshPublisher.isRefreshing = false
        adapterData.publisherLibrary = data
    }

    override fun get(): Any = this

    override fun createBinding(): Any {
        return LibraryPublisherDownloadBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MvpPresenter {


        // Builds the LibraryApi service through Utils2 and wraps it in the repository the
        // presenter reads publishers from.
        val libraryRepository = LibraryRepository(Utils2.createServiceInstance(LibraryApi::class.java, "create(...)") as LibraryApi)

        return ZineDownloadPresenter(libraryRepository)

    }

    override fun setupViews() {
        val binding = this.binding as LibraryPublisherDownloadBinding

       // The activity itself is passed in as context and as a ResultCallback, which is how taps
       // can reach onResult.
       adapterData = PublisherAdapter(this, false, false, this)
        binding.toolbar.title = getString(R.string.penerbit)
        binding.toolbar.setNavigationOnClickListener {
          finish()
        }

        // The list is looked up by id here, while observeViewModel reaches it through the binding.
        recyclerViewLibrary = findViewById(R.id.recycler_view_library)
        // The cast assumes the layout declares a GridLayoutManager for this list; any other
        // manager throws ClassCastException.
        val layoutManager = recyclerViewLibrary.layoutManager as GridLayoutManager
        layoutManager.spanSizeLookup = LastReadSpanSizeLookup(this, 5)
        recyclerViewLibrary.adapter = adapterData

    }

    override fun setupListeners() {

    }

    override fun setupData() {
        val binding = this.binding as LibraryPublisherDownloadBinding
        binding.loadingBig.visibility = View.VISIBLE
        (presenter as ZinePresenter).loadZines()
    }

    override fun observeViewModel() {

        val binding = this.binding as LibraryPublisherDownloadBinding
        // A refresh reuses loadZines without showing loadingBig; the swipe spinner is the only
        // feedback until showPublisherLibrary stops it.
        binding.swipeRefreshPublisher.setOnRefreshListener {
            (presenter as ZinePresenter).loadZines()
        }

        binding.btnToTop.setOnSafeClickListener {
            binding.recyclerViewLibrary.smoothScrollToPosition(0)
        }

        // The !! throws if the RecyclerView has no layout manager; the scroll listener needs it to
        // track position.
        val layout = binding.recyclerViewLibrary.layoutManager!!

        binding.recyclerViewLibrary.addOnScrollListener(ZineScrollListener(this, layout))
    }

    override fun onResult(data: Any?) {
        // A cast with no result: any object other than a Publisher throws ClassCastException here.
        data as Publisher
        val intent = Intent(this, LibraryZineDownloadActivity::class.java)
        intent.putExtra("extra_data", data)
        AppUtils.startActivityWithFade(this, intent)
    }

    // Hides the scroll-to-top button
    private val runnable by lazy {
        // Created on first use, so the same instance is both posted and later removed.
        Runnable {
            (binding as LibraryPublisherDownloadBinding).btnToTop.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        val binding = this.binding as LibraryPublisherDownloadBinding
        // Cancels any hide still queued on btnToTop, so it does not run against the view after
        // destruction. This must happen before super.onDestroy.
        binding.btnToTop.removeCallbacks(runnable)
        super.onDestroy()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes through the back dispatcher, and the call still falls through to the
        // superclass result.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
