/*
 * Shows a paged grid of PerpustakaanCollection items with a right drawer of categories. A floating
 * nsFlyingMenu button opens that drawer. The extras "is_popular", "library_id" and the tab choose
 * what viewModel.initLibraryId loads. The view model's category set fills the drawer and its
 * paging data fills the grid; tapping an item opens the detail screen. The grid span and the
 * layout icon come from the "tag_grid_span_perpustakaan" preference, and the stored prime config
 * decides whether the floating menu shows. A to-top button appears after scrolling and is held
 * back for 10 seconds after it is pressed.
 */
package com.bravemex.android.revamp.ui.alvinor

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseActivity
import category.CategoryAdapter
import app.adapter2.CollectionAdapter
import com.google.gson.Gson
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab
import com.bravemex.android.revamp.model.PrimeConfig
import com.bravemex.android.revamp.viewmodel.AlvinorCollectionViewModel
import app.util2.setOnSafeClickListener
import androidx.core.content.ContextCompat
import app.binding.AlvinorCollectionBinding
import app.pdf.AlvinorBindingFactory
import app.download.CategorySelectionListener
import android.content.Intent
import androidx.paging.PagingData
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollection
import app.pdf.BundleExtractors
import app.prefs.PrefsHelper
import app.core3.AppUtils

class AlvinorCollectionActivity : BaseActivity() {
    /**
     * Read from the extras; used only when pulling to refresh, which passes null when the tab is
     * absent.
     */
    private var selectedTab: PerpustakaanTab? = null
    /**
     * While true, scrolling does not change the to-top button's visibility; toTopRunnable clears
     * it.
     */
    var btnToTopClicked = false
    val binding: AlvinorCollectionBinding by lazy(AlvinorBindingFactory(this, 2))

    /**
     * A category click opens or selects it through the view model.
     */
    private val wrapperAdapter = CategoryAdapter(CategorySelectionListener(this))

    /**
     * Runs 10 seconds after a to-top press: it hides the button and lets scrolling control it
     * again.
     */
    var toTopRunnable: Runnable = Runnable {
        binding.btnToTop.visibility = View.GONE
        btnToTopClicked = false
    }

    val adapter = CollectionAdapter { collection ->
        val intent = Intent(this@AlvinorCollectionActivity, AlvinorCollectionDetailActivity::class.java)
        intent.putExtra("data", collection)
        AppUtils.startActivityWithFade(this@AlvinorCollectionActivity, intent)
    }

    val viewModel by viewModels<AlvinorCollectionViewModel>()

