/*
 * Hosts the zine home timeline: it binds a layout holding a progress bar, a tab list and a
 * swipe-refresh container, then feeds the list through PublisherTabAdapter, which reports back to
 * this fragment as its TimelineAdapterListener. The timeline view model's live data is observed
 * for the life of the view, and a swipe or loadTimelineHome sends a LoadTimelineHome event. When a
 * timeline response comes back, its catId goes to the shared ZineViewModel and picks the matching
 * bottom navigation item.
 */
package com.bravemex.android.revamp.ui.edisi.zine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ZineHomeTimelineBinding
import app.download.PreferencesFileProvider
import app.download.ViewModelFactoryLambda
import app.download.ViewModelStoreSupplier
import app.timeline.ViewModelFunctionObserver
import app.timeline.ZineFragmentStoreProvider
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.selrodex.ui.PublisherTabAdapter
import app.selrodex.ui.TimelineAdapterListener
import com.bravemex.android.R
import com.bravemex.android.book.CallbackDispatcher as MultiDispatchListener
import com.bravemex.android.common.BaseFragment
import com.bravemex.android.revamp.model.ZineHomeTimelineResponse
import com.bravemex.android.revamp.viewmodel.LambdaDispatcher
import com.bravemex.android.revamp.viewmodel.ZineHomeTimelineEvent
import com.bravemex.android.revamp.viewmodel.ZineHomeTimelineViewModel
import com.bravemex.android.revamp.viewmodel.ZineViewModel
import kotlin.LazyThreadSafetyMode

class ZineHomeTimelineFragment : BaseFragment(), TimelineAdapterListener {

    /**
     * The store, extras and factory producers all read the same lazy owner, so the view model is
     * scoped to whatever that owner returns; NONE mode means the owner lazy has no locking and
     * must be first read on one thread.
     */
    private val viewModel by run {
        val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, PreferencesFileProvider(14, ZineFragmentStoreProvider(this, 17))) as Lazy<ViewModelStoreOwner>
        createViewModelLazy(ZineHomeTimelineViewModel::class,
            storeProducer = ViewModelStoreSupplier(viewModelLazy, 28) as () -> ViewModelStore,
            extrasProducer = ViewModelStoreSupplier(viewModelLazy, 29) as () -> CreationExtras,
            factoryProducer = ViewModelFactoryLambda(this, viewModelLazy, 14) as () -> ViewModelProvider.Factory
        )
    }
    private val activityViewModel by createViewModelLazy(ZineViewModel::class,
        storeProducer = ZineFragmentStoreProvider(this, 14) as () -> ViewModelStore,
        extrasProducer = ZineFragmentStoreProvider(this, 15) as () -> CreationExtras,
        factoryProducer = ZineFragmentStoreProvider(this, 16) as () -> ViewModelProvider.Factory
    )
    /**
     * Set only in onCreateView; the binding getter throws NullPointerException if read before then
     * or after inflation failed.
     */
    private var _binding: ZineHomeTimelineBinding? = null
    val binding: ZineHomeTimelineBinding
        get() = _binding!!
    /**
     * Created with the fragment rather than the view, so the same adapter instance is attached
     * again each time the view is rebuilt.
     */
    val adapter = PublisherTabAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_zine_home_timeline, container, false)
        // Tracks the ID currently being looked up, so the exception names the first missing view;
        // for example, if the progress bar is found but the tab list is not, the message names
        // recycler_view_tab.
        var missingId = R.id.progress_bar
        val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progress_bar) as ProgressBar?
        if (progressBar != null) {
            missingId = R.id.recycler_view_tab
            val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.recycler_view_tab) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.swipe_refresh
                val swipeRefresh = ViewBindings.findChildViewById<View>(view, R.id.swipe_refresh) as SwipeRefreshLayout?
                if (swipeRefresh != null) {
                    // The cast assumes the layout root is a ConstraintLayout and throws
                    // ClassCastException otherwise.
                    _binding = ZineHomeTimelineBinding(view as ConstraintLayout, progressBar, recyclerView, swipeRefresh)
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before observing, so the first emission lands in a list that can
        // already show it.
        binding.recyclerViewTab.setAdapter(adapter)

        binding.progressBar.visibility = View.VISIBLE
        // Using the view lifecycle owner ends the observation when the view is destroyed, so a
        // rebuilt view does not stack a second observer.
        viewModel.zineHomeTimelineLiveData.observe(viewLifecycleOwner, ViewModelFunctionObserver(LambdaDispatcher(this, 18)))
        binding.swipeRefresh.setOnRefreshListener(MultiDispatchListener(this, 12))
    }

    override fun onTimelineResponse(response: ZineHomeTimelineResponse) {
        // The shared view model is updated before the bottom bar changes, so both carry the same
        // catId.
        activityViewModel.changeTimelineTabBottom(response.catId)
        // Both zine screens (this package's and the legacy one) hold the bottom bar as tab_bottom.
        requireActivity().findViewById<BottomNavigationView>(R.id.tab_bottom).selectedItemId = when (response.catId) {
            1400 -> R.id.general
            1403 -> R.id.campus
            2420 -> R.id.school
            else -> R.id.publicity
        }
    }

    companion object {
        // Shows the refresh indicator and reloads the home timeline.
        @JvmStatic
        fun loadTimelineHome(fragment: ZineHomeTimelineFragment) {
            // The indicator is switched on before the event is sent so it is already visible while
            // the reload runs; this reads binding, so call it only while the view exists.
            fragment.binding.swipeRefresh.isRefreshing = true
            fragment.viewModel.onEvent(ZineHomeTimelineEvent.LoadTimelineHome)
        }
    }
}
