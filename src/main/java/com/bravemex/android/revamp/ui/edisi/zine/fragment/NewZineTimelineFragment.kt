/*
 * Shows the zine timeline as a paged grid whose column count comes from a tablet resource or a
 * saved preference. The fragment must be hosted by ZineActivity, because load-state handling
 * reaches into that activity's tab layout. Paged data arrives through ZineTimelineCollector,
 * launched in the view's lifecycle scope. Adapter load states, the shared go-to-top signal and
 * layout updates are routed to TimelineCallback instances with codes 0, 1 and 2. The companion
 * functions take the fragment as a parameter and expose its private view models and views to those
 * helpers. The grid layout must be installed before the pagination listener is created, because
 * the listener keeps the layout manager it was given.
 */
package com.bravemex.android.revamp.ui.edisi.zine.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.AnalyticsHelper
import databinding.FragmentZineTimelineNewBinding
import app.core3.AppUtils
import app.newspaper.listener.ZineGridSpanSizeLookup
import app.prefs.PrefsHelper
import app.timeline.TimelineCallback
import app.timeline.TimelinePaginationListener
import app.timeline.ZineTimelineCollector
import app.timeline.collectViewLifecycle
import app.selrodex.ui.ZineClickListener
import peltevan.ui.ZineAndBookAdapter
import com.bravemex.android.R
import com.bravemex.android.book.CallbackDispatcher as MultiDispatchListener
import com.bravemex.android.common.BaseFragment
import com.bravemex.android.revamp.entity.Zine
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity
import com.bravemex.android.revamp.viewmodel.ScrollViewModel
import com.bravemex.android.revamp.viewmodel.SpanGridViewModel
import com.bravemex.android.revamp.viewmodel.ZineTimelineViewModel
import com.bravemex.android.revamp.viewmodel.ZineViewModel
import com.bravemex.android.zine.ZineDetailActivity
import kotlinx.coroutines.launch

