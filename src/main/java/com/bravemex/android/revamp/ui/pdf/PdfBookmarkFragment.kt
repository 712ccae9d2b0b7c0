/*
 * Shows the reader's user bookmarks as a vertical list and lets a tap on a row jump the reader to
 * that page. The fragment reads and writes a shared PdfReaderViewModel, which ViewModelLazy
 * creates on first access. It observes userBookmarks for the life of its view. A row click sets
 * the view model's zero-based currentItem and then raises the close-tabs event that the reader
 * activity observes.
 */
package com.bravemex.android.revamp.ui.pdf

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BookmarkFragmentBinding
import app.pdf.ActivityOwnerSupplier
import app.pdf.BookmarkAdapter
import app.pdf.BookmarkCallback
import app.pdf.BookmarkRow
import app.pdf.CallbackObserver
import com.bravemex.android.R

class PdfBookmarkFragment : Fragment(R.layout.fragment_pdf_bookmark) {

    /**
     * ViewModelLazy builds the view model on the first read of value, from the store, factory and
     * extras the three lambdas return, in that parameter order.
     */
    private val viewModelLazy = ViewModelLazy(
        PdfReaderViewModel::class,
        { ActivityOwnerSupplier(this, 0)() as ViewModelStore },
        { ActivityOwnerSupplier(this, 2)() as ViewModelProvider.Factory },
        { ActivityOwnerSupplier(this, 1)() as CreationExtras }
    )
    /**
     * Only valid between onViewCreated and onDestroyView; null outside that window.
     */
    var binding: BookmarkFragmentBinding? = null
    val adapter = BookmarkAdapter(BookmarkCallback(this, 0))

    private val viewModel: PdfReaderViewModel
        get() = viewModelLazy.value

    override fun onDestroyView() {
        // Dropping the binding here releases the destroyed view hierarchy while the fragment
        // instance itself may live on.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BookmarkFragmentBinding.bind(view)

        binding?.let {
            it.bookmarkList?.layoutManager = LinearLayoutManager(requireContext())
            it.bookmarkList?.adapter = adapter
        }

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and never reach a
        // cleared binding.
        viewModel.userBookmarks.observe(viewLifecycleOwner, CallbackObserver(BookmarkCallback(this, 1)))
    }

    companion object {

        @JvmStatic
        fun onBookmarkClick(fragment: PdfBookmarkFragment, row: BookmarkRow) {
            // Rows without a page number are ignored. Row pages are one-based and currentItem is
            // zero-based, so page 5 becomes item 4.
            row.pageNumber?.let { page ->
                val viewModel = fragment.viewModel
                viewModel.currentItem = page - 1
                viewModel.mutableCloseTabsEvent.setValue(true)
            }
        }
    }
}
