/*
 * Lists newspaper publishers in a grid and opens the download screen for the publisher the user
 * taps. createPresenter builds a NewspaperPresenter on a repository over LibraryApi. setupData
 * triggers its first refresh, and the presenter delivers results through setPublishers and
 * hideLoading. The base class holds binding as Any, so every use casts it to
 * LibraryPublisherDownloadBinding.
 */
package com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.librarynewspaperpublisher

import app.library4.PublisherAdapter
import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.library.data.LibraryApi
import app.base.BaseActivity
import app.base.MvpPresenter
import app.base.BasePresenter
import app.binding.LibraryPublisherDownloadBinding
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Publisher
import com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.librarynewspaperdownload.LibraryNewspaperDownloadActivity
import app.core3.AppUtils
import app.library.lastread.LastReadSpanSizeLookup
import welbetec.listener.ResultCallback
import app.library.newspaper2.NewspaperPaginationListener
import app.library.newspaper2.NewspaperPresenter
import app.library.newspaper2.NewspaperPresenterContract as PresenterContract
import app.library.newspaper2.ViewHost
import app.library.service.LibraryRepository as LibraryRemoteRepository
import app.core.Utils2
import app.util2.setOnSafeClickListener

class LibraryNewspaperPublisherDownloadActivity :
    BaseActivity(), ViewHost, PresenterContract, ResultCallback {
    lateinit var adapter: PublisherAdapter
    private lateinit var recyclerView: RecyclerView
    override var isLoaded = false
    override var isLoadingEnabled = true
    /**
     * Lazy, so the same instance is posted in scrollToTop and removed in onDestroy.
     */
    val runnable by lazy {
        Runnable {
            (binding as LibraryPublisherDownloadBinding).btnToTop.hide()
        }
    }

    override fun getScreenName(): String = "publisher"

    override fun get(): Any {
        return this
    }

    override fun onDestroy() {
        (binding as LibraryPublisherDownloadBinding).btnToTop.removeCallbacks(runnable)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Home is routed through the back dispatcher, and the super result is still returned.
        if (id == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun createBinding(): Any {

        return LibraryPublisherDownloadBinding.inflate(layoutInflater)
    }

    override fun setupViews() {

        adapter = PublisherAdapter(this, false, true, this)

        (binding as LibraryPublisherDownloadBinding).toolbar.title = getString(R.string.penerbit)
        (binding as LibraryPublisherDownloadBinding).toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        recyclerView = findViewById(R.id.recycler_view_library)
        // The cast assumes the layout already gives this RecyclerView a GridLayoutManager.
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        layoutManager.spanSizeLookup = LastReadSpanSizeLookup(this, 3)
        recyclerView.addOnScrollListener(NewspaperPaginationListener(this, recyclerView.layoutManager))
        recyclerView.adapter = adapter
    }

    override fun setupListeners() {}

    override fun setupData() {
        (binding as LibraryPublisherDownloadBinding).loadingBig.visibility = View.VISIBLE
        (presenter as NewspaperPresenter).refresh()
    }

    override fun observeViewModel() = (binding as LibraryPublisherDownloadBinding).run {

        // Refresh asks the presenter to reload and empties the list, then recreates the screen by
        // finishing and restarting the same intent. The 0, 0 transitions on both sides suppress
        // any animation.
        swipeRefreshPublisher.setOnRefreshListener {
            (presenter as NewspaperPresenter).refresh()
            adapter.publisherLibrary = ArrayList()
            swipeRefreshPublisher.isRefreshing = false
            val intent: Intent = this@LibraryNewspaperPublisherDownloadActivity.intent
            finish()
            overridePendingTransition(0, 0)
            startActivity(intent)
            overridePendingTransition(0, 0)
        }
        btnToTop.setOnSafeClickListener {
            scrollToTop()
        }
    }

    private fun scrollToTop() {

        recyclerView.smoothScrollToPosition(0)
        (binding as LibraryPublisherDownloadBinding).btnToTop.postDelayed(runnable, 1)
    }


    override fun createPresenter(): MvpPresenter {
        // Each presenter creation builds a new API service and repository.
        val libRepo = LibraryRemoteRepository(Utils2.createServiceInstance(LibraryApi::class.java, "create(...)") as LibraryApi)
        return NewspaperPresenter(libRepo)
    }


    override fun hideLoading() {

        (binding as LibraryPublisherDownloadBinding).loadingBig.visibility = View.GONE
        (binding as LibraryPublisherDownloadBinding).swipeRefreshPublisher.isRefreshing = false
    }


    /**
     * Replaces the whole publisher list and stops both loading indicators.
     */
    override fun setPublishers(data: List<Publisher>) {

        (binding as LibraryPublisherDownloadBinding).swipeRefreshPublisher.isRefreshing = false
        (binding as LibraryPublisherDownloadBinding).loadingBig.visibility = View.GONE

        adapter.publisherLibrary = data
    }

    /**
     * Dispatched when a publisher is selected
     */
    override fun onResult(data: Any?) {
        // Throws if data is null or is not a Publisher; after the cast, data is treated as a
        // Publisher for putExtra.
        data as Publisher

        var intent = Intent(this, LibraryNewspaperDownloadActivity::class.java)
        intent.putExtra("extra_data", data)

        AppUtils.startActivityWithFade(this, intent)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
