/*
 * Shows one newspaper tab as a paged grid. onViewCreated binds the views, applies the grid span
 * and wires scroll paging, swipe refresh and load-state handling. It then reads the tab type from
 * the arguments, sets it on the list view model and starts its load. The PagingData the view model
 * publishes is collected for the view's lifetime and passed to NewspaperFragmentLambda. The span
 * comes from resources on tablets and from stored preferences on phones.
 */
package com.bravemex.android.revamp.ui.edisi.newspaper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core3.AppUtils
import app.listener.CallbackDispatcher
import app.newspaper.listener.ZineGridSpanSizeLookup
import app.newspaper2.CurrentDateCollector
import app.newspaper2.NewspaperFragmentLambda
import app.newspaper2.NewspaperPaginationListener
import app.newspaper2.NewspaperType
import app.newspaper2.ViewLifecycleCategoryCollector
import app.pdf.ClickDispatcher
import app.prefs.PrefsHelper
import com.bravemex.android.R
import com.bravemex.android.newspaper.NewspaperDetailNavActivity
import com.bravemex.android.revamp.entity.Newspaper
import com.bravemex.android.revamp.ui.edisi.newspaper.replica.NewspaperReplicaDetailActivity
import com.bravemex.android.revamp.viewmodel.ScrollViewModel
import com.bravemex.android.revamp.viewmodel.SpanGridViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import newspaper.list.NewspaperAdapter

/**
 * One tab of the revamp newspaper screen; the "newspaper_type" argument holds the NewspaperType
 * ordinal. The timeline tab follows the activity's category and date.
 */
class NewspaperFragment : Fragment() {

    companion object {
        /** Swipe refresh: the indicator shows until the reload settles. */
        @JvmStatic
        fun startRefresh(fragment: NewspaperFragment) {
            // The indicator is set before refresh so it shows at once; handleLoadState clears it
            // when the refresh state is no longer Loading.
            fragment.refreshLayout.isRefreshing = true
            fragment.adapter.refresh()
        }

        /** Progress on a first load, the empty note once a load ends with nothing. */
        @JvmStatic
        fun handleLoadState(fragment: NewspaperFragment, adapter: NewspaperAdapter, state: CombinedLoadStates) {
            // Any refresh state other than Loading, whether NotLoading or Error, stops the swipe
            // indicator.
            if (state.refresh !is LoadState.Loading) fragment.refreshLayout.isRefreshing = false
            // The progress bar shows only while refreshing an empty adapter, e.g. the first load;
            // a refresh over existing items shows only the swipe indicator.
            onLoadingChanged(fragment, state.refresh is LoadState.Loading && adapter.itemCount == 0)
            // For example, NotLoading with 0 items shows the empty note, while an Error with 0
            // items shows neither the note nor the progress.
            fragment.emptyView.visibility =
                if (state.refresh is LoadState.NotLoading && adapter.itemCount == 0) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun onLoadingChanged(fragment: NewspaperFragment, loading: Boolean?) {
            // A null flag counts as false and hides the progress.
            fragment.progress.visibility = if (loading == true) View.VISIBLE else View.GONE
        }

        /** The grid's span changed (menu): lay the list out again. */
        @JvmStatic
        fun onDateChanged(fragment: NewspaperFragment) = fragment.updateGridSpan()
    }

    /**
     * Scoped to this fragment, so each tab pages on its own; the other three view models are
     * shared with the activity.
     */
    val viewModel by viewModels<NewspaperListViewModel>()
    val activityViewModel by activityViewModels<NewspaperViewModel>()
    val scrollViewModel by activityViewModels<ScrollViewModel>()
    private val spanGridViewModel by activityViewModels<SpanGridViewModel>()

    /**
     * Created with the fragment, not with its view, so the same adapter is set on every recreated
     * list.
     */
    val pagingAdapter = NewspaperAdapter(this)
    val adapter: PagingDataAdapter<Newspaper, RecyclerView.ViewHolder> get() = pagingAdapter

    lateinit var list: RecyclerView
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var progress: ProgressBar
    lateinit var emptyView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_newspaper_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list = view.findViewById(R.id.ns_list)
        refreshLayout = view.findViewById(R.id.refresh)
        progress = view.findViewById(R.id.loading)
        emptyView = view.findViewById(R.id.nsf_empty_view)
        // updateGridSpan installs the layout manager, and the pagination listener reads
        // list.layoutManager, so that call must come before it.
        list.adapter = pagingAdapter
        updateGridSpan()
        list.addOnScrollListener(NewspaperPaginationListener(this, list.layoutManager))
        refreshLayout.setOnRefreshListener(CallbackDispatcher(this, 14))
        pagingAdapter.addLoadStateListener { ClickDispatcher(23, this, pagingAdapter).invoke(it) }
        spanGridViewModel.updateLayout.observe(viewLifecycleOwner, Observer { NewspaperFragmentLambda(this, 2).invoke(it) })

        // A missing arguments bundle throws, a missing key reads 0 (the first NewspaperType), and
        // an ordinal out of range throws.
        val type = NewspaperType.values()[requireArguments().getInt("newspaper_type")]
        // Set before load, which captures type when it builds its fetch.
        viewModel.type = type
        if (type == NewspaperType.TIMELINE) {
            // The category and date chosen on the activity drive this tab's list.
            viewLifecycleOwner.lifecycleScope.launch(block = ViewLifecycleCategoryCollector(this))
            viewLifecycleOwner.lifecycleScope.launch(block = CurrentDateCollector(this))
        }
        // load first publishes an empty PagingData, so the list clears before the new pages
        // arrive.
        viewModel.load()
        viewLifecycleOwner.lifecycleScope.launch {
            // filterNotNull skips the StateFlow's initial null; collection ends with the view's
            // lifecycle scope.
            viewModel.listData.filterNotNull().collect { NewspaperFragmentLambda(this@NewspaperFragment, 0).invoke(it) }
        }
    }

    /** Tablets take the column count from resources; phones the stored span, 2 by default. */
    fun updateGridSpan() {
        // On a tablet the stored span is ignored.
        val span = if (resources.getBoolean(R.bool.is_tablet)) {
            resources.getInteger(R.integer.column_count_edisi)
        } else {
            val context = requireActivity()
            // The shared preferences are opened on first need and kept in PrefsHelper for later
            // calls.
            if (PrefsHelper.preferences == null) {
                PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            // With nothing stored, the grid has 2 columns.
            PrefsHelper.preferences!!.getInt("tag_grid_span", 2)
        }
        // Each call installs a new layout manager, with a span size lookup built for the same span
        // count.
        val layoutManager = GridLayoutManager(activity, span)
        layoutManager.spanSizeLookup = ZineGridSpanSizeLookup(this, span, 2)
        list.layoutManager = layoutManager
    }

    /** Opens the edition: replica editions on their own screen, the rest by id on the edition hub. */
    fun onNewspaperClicked(item: Newspaper) {
        val context = requireContext()
        // Both screens receive the id under the same extra key; only the target activity differs.
        val intent = if (item.isReplica) {
            Intent(context, NewspaperReplicaDetailActivity::class.java).putExtra("nsd_extra_ns_id", item.id)
        } else {
            Intent(context, NewspaperDetailNavActivity::class.java).putExtra("nsd_extra_ns_id", item.id)
        }
        AppUtils.startActivityWithFadeSafe(context, intent)
    }
}
