/*
 * Lists borrowing-time entries for one library, with pull-to-refresh and paging driven by
 * scrolling. The list's existing layout manager is cast according to the "tag_list_view_book"
 * preference and handed, along with this activity, to the pagination scroll listener. List results
 * and collection-queue updates from the view model go to AlvinorSettingBorrowingTimeCallback as
 * cases 0 and 1, and adapter item events go to case 2. The view model gets a library id only when
 * the intent carries "library_id".
 */
package com.bravemex.android.revamp.ui.alvinor.setting

import android.content.Context
import app.adapter2.BorrowingTimeAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base2.BaseActivity
import app.pdf.AlvinorBindingFactory
import app.alvinor.member.AlvinorSettingBorrowingTimeCallback
import app.binding.BorrowingTimeBinding
import com.google.android.material.snackbar.Snackbar
import com.bravemex.android.R
import com.bravemex.android.revamp.viewmodel.AlvinorSettingBorrowingTimeViewModel
import app.alvinor.member.AlvinorBorrowingTimePagination
import app.prefs.PrefsHelper

class AlvinorSettingBorrowingTimeActivity : BaseActivity() {

    val binding by lazy(AlvinorBindingFactory<BorrowingTimeBinding>(this, 16))

    val adapter = BorrowingTimeAdapter { queue ->
        AlvinorSettingBorrowingTimeCallback(this, 2)(queue)
    }

    val viewModel: AlvinorSettingBorrowingTimeViewModel by viewModels()

    /**
     * Indefinite, so once shown it stays until dismissed; the snackbar is created only on first
     * use.
     */
    val snackBarLoading by lazy { Snackbar.make(
        binding.root, "Loading...", Snackbar.LENGTH_INDEFINITE
    ) }

    var loading = false

    var lastPage = false

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.list.setAdapter(adapter)
        val layoutManager = binding.list.getLayoutManager()
        val recyclerView = binding.list
        val context = this
        // Shared preferences are opened once and kept in PrefsHelper.
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val prefs = PrefsHelper.preferences!!
        // The cast must match the manager already on the list. With the preference true, a grid
        // manager still passes because GridLayoutManager extends LinearLayoutManager. With it
        // false, a plain linear manager throws ClassCastException.
        val manager = if (prefs.getBoolean("tag_list_view_book", false)) {
            layoutManager as LinearLayoutManager
        } else {
            layoutManager as GridLayoutManager
        }
        recyclerView.addOnScrollListener(AlvinorBorrowingTimePagination(this, manager))
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
        // Every list emission stops the refresh spinner first, whether or not a swipe started the
        // load.
        viewModel.list.observe(this) { result ->
            binding.swipeRefresh.setRefreshing(false)
            AlvinorSettingBorrowingTimeCallback(this, 0)(result)
        }
        viewModel.updateCollectionQueue.observe(this) { result -> AlvinorSettingBorrowingTimeCallback(this, 1)(result) }
        // Without the key, initLibraryId is never called.
        if (intent.extras?.containsKey("library_id") == true) {
            intent.extras?.let { extras ->
                val libraryId = extras.getInt("library_id")
                viewModel.initLibraryId(libraryId)
            }
        }
    }
}
