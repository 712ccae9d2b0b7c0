/*
 * Hosts the zine screen: a tab pager with three or four tabs depending on a stored subscription
 * flag, a category drawer on the end side, a bottom navigation that picks timeline categories, and
 * a floating menu that starts loading. Choices from the drawer, the bottom bar and the toolbar are
 * forwarded to ZineViewModel, ScrollViewModel and SpanGridViewModel, and LiveData observers in
 * onCreate reflect their state back into the views. Because the tab mediator is attached without
 * auto refresh, onResume rebuilds the whole activity when the subscription state no longer matches
 * the tab count. As a CategoryCallback and ZineFavDataSource it also hands out the selected
 * category id and read-once favourite-change flags, which EventBus events set.
 */
package com.bravemex.android.revamp.ui.edisi.zine

import android.content.Context
import action.ActionHandler
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseActivity
import app.category.CategoryAdapter
import app.category.CategoryCallback
import app.util2.setOnSafeClickListener
import com.google.android.material.tabs.TabLayoutMediator
import com.bravemex.android.R
import com.bravemex.android.SearchActivity
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.event.RefreshLayoutListEvent
import com.bravemex.android.revamp.event.ZineFavChangedEvent
import com.bravemex.android.revamp.viewmodel.ScrollViewModel
import com.bravemex.android.revamp.viewmodel.SpanGridViewModel
import com.bravemex.android.revamp.viewmodel.ZineEvent
import com.bravemex.android.revamp.viewmodel.ZineViewModel
import app.binding.ZineBinding
import app.download.SwitchDrawerListener
import java.util.Date
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.PrefsHelper
import app.selrodex.ui.ZineCategoryCollector
import app.selrodex.ui.ZineInitCollector
import app.selrodex.ui.ZinePagerAdapter
import app.selrodex.ui.ZineTabCollector
import app.selrodex.ui.ZineTabSelectedListener
import app.core3.AppUtils
import app.calvanix.ZineFavDataSource

