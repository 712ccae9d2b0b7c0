/*
 * Shows a grid of items similar to one book, whose id and title come from the launching intent.
 * The column count is taken from an integer resource on tablets, or from the saved
 * "tag_grid_span_book" preference on phones, where it defaults to 2. Toolbar menu and
 * swipe-to-refresh events go to a PelteVanMenuListener. View-model output reaches the screen
 * through a FunctionObserver. onCreate must set up the list, the observer and the toolbar before
 * it sends setBook and then onLoad.
 */
package com.bravemex.android.revamp.ui.edisi.book.peltevan

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ListScreenBinding as ActivityPelteVanBinding
import app.book.list.ItemClickWrapper
import app.core3.AppUtils
import app.prefs.PrefsHelper
import app.ui.base2.BaseActivity
import app.util2.setOnSafeClickListener
import app.ui.binding.ScreenFactory
import peltevan.ui.PelteVanCallback
import peltevan.ui.PelteVanMenuListener
import peltevan.ui.PelteVanScrollListener
import peltevan.ui.FunctionObserver
import peltevan.ui.ZineAndBookAdapter
import com.bravemex.android.R
import com.bravemex.android.revamp.viewmodel.PelteVanEvent
import com.bravemex.android.revamp.viewmodel.PelteVanViewModel
import com.bravemex.model.book.Book

class PelteVanActivity: BaseActivity() {

    /**
     * Built on first access, which is the setContentView call in onCreate.
     */
    val binding by lazy { ScreenFactory(this, 13).invoke() as ActivityPelteVanBinding }
    val viewModel by viewModels<PelteVanViewModel>()
    val adapter = ZineAndBookAdapter(ItemClickWrapper(PelteVanCallback(this, 3)))
    /**
     * Asks the adapter to retry its last failed load when run.
     */
    val runnable = Runnable {
        with(adapter) {
            retry()
        }
    }

    companion object {
        /**
         * List position that the floating button scrolls back to, meaning the top.
         */
        const val defaultIndex = 0
    }

    /**
     * Assumes the layout gives the list a GridLayoutManager; any other manager makes this cast
     * throw a ClassCastException.
     */
    fun updateSpanCount() {
        (binding.recyclerView.layoutManager as GridLayoutManager).spanCount = if (AppUtils.isTablet) {
            resources.getInteger(R.integer.column_count_edisi)
        } else {
            // Shared preferences are created lazily on first use
            if (PrefsHelper.preferences == null) {
                PrefsHelper.preferences = getSharedPreferences("com.bravemex", MODE_PRIVATE)
            }
            PrefsHelper.preferences!!.getInt("tag_grid_span_book", 2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setOnMenuItemClickListener(PelteVanMenuListener(this@PelteVanActivity))
        binding.swipeRefresh.setOnRefreshListener(PelteVanMenuListener(this@PelteVanActivity))

        // Any load-state change stops the refresh spinner, so it also stops when a load fails.
        adapter.addLoadStateListener {
            binding.swipeRefresh.isRefreshing = false
        }

        // Tablets hide both grid toggles because their column count comes from resources and
        // cannot be changed.
        if (resources.getBoolean(R.bool.is_tablet)) {
            binding.toolbar.menu.findItem(R.id.item_grid_3).isVisible = false
            binding.toolbar.menu.findItem(R.id.item_grid).isVisible = false
        } else {
            if (PrefsHelper.preferences == null) {
                PrefsHelper.preferences = getSharedPreferences("com.bravemex", MODE_PRIVATE)
            }
            // A stored span of 2 shows the item_grid toggle, while any other value, such as 3,
            // shows item_grid_3, so only one toggle is visible at a time.
            if (PrefsHelper.preferences!!.getInt("tag_grid_span_book", 2) == 2) {
                binding.toolbar.menu.findItem(R.id.item_grid_3).isVisible = false
                binding.toolbar.menu.findItem(R.id.item_grid).isVisible = true
            } else {
                binding.toolbar.menu.findItem(R.id.item_grid_3).isVisible = true
                binding.toolbar.menu.findItem(R.id.item_grid).isVisible = false
            }
        }

        // The span count is applied before the adapter is attached, so the first layout already
        // uses the right number of columns.
        updateSpanCount()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(PelteVanScrollListener(this@PelteVanActivity, binding.recyclerView.layoutManager))

        binding.includedBinding.fab.setOnSafeClickListener {
            binding.recyclerView.scrollToPosition(defaultIndex)
        }

        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        viewModel.pelteVanLiveData.observe(this, FunctionObserver(PelteVanCallback(this, 2)))

        // Without an "id" extra the screen closes before any event reaches the view model.
        if (intent.extras == null || !intent.extras!!.containsKey("id")) {
            finish()
            return
        }

        // The Long id is narrowed to Int, so ids outside the Int range wrap around.
        viewModel.onEvent(PelteVanEvent.setBook(intent.extras?.getLong("id")?.toInt()!!))
        // If the "title" extra is missing, the string template writes the literal text "null".
        binding.toolbar.title = "Serupa ${intent.extras!!.getString("title")}"
        // setBook must come before onLoad so the load knows which book to match.
        viewModel.onEvent(PelteVanEvent.onLoad)
    }

}
