/*
 * Shows a vertical list of publishers and opens the book download screen for the one the user
 * taps. setupData shows the large loading indicator and asks the presenter to load. hideLoading
 * and showPublishers both clear that indicator and the pull-to-refresh spinner, and showPublishers
 * also hands the new list to the adapter. Taps come back through onResult, because this activity
 * is itself a ResultCallback. A back-to-top button scrolls the list up and hides itself, and a
 * shared runnable that hides the button is cancelled on click and again in onDestroy.
 */
package com.bravemex.android.revamp.ui.library.fragment.pustaka.book.librarybookpublisher

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.core.animation.doOnEnd
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.library4.PublisherAdapter
import app.library.data.LibraryApi
import app.base.MvpPresenter
import app.base.OfflineRedirectActivity
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Publisher
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.librarybookdownload.LibraryBookDownloadActivity
import app.binding.LibraryPublisherDownloadBinding as LibraryBookPublisherDownloadBinding
import welbetec.listener.ResultCallback
import app.core.Utils2
import app.library.paging.EndlessScrollListener
import app.library.paging.LibraryBookPublisherDownloadPresenter
import app.library.paging.LibraryBookPublisherDownloadView
import app.library.service.LibraryRepository
import app.core3.AppUtils
import app.util2.setOnSafeClickListener

class LibraryBookPublisherDownloadActivity :
    OfflineRedirectActivity(), LibraryBookPublisherDownloadView, ResultCallback {

    private lateinit var recyclerViewLibrary: RecyclerView
    /**
     * Kept as one lazily created instance because removeCallbacks matches by identity, so the same
     * object must be passed when cancelling.
     */
    val runnable: Runnable by lazy {
        Runnable { (binding as LibraryBookPublisherDownloadBinding).btnToTop.hide() }
    }
    /**
     * Checked when the scroll-to-top animation ends, and the button is shown again only while this
     * is true.
     */
    var isEnabled = true
    @JvmField var isInitialized = false
    /**
     * Assigned in setupViews, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapterData: PublisherAdapter
    fun hideLoading() {
        (binding as LibraryBookPublisherDownloadBinding).loadingBig.visibility = View.GONE
        (binding as LibraryBookPublisherDownloadBinding).swipeRefreshPublisher.isRefreshing = false
    }

    fun showPublishers(publishers: MutableList<Publisher>) {
        (binding as LibraryBookPublisherDownloadBinding).loadingBig.visibility = View.GONE
        (binding as LibraryBookPublisherDownloadBinding).swipeRefreshPublisher.isRefreshing = false
        // Assigns the whole list to the adapter property rather than appending to what it already
        // holds.
        adapterData.publisherLibrary = publishers
    }

    override fun onResult(result: Any?) {
        // The unchecked cast throws ClassCastException for any result that is not a Publisher,
        // before the intent is built.
        result as Publisher
        val intent = Intent(this, LibraryBookDownloadActivity::class.java)
        // The receiving screen must read the publisher under the same "extra_data" key.
        intent.putExtra("extra_data", result)
        AppUtils.startActivityWithFade(this, intent)
    }

    override fun getScreenName(): String = "publisher"
    override fun get(): Any = this
    override fun createPresenter(): MvpPresenter = LibraryBookPublisherDownloadPresenter(
        LibraryRepository(Utils2.createServiceInstance(LibraryApi::class.java, "create(...)") as LibraryApi)
    )
    override fun createBinding(): Any = LibraryBookPublisherDownloadBinding.inflate(layoutInflater)
    override fun setupViews() {
        // Of the shown code, only this adapter receives the activity, so taps reach onResult
        // through it.
        adapterData = PublisherAdapter(this, true, false, this)
        (binding as LibraryBookPublisherDownloadBinding).toolbar.title = getString(R.string.penerbit)
        (binding as LibraryBookPublisherDownloadBinding).toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // The list is looked up by id rather than through the binding.
        recyclerViewLibrary = findViewById(R.id.recycler_view_library)
        recyclerViewLibrary.setPadding(
            0,
            resources.getDimension(R.dimen.default_padding_margin).toInt(),
            0,
            resources.getDimension(R.dimen.default_padding_margin).toInt()
        )
        recyclerViewLibrary.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Read back so the scroll listener gets the same LinearLayoutManager that was just
        // installed.
        val layoutManager = recyclerViewLibrary.layoutManager
        recyclerViewLibrary.addOnScrollListener(EndlessScrollListener(this, layoutManager))
        recyclerViewLibrary.adapter = adapterData
    }

    override fun setupListeners() {
    }

    override fun setupData() {
        (binding as LibraryBookPublisherDownloadBinding).loadingBig.visibility = View.VISIBLE
        (presenter as LibraryBookPublisherDownloadPresenter).loadBooks()
    }

    override fun observeViewModel() {
        (binding as LibraryBookPublisherDownloadBinding).run {
            btnToTop.setOnSafeClickListener {
                // Cancels any pending hide so it cannot fire while the scroll runs.
                btnToTop.removeCallbacks(runnable)
                val scrollAnimator: ObjectAnimator =
                    ObjectAnimator.ofInt(recyclerViewLibrary, "scrollY", 0).setDuration(1500)
                scrollAnimator.start()
                // Registering the end listener after start still works, because the end callback
                // arrives only after the 1500 ms run.
                scrollAnimator.doOnEnd {
                    if (isEnabled) {
                        btnToTop.show()
                    }
                }
                isInitialized = false
                btnToTop.hide()
            }
            swipeRefreshPublisher.setOnRefreshListener {
                recyclerViewLibrary.onScrolled(0, 0)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home or up item navigates back, but super is still called and its result is
        // returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        (binding as LibraryBookPublisherDownloadBinding).btnToTop.removeCallbacks(runnable)
        super.onDestroy()
    }

    companion object {
        const val STABLE_FLAG = 0
    }
}
