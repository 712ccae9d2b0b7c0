/*
 * Lists the bookmarks LiveData from the shared, activity-scoped PdfReaderViewModel in a vertical
 * list. Each row carries a 1-based page number; a tap turns it into a 0-based index and sets
 * currentItem. It then posts the close-tabs event, so the reader shows that page.
 */
package com.bravemex.android.revamp.ui.pdf

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BookmarkFragmentBinding
import app.pdf.BookmarkAdapter
import com.bravemex.android.R

/**
 * Displays the document's table of contents; tapping an entry jumps to its page.
 */
class PdfTocFragment : Fragment(R.layout.fragment_pdf_bookmark) {

    /**
     * Uses the activity's ViewModel store, so it shares state with the reader and the other tabs.
     */
    private val viewModelProvider = ViewModelLazy(
        PdfReaderViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory }, { requireActivity().defaultViewModelCreationExtras })
    private val viewModel get() = viewModelProvider.value

    var binding: BookmarkFragmentBinding? = null

    /**
     * For example, pageNumber 5 sets currentItem to 4 and closes the tabs; a row with a null
     * pageNumber does nothing.
     */
    val bookmarkAdapter = BookmarkAdapter { bookmark ->
        bookmark.pageNumber?.minus(1).let { p: Int? -> p?.let { viewModel.currentItem = it; viewModel.mutableCloseTabsEvent.value = true }
        }
    }

    /**
     * The adapter outlives the view, but the binding is cleared so destroyed views are not
     * retained.
     */
    override fun onDestroyView() {
        binding = null; super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding = BookmarkFragmentBinding.bind(view)
        with(binding!!) {
            bookmarkList.layoutManager = LinearLayoutManager(requireContext())
            bookmarkList.adapter = bookmarkAdapter
            // The observer follows the view lifecycle, so each recreated view registers exactly
            // one.
            viewModel.bookmarks.observe(viewLifecycleOwner) { bookmarks -> bookmarkAdapter.submitList(bookmarks) }
        }
    }
}