class NewZineTimelineFragment : BaseFragment(),
    ZineClickListener {

    companion object {
        /**
         * Turns on the swipe indicator before reloading every page. applyLoadState clears the
         * indicator once refresh leaves Loading.
         */
        fun refreshTimeline(fragment: NewZineTimelineFragment) {
            fragment.binding.swipeRefresh.isRefreshing = true
            fragment.adapter.refresh()
        }

        /**
         * A false value is ignored, so only true signals move the list.
         */
        fun scrollToTopOnChange(fragment: NewZineTimelineFragment, it: Boolean) {
            if (it) {
                fragment.binding.list.scrollToPosition(0)
            }
        }

        /**
         * The spinner condition reads the empty view as the previous call left it, because the
         * empty view is updated only afterwards. So the first Loading state after an empty result
         * shows neither the spinner nor the empty view.
         */
        fun applyLoadState(
            fragment: NewZineTimelineFragment,
            it: CombinedLoadStates
        ) {
            if (it.refresh !is LoadState.Loading)
                fragment.binding.swipeRefresh.isRefreshing = false
            fragment.binding.progress.visibility =
                if ((it.refresh is LoadState.Loading && fragment.adapter.itemCount == 0) && !(fragment.binding.empty.visibility == View.VISIBLE)) View.VISIBLE else View.GONE
            fragment.binding.empty.visibility =
                if (it.refresh is LoadState.NotLoading && fragment.adapter.itemCount == 0) View.VISIBLE else View.GONE

            // The cast throws unless the host is ZineActivity. The tabs hidden here are set again
            // below from the append state, and they end up visible only while append is Loading or
            // Error.
            val act = fragment.activity as ZineActivity
            act.binding.tabLayout.visibility = View.GONE

            // Bottom padding of 50dp stays while more pages may be appended and drops to zero at
            // the last page.
            if (it.append.endOfPaginationReached) {
                fragment.binding.list.setPadding(0, 0, 0, 0)
            } else {
                fragment.binding.list.setPadding(
                    0, 0, 0, AppUtils.dpToPx(50f)
                )
            }
            if (it.append is LoadState.NotLoading) {
                (fragment.activity as ZineActivity).binding.tabLayout.visibility = View.GONE
            } else {
                (fragment.activity as ZineActivity).binding.tabLayout.visibility = View.VISIBLE
            }
        }

        /**
         * Expose the private view models to helpers that are given the fragment. viewModelOf and
         * timelineViewModelOf return the same instance.
         */
        fun activityViewModelOf(fragment: NewZineTimelineFragment) = fragment.activityViewModel

        fun viewModelOf(fragment: NewZineTimelineFragment) = fragment.viewModel

        fun scrollViewModelOf(fragment: NewZineTimelineFragment) = fragment.scrollViewModel

        fun timelineViewModelOf(fragment: NewZineTimelineFragment) = fragment.viewModel
    }

    /**
     * The getter below builds a new Lazy on each read, but the delegate reads it only once, when
     * the fragment is constructed. So this property resolves a single activity-scoped instance on
     * first use.
     */
    private val activityViewModel by activityViewModelLazy

    private val activityViewModelLazy: kotlin.Lazy<ZineViewModel>
        get() = activityViewModels<ZineViewModel>()

    private val scrollViewModel by scrollViewModelLazy

    private val scrollViewModelLazy: kotlin.Lazy<ScrollViewModel>
        get() = activityViewModels<ScrollViewModel>()

    private var _binding: FragmentZineTimelineNewBinding? = null
    private val binding get() = _binding!!
    val adapter = ZineAndBookAdapter(this)

    private val gridViewModel by gridViewModelLazy

    private val gridViewModelLazy: kotlin.Lazy<SpanGridViewModel>
        get() = activityViewModels<SpanGridViewModel>()

    /**
     * Scoped to this fragment, unlike the activity-shared view models above.
     */
    private val timelineViewModelLazy: Lazy<ZineTimelineViewModel> = viewModels<ZineTimelineViewModel>()
    private val viewModel by timelineViewModelLazy

    /**
     * The orientation argument is used as the span count of a new GridLayoutManager, which
     * replaces the list's current one.
     */
    private fun setupLayout(orientation: Int) {
        val layoutManager =
            GridLayoutManager(activity, orientation)
        layoutManager.isItemPrefetchEnabled = false
        layoutManager.spanSizeLookup = ZineGridSpanSizeLookup(this, orientation, 5)
        binding.list.layoutManager = layoutManager
    }

    /**
     * Tablets take the column count from R.integer.column_count_edisi and ignore the saved
     * preference. Other devices use "tag_grid_span", so a phone with nothing saved gets two
     * columns.
     */
    fun updateGridSpan() {
        val orientation: Int =
            if (resources.getBoolean(R.bool.is_tablet)) {
                resources.getInteger(R.integer.column_count_edisi)
            } else {
                val context = requireActivity()
                // The shared preferences are opened once and cached
                if (PrefsHelper.preferences == null) {
                    PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                }
                PrefsHelper.preferences!!
                    .getInt("tag_grid_span", 2)
            }
        setupLayout(orientation)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentZineTimelineNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attaches the adapter only when none is set, leaving an existing attachment in place.
        if (binding.list.adapter == null) {
            binding.list.adapter = adapter
        }

        // Collection runs in the view's lifecycle scope and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            ZineTimelineCollector(
                fragment = this@NewZineTimelineFragment
            ).collect()
        }

        binding.swipeRefresh.setOnRefreshListener(MultiDispatchListener(this, 11))

        adapter.addLoadStateListener(TimelineCallback(this, 0))
        scrollViewModel.goToTopLiveData.observe(viewLifecycleOwner, Observer(TimelineCallback(this, 1)))
        // Launched in the fragment's own lifecycle scope rather than the view's.
        lifecycleScope.launch {
            collectViewLifecycle()
        }

        // Must run before the pagination listener is built, because that listener receives the
        // layout manager this call installs.
        updateGridSpan()

        binding.list.addOnScrollListener(TimelinePaginationListener(fragment = this, layoutManager = binding.list.layoutManager))
        gridViewModel.updateLayout.observe(viewLifecycleOwner, Observer(TimelineCallback(this, 2)))
    }

    /**
     * Passes the result of zine.move() to the detail screen as "extra_zine_model" and opens it
     * with a fade, then logs a select-content event with the zine's id and title.
     */
    override fun onZineClick(zine: Zine) {
        val intent = Intent(activity, ZineDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("extra_zine_model", zine.move())
        intent.putExtras(bundle)
        AppUtils.startActivityWithFade(requireActivity(), intent)

        AnalyticsHelper.create(activity).run {
            AnalyticsHelper.contentBundle(
                item_id = zine.id.toString(),
                item_name = zine.title,
                content_type = "Zine",
                screen_name = "Zine Tab",
            ).let {
                AnalyticsHelper.create(activity).logSelectContent(it)
            }
        }
    }

}
