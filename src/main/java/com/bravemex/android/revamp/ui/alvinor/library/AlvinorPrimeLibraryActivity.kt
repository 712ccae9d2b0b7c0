/*
 * A paged list of library items with pull-to-refresh. The observer on liveState updates the
 * RecyclerView, and viewModel.page decides whether a result replaces the list or extends it. Page
 * 0 hides the list while loading or after an error, and later pages keep what is already shown.
 * Pull-to-refresh dispatches RefreshAction. A scroll listener built from the list's layout manager
 * and this activity is attached to the list.
 */
package com.bravemex.android.revamp.ui.alvinor.library

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.binding.AlvinorPrimeLibraryBinding
import app.pdf.AlvinorBindingFactory
import app.util2.ResourceStatus
import alvinor.RefreshAction
import app.callbacks.ViewActionRunnable
import app.library.lastread.LastReadAdapter
import app.ui.base2.BaseActivity
import com.bravemex.android.revamp.ui.library.fragment.pustaka.alvinor.LibraryAlvinorViewModel
import alvinor.library.ui.WelbeTecActions
import alvinor.library.ui.LibraryPaginationHelper

class AlvinorPrimeLibraryActivity : BaseActivity() {

  val binding: AlvinorPrimeLibraryBinding by lazy(AlvinorBindingFactory(this, 11))

  val viewModel by viewModels<LibraryAlvinorViewModel>()

  lateinit var adapterData : LastReadAdapter

  var loadingInProgress = false

  var refreshPending = false

  val runnable: Runnable = ViewActionRunnable(this, 3)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    // The two click listeners are property initializers declared below. They run at construction,
    // before onCreate, so both are set by this line.
    adapterData = LastReadAdapter(this, itemLongClickListener, itemClickListener)
    // navigation click
    binding.toolbar.setNavigationOnClickListener {
      finish()
    }

    binding.recyclerViewLibrary.adapter = adapterData
    binding.nsFlyingMenu.visibility = View.GONE

    viewModel.liveState.observe(this) {

      when(it.status) {

        ResourceStatus.LOADING -> {
          // Page 0 hides the whole list while loading. Later pages keep the loaded items shown.
          if (viewModel.page == 0) {
            binding.recyclerViewLibrary.visibility = View.GONE
          }
        }

        ResourceStatus.SUCCESS -> {

          // Page 0 replaces the contents. Later pages append.
          if (viewModel.page == 0) {
            binding.recyclerViewLibrary.visibility = View.VISIBLE
            // The list is copied into a new ArrayList, so the adapter gets a fresh instance. Null
            // data becomes an empty list.
            adapterData.dataList = ArrayList(it.data.orEmpty())
          } else {
            // Appends a new list rather than changing the old one: 20 items shown plus a page of
            // 20 gives a new list of 40.
            adapterData.dataList = ArrayList(adapterData.dataList + it.data.orEmpty())
          }

          refreshPending = true
          // The spinner stops on SUCCESS and ERROR only; LOADING leaves it running.
          binding.refresh.isRefreshing = false

        }

        ResourceStatus.ERROR -> {
          binding.refresh.isRefreshing = false
          // A failed later page leaves the items already loaded visible.
          if (viewModel.page == 0) {
            binding.recyclerViewLibrary.visibility = View.GONE
          }
        }

        else -> {}
      }

    }

    binding.refresh.setOnRefreshListener {
      // The spinner keeps running until the view model posts SUCCESS or ERROR.
      viewModel.dispatch(RefreshAction)
    }

    // pagination
    val layoutManager = binding.recyclerViewLibrary.layoutManager
    binding.recyclerViewLibrary.addOnScrollListener(LibraryPaginationHelper(layoutManager, this))

  }

  private val itemClickListener = WelbeTecActions(this)

  private val itemLongClickListener = WelbeTecActions(this)

}
