/*
 * Shows zine articles in a grid and opens an article screen when one is clicked. onCreateView
 * inflates the binding. onViewCreated then attaches the adapter, starts ZineArticlesListCollector
 * in the view's lifecycle scope, and sets up pull-to-refresh, a scroll listener and the grid
 * spans. The activity-scoped ScrollViewModel is shared with the host, which can ask the list to
 * scroll to the top and tells it whether it is at the top.
 */
package com.bravemex.android.revamp.ui.edisi.zine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bravemex.android.R
import com.bravemex.android.common.BaseFragment
import com.bravemex.android.revamp.viewmodel.ScrollViewModel
import com.bravemex.android.revamp.viewmodel.ZineArticlesViewModel
import databinding.FragmentZineArticlesNewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.timeline.ZineArticlesScrollListener
import app.selrodex.ui.ZineArticleAdapter
import android.content.Intent
import app.core3.AppUtils
import app.timeline.ZineArticlesListCollector
import com.bravemex.android.revamp.entity.ZineArticle

class NewZineArticlesFragment : BaseFragment() {
    /**
     * Set in onCreateView, so reading binding before then throws.
     */
    private var viewBinding: FragmentZineArticlesNewBinding? = null

    val binding
        get() = viewBinding!!

    val adapter = ZineArticleAdapter(this)

    val viewModel by viewModels<ZineArticlesViewModel>()
    val scrollViewModel by activityViewModels<ScrollViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentZineArticlesNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.adapter = adapter
        // Launched on the view lifecycle owner, so collection is cancelled when the view is
        // destroyed, even if the fragment lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            ZineArticlesListCollector(this@NewZineArticlesFragment).collect()
        }

        binding.swipeRefresh.setOnRefreshListener { adapter.refresh() }

        scrollViewModel.goToTopLiveData.observe(viewLifecycleOwner, Observer { binding.list.smoothScrollToPosition(0) })
        // Pull-to-refresh can only start while the last isOnTop value was true.
        scrollViewModel.isOnTopLiveData.observe(viewLifecycleOwner, Observer { isOnTop -> binding.swipeRefresh.isEnabled = isOnTop })

        // The listener ignores the state itself, so any load state change hides the refresh
        // spinner, whether the load succeeded or failed.
        adapter.addLoadStateListener { binding.swipeRefresh.isRefreshing = false }

        binding.list.addOnScrollListener(ZineArticlesScrollListener(this, binding.list.layoutManager))
        with(binding.list.layoutManager as GridLayoutManager) {
            isItemPrefetchEnabled = false
            spanCount = resources.getInteger(R.integer.column_count_edisi)
            // The first item takes the whole row
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // spanCount here is the layout manager's, read on each call; with 3 columns, item
                // 0 spans all 3 and later items take one column each, three per row.
                override fun getSpanSize(position: Int): Int = if (position == 0) spanCount else 1
            }
        }
    }

    /** Opens the article screen with the article under "zia_article". */
    fun onZineArticleClick(article: ZineArticle) {
        // The activity is named by a string, so a renamed class is only caught at runtime, when
        // starting the activity fails.
        val intent = Intent().setClassName(requireContext(), "com.bravemex.android.zine.ZineArticleActivity")
        intent.putExtra("zia_article", article.move())
        AppUtils.startActivityWithFade(requireActivity(), intent)
    }
}