    companion object {
        private const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.rightDrawer.adapter = wrapperAdapter
        // Sets the floating menu's visibility from the prime config; a popular list hides it again
        // just below.
        refreshMenu()

        val extras = intent.extras
        if (extras != null && extras.getBoolean("is_popular")) {
            binding.nsFlyingMenu.visibility = View.GONE
        } else {
            // On API 30 and above the display comes from the context, below that from the window
            // manager. With no display, size stays 0 and the menu sits at y 0. Example: height
            // 1920 places it at 960.
            val size = Point()
            val display: Display?
            display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.display
            } else {
                windowManager.defaultDisplay
            }
            display?.getSize(size)
            val height = size.y
            // Start the flying menu halfway down the screen
            binding.nsFlyingMenu.y = height / 2f
            setupDrawer(binding.root, binding.rightDrawer)
            // drawerLayout is used through safe calls, so none of this runs if setupDrawer left it
            // null.
            drawerLayout?.addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
                override fun onDrawerOpened(drawerView: View) {
                    hideFlyingMenu()
                }

                override fun onDrawerClosed(drawerView: View) {}
                override fun onDrawerStateChanged(newState: Int) {}
            })
            drawerLayout?.let {
                // A transparent scrim keeps the content behind the open drawer visible.
                it.setScrimColor(AppUtils.getColorCompat(it.context, R.color.my_transparent))
            }
        }
        updateGridSpan()
        binding.list.setPadding(
            AppUtils.dpToPx(8f),
            AppUtils.dpToPx(24f),
            AppUtils.dpToPx(8f),
            0
        )
        // The cast requires the list to already have a GridLayoutManager; any other layout manager
        // throws here.
        val layoutManager = binding.list.layoutManager as GridLayoutManager
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Reaching the last item hides the floating menu. Example: with 20 items, last
                // visible position 19 triggers it.
                if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
                    hideFlyingMenu()
                }
                if (btnToTopClicked) return
                binding.btnToTop.visibility =
                    if (layoutManager.findFirstVisibleItemPosition() > 10) View.VISIBLE else View.GONE
            }
        })
        binding.nsFlyingMenu.setOnSafeClickListener {
            drawerLayout?.openDrawer(Gravity.RIGHT)
        }
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.menu_layout) {
                // Reapplies the span from the preference and refreshes the icon to match.
                updateGridSpan()
                refreshMenu()
            }
            false
        }
        binding.list.adapter = adapter
        adapter.addLoadStateListener {
            // Any load-state change ends the pull-to-refresh spinner.
            binding.refreshLayout.isRefreshing = false
        }
        binding.btnToTop.setOnSafeClickListener {
            btnToTopClicked = true
            binding.list.scrollToPosition(0)
            // A pending hide is removed first, so a repeat press restarts the 10-second wait
            // instead of adding a second one.
            binding.btnToTop.removeCallbacks(toTopRunnable)
            binding.btnToTop.postDelayed(toTopRunnable, 10000L)
        }
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.refreshLayout.setOnRefreshListener {
            // Refresh uses the tab's libraryId, while the first load uses the "library_id" extra.
            viewModel.initLibraryId(selectedTab?.libraryId, intent.getBooleanExtra("is_popular", false))
        }
        viewModel.bookCategoryInSet.observe(this) { categories ->
            wrapperAdapter.submitList(categories)
        }
        viewModel.loadAlvinorLiveData.observe(this) { pagingData ->
            @Suppress("UNCHECKED_CAST")
            adapter.submitData(lifecycle, pagingData as PagingData<PerpustakaanCollection>)
        }
        intent.extras?.also {
            // From TIRAMISU the tab is read through BundleExtractors, and on older versions
            // through getParcelable("alvinor").
            selectedTab = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BundleExtractors.extractTab(it) as PerpustakaanTab?
            } else {
                it.getParcelable("alvinor")
            }
            binding.toolbar.title = if (it.getBoolean("is_popular", false)) "Populer" else "Koleksi"
            viewModel.initLibraryId(
                if (it.containsKey("library_id")) it.getInt(
                    "library_id"
                ) else null, it.getBoolean("is_popular", false)
            )
        }
    }

    /**
     * Tablets take the span from a resource integer. Phones read the preference with a default of
     * 2, creating PrefsHelper.preferences first if it is still null.
     */
    private fun updateGridSpan() {
        val layoutManager = binding.list.layoutManager
        if (layoutManager is GridLayoutManager) {
            val spanCount =
                if (AppUtils.isTablet) {
                    resources.getInteger(R.integer.column_count_edisi)
                } else {
                    if (PrefsHelper.preferences == null) {
                        PrefsHelper.preferences = getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                    }
                    PrefsHelper.preferences!!.getInt("tag_grid_span_perpustakaan", 2)
                }
            layoutManager.spanCount = spanCount
        }
        binding.list.layoutManager = layoutManager
    }

    private fun refreshMenu() {
        binding.toolbar.menu.findItem(R.id.menu_notification).isVisible = false
        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        var config: PrimeConfig? = null
        // A missing or blank "tag_prime_config" leaves config null, which hides the floating menu.
        val string = PrefsHelper.preferences!!.getString("tag_prime_config", null)
        if (string != null && !string.isBlank()) {
            config = Gson().fromJson(string, PrimeConfig::class.java)
        }
        binding.nsFlyingMenu.visibility =
            if (config?.isLibrary == true) View.VISIBLE else View.GONE
        // When the grid cannot change, the layout item is hidden. Otherwise a stored span of 2
        // shows the list icon and any other span shows the grid icon.
        if (!resources.getBoolean(R.bool.is_can_change_grid)) {
            binding.toolbar.menu.findItem(R.id.menu_layout).isVisible = false
        } else {
            val item = binding.toolbar.menu.findItem(R.id.menu_layout)
            val context = context
            if (PrefsHelper.preferences == null) {
                PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            item.icon =
                ContextCompat.getDrawable(
                    this,
                    if (PrefsHelper.preferences!!.getInt(
                            "tag_grid_span_perpustakaan",
                            2
                        ) == 2
                    ) R.drawable.ic_grid_view_list_24dp else R.drawable.ic_grid_view_24dp
                )
        }
    }

    fun hideFlyingMenu() {
        // Animates only from the visible state, so repeated scroll events or drawer openings do
        // not restart the exit animation.
        if (binding.nsFlyingMenu.visibility == View.VISIBLE) {
            binding.nsFlyingMenu.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.exit_to_right
                )
            )
            binding.nsFlyingMenu.visibility = View.GONE
        }
    }

    fun setLastPage(last: Boolean) {}
    fun setLoading(loading: Boolean) {}
}
