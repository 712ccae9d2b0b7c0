package com.bravemex.android.revamp.ui.alvinor.library

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.binding.AlvinorPrimeLibraryBinding
import app.callbacks.ViewActionRunnable
import app.library.lastread.LastReadAdapter
import app.ui.base2.BaseActivity
import com.bravemex.android.revamp.ui.library.fragment.pustaka.alvinor.LibraryAlvinorViewModel
import com.bravemex.android.revamp.ui.library.fragment.pustaka.alvinor.LoadingState
import alvinor.library.ui.WelbeTecActions
import alvinor.library.ui.LibraryPaginationHelper

class AlvinorPrimeLibraryActivity : BaseActivity() {

  val binding: AlvinorPrimeLibraryBinding by lazy { AlvinorPrimeLibraryBinding.inflate(layoutInflater) }

  val viewModel by viewModels<LibraryAlvinorViewModel>()

  lateinit var adapterData : LastReadAdapter

  var loadingInProgress = false

  var refreshPending = false

  val runnable: Runnable = ViewActionRunnable(this, 3)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    // The listener properties declared at the bottom are already set here, because property
    // initialisers run when the activity is constructed, before onCreate.
    adapterData = LastReadAdapter(this, itemLongClickListener, itemClickListener)
    // navigation click
    binding.toolbar.setNavigationOnClickListener {
      finish()
    }

    binding.recyclerView.adapter = adapterData
    binding.nsFlyingMenu.visibility = View.GONE

    viewModel.liveState.observe(this) {

      when(it) {

        is LoadingState.Loading -> {
          // Page 0 hides the whole list while loading. Later pages show only a footer under the
          // loaded items.
          if (it.pageIndex == 0) {
            binding.recyclerView.visibility = View.GONE
          } else {
            adapterData.showFooter()
          }
        }

        is LoadingState.Success -> {

          // Page 0 replaces the contents. Later pages drop the footer and append.
          if (it.pageIndex == 0) {
            binding.recyclerView.visibility = View.VISIBLE
            adapterData.setData(it.data)
          } else {
            adapterData.hideFooter()
            adapterData.appendData(it.data)
          }

          // Set after every successful page, whether it is the first or a later one.
          refreshPending = true

        }

        is LoadingState.Error -> {
          // A failed later page only removes the footer, so items already loaded stay visible.
          if (it.pageIndex == 0) {
            binding.recyclerView.visibility = View.GONE
          } else {
            adapterData.hideFooter()
          }
        }

      }

    }

    binding.swipeRefresh.setOnRefreshListener {
      // Reloading from page 0 replaces the list on success.
      viewModel.loadData(0)
    }

    // pagination
    val layoutManager = binding.recyclerView.layoutManager
    binding.recyclerView.addOnScrollListener(LibraryPaginationHelper(layoutManager, this))

  }

  /**
   * Click and long click use separate handler instances.
   */
  private val itemClickListener = WelbeTecActions(this)

  private val itemLongClickListener = WelbeTecActions(this)

}
