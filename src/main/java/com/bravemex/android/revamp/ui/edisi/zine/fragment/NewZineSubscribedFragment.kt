/*
 * Shows the user's subscribed zines as a paged grid that reacts to load states, pull-to-refresh,
 * favourite-change events and shared scroll and layout signals. The view model's list data, the
 * adapter's load states, the go-to-top signal and grid layout updates each go to a
 * ZineSubscribedCallback built with its own code. The companion functions take the fragment as a
 * parameter, so such helpers can drive its private views. When a finished refresh comes back empty
 * while preferences still mark the user as subscribed, the flag is cleared and a ZineActivity host
 * is recreated. The binding can be used only between onCreateView and onDestroy.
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
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.AnalyticsHelper
import databinding.FragmentZineSubscribeNewBinding
import app.core3.AppUtils
import app.newspaper.listener.ZineGridSpanSizeLookup
import app.prefs.PrefsHelper
import app.timeline.ZineSubscribedCallback
import app.timeline.ZineSubscribedScrollListener
import app.selrodex.ui.ZineClickListener
import peltevan.ui.ZineAndBookAdapter
import com.bravemex.android.book.CallbackDispatcher as MultiDispatchListener
import com.bravemex.android.common.BaseFragment
import com.bravemex.android.revamp.entity.Zine
import com.bravemex.android.revamp.event.ZineFavChangedEvent
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity
import com.bravemex.android.revamp.viewmodel.ScrollViewModel
import com.bravemex.android.revamp.viewmodel.SpanGridViewModel
import com.bravemex.android.revamp.viewmodel.ZineSubscribedViewModel
import com.bravemex.android.revamp.viewmodel.ZineViewModel
import com.bravemex.android.zine.ZineDetailActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewZineSubscribedFragment : BaseFragment(),
    ZineClickListener {

    companion object {
        /**
         * Maps the adapter's combined paging states onto the views. The full-screen spinner shows
         * only for a refresh that the user did not start by swiping, so a pull-to-refresh shows
         * just the swipe indicator.
         */
        fun applyLoadState(fragment: NewZineSubscribedFragment, it: CombinedLoadStates) {
            if (it.refresh is LoadState.Loading && !fragment.binding.swipeRefresh.isRefreshing) {
                fragment.binding.progress.visibility = View.VISIBLE
            } else {
                fragment.binding.progress.visibility = View.GONE
            }
            if (it.refresh is LoadState.NotLoading) {
                // A finished refresh with zero items shows the empty view. The stored flag is set
                // to "0" and the activity is recreated only while the flag still reads as
                // subscribed.
                if(fragment.adapter.itemCount == 0) {
                    fragment.binding.empty.visibility = View.VISIBLE
                    if(PrefsHelper.isZineSubscribed(fragment.requireContext())) {
                        PrefsHelper.getSharedPrefs(fragment.requireContext()).edit().putString("zine_subscribe", "0").apply()
                        if (fragment.activity is ZineActivity) {
                            (fragment.activity as ZineActivity).recreateActivity()
                        }
                    }
                }
            }
            // Any refresh outcome other than Loading, including an error, ends the swipe
            // indicator.
            if(it.refresh !is LoadState.Loading){
                fragment.binding.swipeRefresh.isRefreshing = false
            }

            // Keeps 50dp of bottom padding while more pages may still be appended, and drops it to
            // zero once the last page is reached.
            if(it.append.endOfPaginationReached){
                fragment.binding.list.setPadding(0,0,0,0)
            } else {
                fragment.binding.list.setPadding(0,0,0, AppUtils.dpToPx(50f))
            }

            if (it.append is LoadState.Loading){
                fragment.binding.progressSmall.visibility = View.VISIBLE
            } else {
                fragment.binding.progressSmall.visibility = View.GONE
            }
        }

        /**
         * Jumps to the first item without animation.
         */
        fun scrollToTop(fragment: NewZineSubscribedFragment) {
            fragment.binding.list.scrollToPosition(0)
        }
    }

    private var _binding: FragmentZineSubscribeNewBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy clears the backing field, so anything
     * that touches views must run within that window.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment, unlike the three view models below, which are shared through the
     * host activity with any other fragment that asks for them.
     */
    private val subscribedViewModelLazy = viewModels<ZineSubscribedViewModel>()
    val viewModel get() = subscribedViewModelLazy.value

    private val activityViewModelLazy = activityViewModels<ZineViewModel>()
    val activityViewMode get() = activityViewModelLazy.value

    private val gridViewModelLazy = activityViewModels<SpanGridViewModel>()
    val gridViewModel get() = gridViewModelLazy.value

    private val scrollViewModelLazy = activityViewModels<ScrollViewModel>()
    val scrollViewModel get() = scrollViewModelLazy.value

    /**
     * Takes the fragment as its click listener, so taps arrive in onZineClick. The adapter lives
     * as long as the fragment and is attached to the list again in onViewCreated.
     */
    val adapter = ZineAndBookAdapter(this)

    /**
     * Changes the existing GridLayoutManager in place, so the scroll listener that holds it keeps
     * pointing at the live manager. The cast fails if the list has any other layout manager. For
     * example, spanCount 3 gives three columns, with item widths then set by
     * ZineGridSpanSizeLookup.
     */
    fun updateSpanCount(spanCount: Int) {
        val layoutManager = binding.list.layoutManager as GridLayoutManager
        layoutManager.isItemPrefetchEnabled = false
        layoutManager.spanCount = spanCount
        layoutManager.spanSizeLookup = ZineGridSpanSizeLookup(this, spanCount, 4)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentZineSubscribeNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Pairs with the guarded register in onViewCreated, so no events reach the fragment after
        // it is destroyed.
        EventBus.getDefault().unregister(this)
        _binding = null
        super.onDestroy()
    }

    /**
     * Delivered on the main thread. A favourite change reloads the paged list from its first page
     * so the grid reflects it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavChanged(event: ZineFavChangedEvent) {
        adapter.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // EventBus rejects registering the same subscriber twice, and onViewCreated runs again
        // whenever the view is recreated while the fragment stays registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        binding.list.adapter = adapter
        val context = requireContext()
        // The shared preferences are opened once and cached
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        // A missing "tag_grid_span" value gives two columns.
        updateSpanCount(spanCount = PrefsHelper.preferences!!.getInt("tag_grid_span", 2))

        // Each source gets a ZineSubscribedCallback with its own code: 0 here for the paged list,
        // 1 for adapter load states, 2 for the go-to-top signal and 3 for grid layout updates.
        viewModel.listLiveData.observe(viewLifecycleOwner, Observer(ZineSubscribedCallback(fragment = this, 0)))
        binding.swipeRefresh.setOnRefreshListener(MultiDispatchListener(this, 10))

        adapter.addLoadStateListener(listener = ZineSubscribedCallback(fragment = this, 1))
        scrollViewModel.goToTopLiveData.observe(viewLifecycleOwner, Observer(ZineSubscribedCallback(fragment = this, 2)))
        gridViewModel.updateLayout.observe(viewLifecycleOwner, Observer(ZineSubscribedCallback(fragment = this, 3)))

        // Captures the list's current layout manager. updateSpanCount only changes that manager in
        // place, so the reference stays current.
        binding.list.addOnScrollListener(ZineSubscribedScrollListener(fragment = this, layoutManager = binding.list.layoutManager))
    }

    /**
     * Opens the detail screen with a fade, passing the result of zine.move() under
     * "extra_zine_model". It then logs a select-content analytics event that identifies the zine
     * by id and title.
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
