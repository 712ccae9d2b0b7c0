package com.bravemex.android.revamp.ui.library.fragment.pustaka.alvinor

import androidx.recyclerview.widget.RecyclerView
import app.util2.EndlessScrollListener

/**
 * Pages the membership tab: near the end of the list the view model's next page of 48 borrowed
 * editions is asked for; the to-top button shows once the list has scrolled down.
 */
class LibraryAlvinorScrollListener(
    layoutManager: RecyclerView.LayoutManager?,
    private val fragment: LibraryAlvinorFragment
) : EndlessScrollListener(layoutManager!!) {

    override fun isLastPage(): Boolean = fragment.viewModel.lastPage

    override fun isLoading2(): Boolean = fragment.viewModel.isLoading

    override fun getTotalPageCount(): Int = fragment.adapter.itemCount

    override fun loadNextPage() {
        fragment.viewModel.page++
        fragment.viewModel.loadPage()
    }

    override fun onToolbarVisibilityChanged(isVisible: Boolean) {
        if (isVisible) fragment.binding.btnToTop.hide() else fragment.binding.btnToTop.show()
    }
}
