/*
 * Shows a vertical list of book publishers, fetched 48 at a time. Every load goes through the view
 * model's repository and is subscribed against the view model's resource LiveData, which
 * onResourceChanged observes. This covers the first load, a swipe refresh and any request started
 * by the scroll listener. The fields offset, lastpage and loading are the paging state shared with
 * that listener: loading is set while a request runs, lastpage is set once a short page arrives
 * and cleared on refresh. Whether the big loader is visible decides if a result replaces the list
 * or is appended to it.
 */
package com.bravemex.android.revamp.ui.edisi.book.bookaz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravemex.android.common.BaseFragment
import app.binding.BookFragmentBinding
import app.adapter3.PublisherAdapter
import app.book.listing.BookPublisherScrollListener
import app.util2.Resource
import app.util2.ResourceStatus
import app.ui.binding.ScreenFactory
import com.bravemex.android.revamp.entity.book.BookPublisher
import rx.applySchedulers
import rx.mapPublisherResponse

class BookPublisherFragment : BaseFragment() {
    lateinit var binding: BookFragmentBinding
    val viewModel: BookPublisherViewModel by viewModels()
    /**
     * Built on first use and cast; the cast throws if the factory yields anything other than a
     * PublisherAdapter.
     */
    val adapter by lazy { ScreenFactory(this, 9).invoke() as PublisherAdapter }
    var offset: Int = 0
    var lastpage: Boolean = false
    var loading: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BookFragmentBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.refreshLayout.isEnabled = false
        binding.refreshLayout.setOnRefreshListener {
            // Reopens paging so the scroll listener may fetch further pages after the first page
            // is reloaded.
            lastpage = false

            // Reload the first page of publishers
            with(viewModel) {
                compositeDisposable.add(
                    bookRepository.bookService.getPublishers(48, 0).mapPublisherResponse().applySchedulers()
                        .subscribeUsing(resource)
                )
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(BookPublisherScrollListener(this, binding.recyclerView.layoutManager))
        // Observing with the view lifecycle stops updates once the view is destroyed, so binding
        // is not touched for a dead view.
        viewModel.resource.observe(viewLifecycleOwner) { onResourceChanged(this, it) }

        // Shown before the first request; onResourceChanged reads this visibility to treat the
        // next result as a first page that replaces the list.
        binding.loadingBig.visibility = View.VISIBLE
        with(viewModel) {
            compositeDisposable.add(
                bookRepository.bookService.getPublishers(48, 0).mapPublisherResponse().applySchedulers()
                    .subscribeUsing(resource)
            )
        }
    }

    companion object {
        /** The swipe refresh (CallbackDispatcher kind 7): the first page again, paging reopened. */
        @JvmStatic
        fun startRefresh(fragment: BookPublisherFragment) {
            fragment.lastpage = false
            with(fragment.viewModel) {
                compositeDisposable.add(
                    bookRepository.bookService.getPublishers(48, 0).mapPublisherResponse().applySchedulers()
                        .subscribeUsing(resource)
                )
            }
        }

        fun onResourceChanged(fragment: BookPublisherFragment, resource: Resource<ArrayList<BookPublisher>>) {
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    fragment.loading = true
                    // The small footer loader is shown only when offset is past the start; the
                    // first load uses the big loader instead.
                    if (fragment.offset > 0) {
                        fragment.binding.loadingSmall.visibility = View.VISIBLE
                    }
                }
                ResourceStatus.SUCCESS -> {
                    fragment.binding.loadingSmall.visibility = View.GONE
                    // A page shorter than the page size means there is nothing more to load
                    if (resource.data!!.size < 48) {
                        // With a page size of 48, a reply of 30 publishers sets lastpage, while a
                        // reply of exactly 48 keeps paging open.
                        fragment.lastpage = true
                    }
                    fragment.loading = false
                    // A refresh or a first load replaces the list; any other success is a further
                    // page appended to it, so a first page of 48 followed by one of 20 leaves 68
                    // publishers shown.
                    if (!fragment.binding.refreshLayout.isRefreshing) {
                        if (fragment.binding.loadingBig.visibility == View.VISIBLE) {
                            fragment.binding.refreshLayout.isRefreshing = false
                            fragment.binding.loadingBig.visibility = View.GONE
                            fragment.adapter.publisherDatas = resource.data
                        } else {
                            fragment.adapter.publisherDatas.addAll(resource.data)
                            fragment.adapter.notifyDataSetChanged()
                        }
                    } else {
                        fragment.binding.refreshLayout.isRefreshing = false
                        fragment.binding.loadingBig.visibility = View.GONE
                        fragment.adapter.publisherDatas = resource.data
                    }
                    // The empty view is shown only while the list has no publishers.
                    fragment.binding.bookEmptyView.visibility = if (fragment.adapter.publisherDatas.size == 0) View.VISIBLE else View.GONE
                }
                // Failure or cancellation hides every loader and clears loading so another request
                // can start; the shown list and lastpage are left as they were.
                ResourceStatus.ERROR, ResourceStatus.CANCELED -> {
                    fragment.binding.refreshLayout.isRefreshing = false
                    fragment.binding.loadingSmall.visibility = View.GONE
                    fragment.binding.loadingBig.visibility = View.GONE
                    fragment.loading = false
                }
                else -> Unit
            }
        }
    }
}
