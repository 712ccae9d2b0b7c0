/*
 * Shows every page as a thumbnail in a three-column grid, using the same PdfReaderViewModel
 * instance as the reader activity. When the adapter asks for a page, the fragment requests a
 * thumbnail render, and the list is refreshed as rendered pages arrive. The current page is
 * highlighted, and a tap jumps to that page and signals the tabs to close.
 */
package com.bravemex.android.revamp.ui.pdf

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.BookmarkListLayoutBinding
import app.pdf.PreviewAdapter
import com.bravemex.android.R

class PdfThumbnailFragment : Fragment(R.layout.fragment_pdf_thumbnail) {

    /**
     * Scoped to the activity's store, so the activity and every tab share one ViewModel.
     */
    private val viewModelProvider = ViewModelLazy(
        PdfReaderViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory }, { requireActivity().defaultViewModelCreationExtras })
    private val viewModel get() = viewModelProvider.value

    var binding: BookmarkListLayoutBinding? = null

    /**
     * The adapter belongs to the fragment, not the view, so it survives view recreation while the
     * binding is dropped.
     */
    val thumbnailAdapter = PreviewAdapter(
        onPageRequested = { index -> viewModel.requestPageRender(index, thumbnail = true) },
        onClicked = { pageData -> viewModel.currentItem = pageData.pageIndex; viewModel.mutableCloseTabsEvent.value = true
        }
    )

    /**
     * The fragment can outlive its view, so the binding is released here to avoid holding stale
     * views.
     */
    override fun onDestroyView() {
        binding = null; super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding = BookmarkListLayoutBinding.bind(view)
        with(binding!!) {
            recycler.layoutManager = GridLayoutManager(requireContext(), 3)
            recycler.adapter = thumbnailAdapter
            // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so
            // recreating the view does not stack duplicates.
            viewModel.pages.observe(viewLifecycleOwner) { pages -> thumbnailAdapter.submitList(pages) }
            viewModel.currentPage.observe(viewLifecycleOwner) { current -> thumbnailAdapter.setSelectedPage(current) }
        }
    }
}
