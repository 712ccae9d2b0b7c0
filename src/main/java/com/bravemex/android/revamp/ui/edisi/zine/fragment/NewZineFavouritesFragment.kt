/*
 * Shows favourite zines in a grid that refreshes on pull and on ZineFavChangedEvent from EventBus,
 * and follows activity-scoped view models for scrolling and grid layout. onViewCreated registers
 * with EventBus once and sets the adapter. It also applies the saved span count and passes list
 * data, load states and layout updates to ZineFavouritesCallback instances built with different
 * integer arguments. Registration lasts until onDestroy. A click on a zine starts
 * ZineDetailActivity with the zine as a parcelable and logs a select-content analytics event.
 */
package com.bravemex.android.revamp.ui.edisi.zine.fragment

import app.analytics.AnalyticsHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.bravemex.android.common.BaseFragment
import com.bravemex.android.revamp.entity.Zine
import com.bravemex.android.revamp.event.ZineFavChangedEvent
import com.bravemex.android.revamp.viewmodel.ScrollViewModel
import com.bravemex.android.revamp.viewmodel.SpanGridViewModel
import com.bravemex.android.revamp.viewmodel.ZineFavouritesViewModel
import com.bravemex.android.revamp.viewmodel.ZineViewModel
import com.bravemex.android.zine.ZineDetailActivity
import databinding.FragmentZineFavouriteNewBinding
import app.timeline.ZineFavouritesScrollListener
import app.core3.AppUtils
import app.timeline.ZineFavouritesCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.PrefsHelper
import peltevan.ui.ZineAndBookAdapter
import app.selrodex.ui.ZineClickListener

class NewZineFavouritesFragment :
    BaseFragment(),
    ZineClickListener {
    private var viewBinding: FragmentZineFavouriteNewBinding? = null

    val binding: FragmentZineFavouriteNewBinding
        get() = viewBinding!!

    val viewModel by viewModels<ZineFavouritesViewModel>()
    val activityViewMode by activityViewModels<ZineViewModel>()
    val gridViewModel by activityViewModels<SpanGridViewModel>()
    val scrollViewModel by activityViewModels<ScrollViewModel>()

    val eventBusHelper = ZineAndBookAdapter(this)

    fun applyGridSpan(
        spanCount: Int
    ) {
        with(binding.list.layoutManager as GridLayoutManager) {
            isItemPrefetchEnabled = false
            this.spanCount = spanCount
            // The first item takes the whole row
            this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // spanCount here is the captured parameter, equal to the value just set; with 2,
                // item 0 fills the row and items 1 and 2 share the next one.
                override fun getSpanSize(position: Int): Int = if (position == 0) spanCount else 1
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentZineFavouriteNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Paired with the registration in onViewCreated; without it the default bus would keep
        // holding this fragment and delivering events to it.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, so the adapter refresh runs where UI work is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavChanged(event: ZineFavChangedEvent) {
        this.eventBusHelper.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view can be created more than once while the registration lasts until onDestroy, and
        // EventBus rejects a second register call for the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.list.adapter = eventBusHelper
        val context = requireContext()
        // Fills the shared preferences holder on first use.
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val preferences = PrefsHelper.preferences!!
        // Falls back to two columns when no span has been saved under "tag_grid_span".
        applyGridSpan(preferences.getInt("tag_grid_span", 2))
        viewModel.listLiveData.observe(viewLifecycleOwner, Observer(ZineFavouritesCallback(this, 0)))
        binding.swipeRefresh.setOnRefreshListener { eventBusHelper.refresh() }

        eventBusHelper.addLoadStateListener(ZineFavouritesCallback(this, 1))

        scrollViewModel.goToTopLiveData.observe(viewLifecycleOwner, Observer { binding.list.smoothScrollToPosition(0) })
        // Pull-to-refresh is enabled only while the last isOnTop value was true.
        scrollViewModel.isOnTopLiveData.observe(viewLifecycleOwner, Observer { isOnTop -> binding.swipeRefresh.isEnabled = isOnTop })

        gridViewModel.updateLayout.observe(viewLifecycleOwner, Observer(ZineFavouritesCallback(this, 4)))

        binding.list.addOnScrollListener(ZineFavouritesScrollListener(this, binding.list.layoutManager))
    }

    override fun onZineClick(zine: Zine) {
        val intent =
            Intent(activity, ZineDetailActivity::class.java)
        val bundle = Bundle()
        // The zine goes into the intent extras as a parcelable under "extra_zine_model".
        bundle.putParcelable(
            "extra_zine_model",
            zine.move()
        )
        intent.putExtras(bundle)
        AppUtils.startActivityWithFade(requireActivity(), intent)
        val analyticsHelper = AnalyticsHelper.create(activity)
        // The id is passed as a string, along with the title and fixed content type and tab
        // labels.
        val contentBundle = AnalyticsHelper.contentBundle(
            zine.id.toString(),
            zine.title,
            "Zine",
            "Zine Tab"
        )
        AnalyticsHelper.create(activity).logSelectContent(contentBundle)
    }
}