class ZineActivity : BaseActivity(), CategoryCallback, ZineFavDataSource {
    val viewModel: ZineViewModel by viewModels()
    val binding by lazy { ZineBinding.inflate(layoutInflater) }
    private val scrollViewModel: ScrollViewModel by viewModels()
    private val spanGridViewModel: SpanGridViewModel by viewModels()
    val adapter = CategoryAdapter(this, true)
    /**
     * Built at construction time but attached to the pager only once, in onCreate, when the pager
     * has no adapter yet.
     */
    val viewPagerAdapter =
        ZinePagerAdapter(
            this@ZineActivity,
            supportFragmentManager,
            lifecycle
        )
    private val viewPagerCallback = object : ActionHandler {
        override fun setCurrentDate(date: Date) {
        }
    }
    fun getViewPagerCallback() = viewPagerCallback
    val titles: List<String>
        get() {
            // the subscribe tab is only shown when zine subscription is on
            if (PrefsHelper.preferences == null) {
                // Fills the shared PrefsHelper.preferences on first use, so the non-null assertion
                // below and in onCreate cannot fail.
                PrefsHelper.preferences = getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            // Recomputed on every access, so the tab count follows the current preference: four
            // tabs when "zine_subscribe" is "1", otherwise three.
            return if (PrefsHelper.preferences!!.getString(
                    "zine_subscribe",
                    "0"
                ) == "1"
            )
                // The list order is the pager's position order: when subscribed, the subscribe tab
                // takes position 0 and shifts the other tabs by one.
                listOf(getString(R.string.subscribe), getString(R.string.timeline), getString(R.string.favourite), getString(R.string.articles))
            else listOf(getString(R.string.timeline), getString(R.string.favourite), getString(R.string.articles))
        }
    /**
     * Does nothing unless the menu is visible. Hiding it also makes canLoadMore return false.
     */
    fun hideZineFlyingMenu() {
        if (binding.zineFlyingMenu.visibility == View.VISIBLE) {
            val slideRight = AnimationUtils.loadAnimation(context, R.anim.exit_to_right)
            binding.zineFlyingMenu.startAnimation(slideRight)
            binding.zineFlyingMenu.visibility = View.GONE
        }
    }

    /**
     * Restarts the screen with its own intent, with transitions suppressed on both sides of
     * finish(). If that throws, a fresh ZineActivity intent without the original extras is used
     * instead.
     */
    fun recreateActivity() {
        try {
            val intent = intent
            overridePendingTransition(0, 0)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            finish()
            overridePendingTransition(0, 0)
            startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent(this, ZineActivity::class.java)
            overridePendingTransition(0, 0)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            finish()
            overridePendingTransition(0, 0)
            startActivity(intent)
        }
    }

    /**
     * These extensions are declared inside the class, so they can reach private members such as
     * spanGridViewModel and scrollViewModel.
     */
    companion object {
        const val DEFAULT_INDEX = 0

        fun getSpanGridViewModelOf(activity: ZineActivity) = activity.spanGridViewModel
        fun ZineActivity.onMenuItemSelected(menuItem: MenuItem) {
            if (menuItem.itemId == R.id.menu_zine_layout) {
                // Flips between 2 and 3 columns. A stored 2 becomes 3, and any other value becomes
                // 2; a missing key counts as 2, so the first tap gives 3.
                val spanCount = if (PrefsHelper.getSharedPrefs(this).getInt("tag_grid_span", 2) == 2) 3 else 2
                PrefsHelper.getSharedPrefs(this)
                    .edit()
                    .putInt("tag_grid_span", spanCount)
                    .apply()
                binding.zineToolbar.menu.findItem(R.id.menu_zine_layout)
                    ?.setIcon(if (spanCount == 2) R.drawable.ic_view_list_black_24dp else R.drawable.ic_view_grid_black_24dp)
                spanGridViewModel.setUpdateLayout()
                EventBus.getDefault().post(RefreshLayoutListEvent())
                spanGridViewModel.setUpdateLayout()
            }
            if (menuItem.itemId == R.id.menu_zine_search) {
                val intent = Intent(this, SearchActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("id_publication", 1)
                intent.putExtras(bundle)
                AppUtils.startActivityWithFadeSafe(context, intent)
            }
        }

        fun ZineActivity.onCategoryMenuItemSelected(item: MenuItem) {
            // Tapping the item that is already checked is ignored, so the timeline is not reset.
            if (!item.isChecked) {
                item.isChecked = true
                // The home timeline shows only for the zine_home item, and only while the selected
                // tab's label equals the timeline string.
                binding.zineTimelineHome.isVisible = item.itemId == R.id.zine_home && binding.tabZine.getTabAt(binding.tabZine.selectedTabPosition)?.text == getString(R.string.timeline)
                // Titles other than the four listed map to 1400, the same id as "Umum".
                val idCategory = when (item.title) {
                    "Umum" -> 1400
                    "Publik" -> 1401
                    "Kampus" -> 1403
                    "Sekolah" -> 2420
                    else -> 1400
                }
                binding.zineToolbar.title = item.title
                viewModel.setTimelineCategory(idCategory)
                viewModel.setCurrentCategory(Category(idCategory.toLong()))
                viewModel.onEvent(ZineEvent.CategoryButtonVisibility(true))

                if (idCategory > 0) spanGridViewModel.layoutGridMenuVisible(true)
                else spanGridViewModel.layoutGridMenuVisible(false)
            }
        }

        /**
         * goToTop runs first. The runnable is posted on btnToTop, so it runs on the main thread at
         * least 50 ms later.
         */
        fun ZineActivity.onBtnToTopClick(view: View) {
            scrollViewModel.goToTop()
            binding.btnToTop.postDelayed({
                scrollViewModel.runnable.run()
            }, 50)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.shimmerCategory.startShimmer()

        // On API 30 and above the context's display is used; older versions fall back to the
        // deprecated default display.
        val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.display
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay
        }
        val size = Point()
        display?.getSize(size)
        val height = size.y
        // Places the floating menu at half the screen height; for example, a 1920 px tall display
        // gives y = 960.
        binding.zineFlyingMenu.y = height / 2.0f

        binding.zineFlyingMenu.setOnSafeClickListener {
            // Ignores taps while a load is running, so loads never overlap.
            if (!viewModel.getIsLoading()) {
                viewModel.loadData()
                showZineFlyingMenu(true, viewModel.getIsLoading())
            }
        }

        binding.rvCategory.run {
            layoutManager = LinearLayoutManager(this@ZineActivity).apply {
                isItemPrefetchEnabled = false
            }
            adapter = this@ZineActivity.adapter
        }
        // Swiping between pages is disabled, so pages change only through the tabs or
        // setCurrentItem.
        binding.viewPagerZine.isUserInputEnabled = false
        binding.tabZine.isSmoothScrollingEnabled = false
        if (binding.viewPagerZine.adapter == null) {
            binding.viewPagerZine.adapter = viewPagerAdapter
            // The arguments turn off auto refresh and smooth scrolling. Tab labels are set only
            // once here, which is why onResume recreates the activity instead of relabelling the
            // tabs.
            TabLayoutMediator(
                binding.tabZine,
                binding.viewPagerZine,
                false,
                false
            ) { tab, position ->
                tab.text = titles[position]
            }.attach()
        }
        binding.tabZine.addOnTabSelectedListener(ZineTabSelectedListener(this))

        // The collectors run in lifecycleScope and are cancelled when the activity is destroyed.
        lifecycleScope.launch(block = ZineInitCollector(this))

        // Several observers here write zineFab's visibility; the most recent emission decides it.
        spanGridViewModel.layoutGridMenuVisible.observe(this, Observer<Boolean> {
            binding.zineFab.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.categoryButtonVisible.observe(this, Observer {
            // A null tabBottomActive counts as inactive and hides the button.
            binding.zineFab.isVisible = it && viewModel.tabBottomActive.value == true
        })
        lifecycleScope.launch(block = ZineCategoryCollector(this))
        binding.zineToolbar.apply {
            setOnMenuItemClickListener {
                onMenuItemSelected(it)
                true
            }
        }
        scrollViewModel.doOnTopLiveData.observe(this, { _ ->
            binding.ablZine.setExpanded(true)
        })
        binding.btnToTop.setOnSafeClickListener { onBtnToTopClick(this) }
        scrollViewModel.isOnTopLiveData.observe(this, {
            if (it)
                binding.btnToTop.hide()
            else
                binding.btnToTop.show()
        })
        scrollViewModel.goToTopLiveData.observe(this, {
            binding.ablZine.isInvisible = it
        })

        viewModel.tabBottomActive.observe(this, Observer {
            binding.zineFab.isVisible = it
        })

        viewModel.changeTimelineTabBottom.observe(this, Observer {
            binding.zineFab.isVisible = it != 0
        })

        // Marks the view model's first timeline category (Umum) before the listener is set.
        binding.zineBottomNavigationView.selectedItemId = R.id.general
        binding.zineBottomNavigationView.setOnItemSelectedListener {
            onCategoryMenuItemSelected(it)
            true
        }
        lifecycleScope.launch(block = ZineTabCollector(this))

        // The row marked selected is highlighted. If no row is marked, a default Category is
        // passed instead.
        viewModel.currentSelectedCategoryList.observe(this, Observer { list ->
            // Display Selected Category
            list?.let {
                adapter.setCategory(it)
                if (it.find { category -> category.selected } != null) {
                    adapter.setSelectedCategoryId(
                        it.find { category -> category.selected } ?: Category()
                    )
                } else {
                    adapter.setSelectedCategoryId(Category())
                }
            }
            // For ids 0 and 1400 the grid menu is shown only when the selected row's jmlClient is
            // nonzero; with zero it is left as it was. Every other id hides it.
            if (adapter.selectedCategoryId.id == 0L || adapter.selectedCategoryId.id == 1400L) {
                if (adapter.selectedCategoryId.jmlClient != 0)
                    spanGridViewModel.layoutGridMenuVisible(true)
            } else
                spanGridViewModel.layoutGridMenuVisible(false)
        })

        if (PrefsHelper.preferences == null) {
            PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
        }
        val preferences = PrefsHelper.preferences!!
        // Clamps the saved tab. For example, a saved 3 with three tabs (last index 2) falls back
        // to 0.
        val index = preferences.getInt("tag_zine_tab_position", DEFAULT_INDEX).let {
            if (it > titles.size - 1) DEFAULT_INDEX
            else it
        }
        binding.viewPagerZine.setCurrentItem(index, false)
        binding.zineToolbar.setNavigationOnClickListener {
            binding.zineDrawerLayout.openDrawer(GravityCompat.END)
        }

        // The listener and scrim are added after setupDrawer, which assigns the drawerLayout they
        // rely on.
        setupDrawer(binding.zineDrawerLayout, binding.zineDrawer)
        drawerLayout?.addDrawerListener(SwitchDrawerListener(this, 4))
        drawerLayout?.let {
            it.setScrimColor(AppUtils.getColorCompat(it.context, R.color.my_transparent))
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavChanged(event: ZineFavChangedEvent) {
        // Both flags are raised together. Each getter returns its flag and then clears it, so only
        // the first read after an event sees true.
        favDataChanged = true
        favArticleDataChanged = true
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the activity when PrefsHelper.isZineSubscribed disagrees with the tab count
        // the pager was built with. This keeps the tabs in step with the subscription state.
        if (PrefsHelper.isZineSubscribed(this) && binding.tabZine.tabCount == 3) {
            recreateActivity()
        } else if (!PrefsHelper.isZineSubscribed(this) && binding.tabZine.tabCount == 4) {
            recreateActivity()
        }
    }

    /**
     * Does nothing if the menu is already showing; the entry animation runs only when
     * needAnimation is true.
     */
    fun showZineFlyingMenu(start: Boolean = true, needAnimation: Boolean) {
        if (binding.zineFlyingMenu.visibility != View.VISIBLE) {
            if (needAnimation) {
                val slideRight = AnimationUtils.loadAnimation(context, R.anim.enter_from_right)
                binding.zineFlyingMenu.startAnimation(slideRight)
            }
            binding.zineFlyingMenu.visibility = View.VISIBLE
        }
    }

    override fun setLoading(start: Boolean) {
        // The slide-in animation plays only when loading starts.
        showZineFlyingMenu(true, start)
    }

    override fun setCurrentCategory(category: Category) {
        viewModel.setCurrentCategory(category)
    }

    override fun reload() {
        hideZineFlyingMenu()
    }

    override fun getLayoutMode(): Int {
        return 1
    }

    /**
     * Loading more is allowed only while the floating menu is showing, so hideZineFlyingMenu
     * blocks it.
     */
    override fun canLoadMore(): Boolean {
        return binding.zineFlyingMenu.visibility == View.VISIBLE
    }

    override fun onCategorySelected(category: Category) {
        // The id is stored first so that getCategoryId returns the new category while the view
        // model handles it.
        categoryId = category.id
        viewModel.showCategoryContent(category)
        adapter.setSelectedCategoryId(category)
        binding.zineDrawerLayout.closeDrawer(GravityCompat.END)
    }

    /**
     * Stays 0 until a drawer category is chosen.
     */
    private var categoryId = 0L
    override fun getCategoryId(): Long {
        return categoryId
    }

    private var favDataChanged: Boolean = false
    private var favArticleDataChanged: Boolean = false
    override fun getFavArticleDataChanged(): Boolean {
        return favArticleDataChanged.also {
            favArticleDataChanged = false
        }
    }

    override fun getFavDataChanged(): Boolean {
        return favDataChanged.also {
            favDataChanged = false
        }
    }
}
