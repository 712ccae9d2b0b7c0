package com.bravemex.android.revamp.ui.alvinor.setting

import app.adapter2.BorrowingTimeAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import app.binding.BorrowingTimeBinding
import com.google.android.material.snackbar.Snackbar
import com.bravemex.android.R
import com.bravemex.android.revamp.viewmodel.AlvinorSettingBorrowingTimeViewModel
import app.alvinor.member.AlvinorBorrowingTimePagination
import app.prefs.PrefsHelper
import snackbar.SnackbarBuilder

/**
 * Shows borrowing-time entries in pages. A scroll listener requests more, and pull-to-refresh
 * reloads.
 */
class AlvinorSettingBorrowingTimeActivity : BaseActivity() {

    val binding by lazy { BorrowingTimeBinding.inflate(layoutInflater) }

    val adapter = BorrowingTimeAdapter { queue ->
        viewModel.onEventItemSelected(queue)
    }

    val viewModel: AlvinorSettingBorrowingTimeViewModel by viewModels()

    val snackBarLoading = SnackbarBuilder.make(
        binding.root, "Loading...", Snackbar.LENGTH_INDEFINITE
    )

    /**
     * Set true while a page loads, and back to false on success or failure.
     */
    var loading = false

    var lastpage = false

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.recyclerView.setAdapter(adapter)
        val layoutManager = binding.recyclerView.getLayoutManager()
        val recyclerView = binding.recyclerView
        val context = getContext()
        // Shared preferences are opened once and kept in PrefsHelper.
        if (PrefsHelper.prefs == null) {
            PrefsHelper.prefs = context.getSharedPreferences("com.bravemex", 0)
        }
        val prefs = PrefsHelper.prefs!!
        // The cast must match the layout manager in the layout. If "tag_list_view_book" is true,
        // list mode is assumed. Otherwise the cast expects a grid and throws ClassCastException on
        // a plain linear manager.
        val manager = if (prefs.getBoolean("tag_list_view_book", false)) {
            layoutManager as LinearLayoutManager
        } else {
            layoutManager as GridLayoutManager
        }
        recyclerView.addOnScrollListener(AlvinorBorrowingTimePagination(this, manager))
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.onEvent(BorrowingTimeEvent.Refresh)
        }
        viewModel.list.observe(this) { result ->
            binding.swipeRefresh.setRefreshing(false)
            when (result) {
                is Result2.Failure -> {
                    loading = false
                    snackBarLoading.dismiss()
                }

                Result2.Loading -> {
                    loading = true
                    // The loading snackbar appears only when more pages can still load.
                    if (viewModel.state.value.canLoadMore)
                        snackBarLoading.show()
                }

                is Result2.Success -> {
                    loading = false
                    snackBarLoading.dismiss()
                    // When a filter is active, the list is cleared first so filtered results
                    // replace it instead of being appended. A null body adds nothing.
                    if (viewModel.state.value.filter != null) {
                        adapter.removeAllQueue()
                    }
                    adapter.addAllItem(result.data?.data ?: emptyList<BorrowingTimeAPI>())
                }
            }
        }
        viewModel.updateCollectionQueue.observe(this) { result ->
            when (result) {
                is Result2.Failure -> {

                }

                Result2.Loading -> {

                }

                is Result2.Success -> {
                    val message =
                        getString(R.string.total_qty_collection_updated, result.data)
                    CustomSnackBar2.createFancyAlert(
                        binding.root, SnackbarType.SUCCESS, message, this@AlvinorSettingBorrowingTimeActivity
                    )
                    // After a collection quantity update, the list reloads to show the new totals.
                    viewModel.onEvent(BorrowingTimeEvent.Refresh)

                }
            }
        }
        // Without "library_id" the view model is never given a library.
        if (intent.extras?.containsKey("library_id") == true) {
            intent.extras?.let { extras ->
                val libraryId = extras.getInt("library_id")
                viewModel.initLibraryId(libraryId)
            }
        }
    }
}
