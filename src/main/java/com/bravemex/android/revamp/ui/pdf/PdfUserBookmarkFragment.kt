/*
 * Turns the ViewModel's set of 0-based bookmarked page indices into list rows, each with id 0 and
 * a 1-based page number. A tap converts the row back to an index and sets currentItem on the
 * activity-scoped PdfReaderViewModel. Unlike the table of contents, it does not post the
 * close-tabs event.
 */
package com.bravemex.android.revamp.ui.pdf

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BookmarkFragmentBinding
import app.pdf.BookmarkAdapter
import app.pdf.BookmarkRow
import com.bravemex.android.R

/**
 * Shows the user's saved bookmarks, separate from the document's table of contents.
 */
class PdfUserBookmarkFragment : Fragment(R.layout.fragment_pdf_bookmark) {

    /**
     * Uses the activity's ViewModel store, so it reads the same userBookmarks the reader updates.
     */
    private val viewModelProvider = ViewModelLazy(
        PdfReaderViewModel::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory }, { requireActivity().defaultViewModelCreationExtras })
    private val viewModel get() = viewModelProvider.value

    private var binding: BookmarkFragmentBinding? = null

    /**
     * A tap only moves currentItem; a row with a null pageNumber is ignored.
     */
    private val userBookmarkAdapter = BookmarkAdapter { bookmark ->
        bookmark.pageNumber?.minus(1).let { p: Int? -> p?.let { viewModel.currentItem = it }
        }
    }

    /**
     * The binding is cleared because the fragment can outlive its view.
     */
    override fun onDestroyView() { binding = null; super.onDestroyView() }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding = BookmarkFragmentBinding.bind(view)
        with(binding!!) {
            bookmarkList.layoutManager = LinearLayoutManager(requireContext())
            bookmarkList.adapter = userBookmarkAdapter
            // For example, index 7 becomes the row "Halaman 8" with pageNumber 8, and a tap sets
            // currentItem back to 7. Rows follow the HashSet's iteration order, which is not
            // guaranteed to be page order.
            viewModel.userBookmarks.observe(viewLifecycleOwner) { bms -> userBookmarkAdapter.submitList(bms.map { BookmarkRow(0, "Halaman ${it + 1}", it + 1) }) }
        }
    }
}
