/*
 * Shows book authors in a paged list. onViewCreated requests the first page into the view model's
 * resource, and the scroll listener requests later pages using the offset, lastpage and loading
 * fields kept here. Every state of that resource reaches onResourceChanged, which switches the two
 * loading views and updates the paging flags. The big spinner's visibility is what tells the first
 * page from later ones.
 */
package com.bravemex.android.revamp.ui.edisi.book.bookaz

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.author.AuthorListAdapter
import app.binding.BookFragmentBinding
import app.book.listing.BookAuthorActionHandler
import app.book.listing.BookAuthorLazyProvider
import app.book.listing.BookAuthorObserver
import app.book.listing.BookAuthorScrollListener
import app.util2.Resource
import app.util2.ResourceStatus
import com.bravemex.android.common.BaseFragment
import com.bravemex.android.revamp.entity.book.BookAuthor

/**
 * The authors tab: book authors in pages of 48, each opening the author's page. The first page is
 * requested here, later pages through BookAuthorScrollListener.
 */
class BookAuthorFragment : BaseFragment() {
    lateinit var binding: BookFragmentBinding
    val viewModel: BookAuthorViewModel by viewModels()
    val adapter by lazy(BookAuthorLazyProvider(this, 0) as () -> AuthorListAdapter)
    val gestureDetector by lazy(BookAuthorLazyProvider(this, 1) as () -> GestureDetector)
    /**
     * Read only by onResourceChanged: above zero, a load shows the small spinner.
     */
    var offset: Int = 0
    /**
     * Set once a page returns fewer than 48 authors and never reset in this class.
     */
    var lastpage: Boolean = false
    /**
     * True from LOADING until SUCCESS, ERROR or CANCELED arrives.
     */
    var loading: Boolean = false

    fun viewModelOf() = viewModel

    fun adapterOf() = adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BookFragmentBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is off; the list only grows by paging.
        binding.refreshLayout.isEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(BookAuthorScrollListener(this, binding.recyclerView.layoutManager))
        // Observed with the view's lifecycle, so resource updates stop reaching a destroyed view.
        viewModel.resource.observe(viewLifecycleOwner, BookAuthorObserver(BookAuthorActionHandler(this, 0)))

        // Marks the first page: while this spinner is visible, onResourceChanged replaces the
        // adapter's list and then hides it.
        binding.loadingBig.visibility = View.VISIBLE
        with(viewModel) {
            // Offset 0 asks for the first page; the subscription is kept in the view model's
            // compositeDisposable.
            compositeDisposable.add(bookRepository.getAuthors(0).subscribeUsing(resource))
        }
    }

    /** Applies each resource state to the views and paging flags: the first page replaces, later pages append. */
    fun onResourceChanged(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                loading = true
                if (offset > 0) binding.loadingSmall.visibility = View.VISIBLE
            }
            ResourceStatus.SUCCESS -> {
                @Suppress("UNCHECKED_CAST")
                val authors = ArrayList(resource.data as List<BookAuthor>? ?: emptyList())
                binding.loadingSmall.visibility = View.GONE
                // For example, a page of 30 authors marks the end, while exactly 48 leaves paging
                // open, so one more, possibly empty, page can still be requested.
                if (authors.size < 48) lastpage = true
                loading = false
                // Replace or append is decided by the big spinner's visibility, not by offset.
                if (binding.loadingBig.visibility == View.VISIBLE) {
                    binding.loadingBig.visibility = View.GONE
                    adapter.authorDatas = authors
                } else {
                    adapter.authorDatas.addAll(authors)
                    // Appending changes the adapter's list in place, so the whole list is redrawn
                    // explicitly.
                    adapter.notifyDataSetChanged()
                }
                // Shown only when the list has no authors at all; nothing here hides it again.
                if (adapter.authorDatas.size == 0) binding.bookEmptyView.visibility = View.VISIBLE
            }
            ResourceStatus.ERROR, ResourceStatus.CANCELED -> {
                // Failures and cancels only stop both spinners and clear loading; offset and
                // lastpage stay as they were.
                binding.loadingSmall.visibility = View.GONE
                binding.loadingBig.visibility = View.GONE
                loading = false
            }
            else -> Unit
        }
    }
}
