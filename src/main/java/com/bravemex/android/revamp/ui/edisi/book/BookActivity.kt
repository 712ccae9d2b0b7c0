/*
 * Builds the book catalogue's tabs from the view model's category resource and sends drawer picks
 * to the tab on screen. onCreate wires the toolbar, pager and drawer, then subscribes to the view
 * model's live data. It asks for categories only when none are held yet. Each successful resource
 * refills items, the view model's per-tab drawer state and the fragment list together, so one tab
 * position indexes all three. A drawer pick either goes to the view model for sub-categories or,
 * through showCategoryPanel, reloads the current tab's BookFragment with the picked category and
 * shows the filter bar.
 */
package com.bravemex.android.revamp.ui.edisi.book

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.book.ui2.BookActivityClickListener
import app.book.ui2.BookActivityObserver
import app.book.ui2.FunctionObserverAdapter
import app.book.ui2.ToggleItem
import app.category.CategoryAdapter
import app.category.CategoryCallback
import app.core3.AppUtils
import app.download.SwitchDrawerListener
import app.listener.CallbackDispatcher
import app.pdf.PageChangeDispatcher
import app.prefs.PrefsHelper
import app.ui.base.BaseActivity
import app.ui.binding.ScreenFactory
import app.util2.Resource
import app.util2.ResourceStatus
import booklist.BookAdapter
import com.bravemex.android.R
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.model.CategoryDataResponse
import com.bravemex.android.revamp.ui.edisi.book.bookfragment.BookFragment
import com.bravemex.android.revamp.ui.listener.ButtonToTopListener
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The book catalogue: one tab per top-level book category, each a BookFragment with that
 * "category_id", and a category drawer at the end edge for the shown tab. Opened from the drawers
 * (openBookActivity), the home screen and the book push action.
 */
class BookActivity : BaseActivity(), ButtonToTopListener, CategoryCallback {
    /**
     * Scoped to the activity, so its category resource survives a configuration change and
     * onCreate can skip the reload.
     */
    val viewModel: BookViewModel by viewModels()
    /**
     * Inflated lazily with a null parent; the first access, from setContentView in onCreate,
     * creates the views, and every later access returns those same views.
     */
    val binding: Binding by lazy { Binding(layoutInflater.inflate(R.layout.activity_book, null)) }
    /**
     * Created on first use, when onCreate attaches it to the drawer list.
     */
    val categoryAdapter: CategoryAdapter by lazy { CategoryAdapter(this, false) }

    /** The categories shown as tabs, in tab order. */
    val items = ArrayList<Category>()
    /**
     * One BookFragment per entry of items, in the same order; showCategories refills both lists
     * together.
     */
    val fragments = ArrayList<Fragment>()
    var tabPosition = 0

    /** The views of activity_book. */
    class Binding(val root: View) {
        val drawerLayout: DrawerLayout = root.findViewById(R.id.book_drawer_layout)
        val toolbar: MaterialToolbar = root.findViewById(R.id.toolbar)
        val topBar: View = root.findViewById(R.id.book_top_bar)
        val tabLayout: TabLayout = root.findViewById(R.id.tab_layout)
        val viewPager: ViewPager2 = root.findViewById(R.id.view_pager)
        val bottomBar: View = root.findViewById(R.id.book_bottom_bar)
        val filterContainer: LinearLayout = root.findViewById(R.id.book_filter_container)
        val filterText: TextView = root.findViewById(R.id.book_filter_text)
        val titleText: TextView = root.findViewById(R.id.book_title_text)
        val scrollContainer: FloatingActionButton = root.findViewById(R.id.button_top)
        val flyingMenu: View = root.findViewById(R.id.book_flying_menu)
        val drawerMenu: RecyclerView = root.findViewById(R.id.book_drawer_category)

        /** The flying category button. */
        val categoryPanel: View get() = flyingMenu
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first access to the lazy binding, so every later binding lookup finds the
        // views set as content here.
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.setOnMenuItemClickListener(CallbackDispatcher(this, 5))
        // A stored "tag_grid_span_book" of 2, or no stored value, picks the list icon; any other
        // value picks the grid icon. A missing menu item is skipped.
        binding.toolbar.menu.findItem(R.id.menu_book_layout)?.setIcon(
            if (PrefsHelper.getSharedPrefs(this).getInt("tag_grid_span_book", 2) == 2) R.drawable.ic_view_list_black_24dp else R.drawable.ic_view_grid_black_24dp
        )
        binding.scrollContainer.setOnClickListener(BookActivityClickListener(this, 2))
        binding.viewPager.registerOnPageChangeCallback(PageChangeDispatcher(this, 3))
        binding.drawerMenu.layoutManager = LinearLayoutManager(this)
        binding.drawerMenu.adapter = categoryAdapter
        setupDrawer(binding.drawerLayout, binding.drawerMenu)
        // drawerLayout comes from the base class; when it is null, no drawer listener is added.
        drawerLayout?.addDrawerListener(SwitchDrawerListener(this, 1))

        viewModel._BookCategoryInSet.observe(this, FunctionObserverAdapter(BookActivityObserver(this, 1)))
        viewModel.filterToggle.observe(this, FunctionObserverAdapter(BookActivityObserver(this, 2)))
        viewModel.categorySelected.observe(this, FunctionObserverAdapter(BookActivityObserver(this, 3)))
        viewModel.bookCounts.observe(this, FunctionObserverAdapter(BookActivityObserver(this, 4)))
        // Each resource change runs showCategories. LiveData also replays the held value to this
        // new observer, which rebuilds the tabs after a recreation.
        viewModel.categoryResource.observe(this) { showCategories(it) }
        // Only a view model without a resource requests the categories. After a configuration
        // change, the observer above replays the last resource instead.
        if (viewModel.categoryResource.value == null) viewModel.loadCategories()
    }

    private fun showCategories(resource: Resource<*>) {
        // Loading and any other non-success state leave the current tabs untouched; only ERROR
        // also shows the message as a toast.
        if (resource.status != ResourceStatus.SUCCESS) {
            if (resource.status == ResourceStatus.ERROR) AppUtils.showToastMessage(resource.message)
            return
        }
        // A success with null data or no list counts as zero categories: items and fragments end
        // up empty and the tab row is hidden.
        val categories = (resource.data as CategoryDataResponse?)?.categoryList ?: emptyList()
        items.clear()
        items.addAll(categories)
        // setTabs rebuilds the view model's per-tab drawer lists in the same order as items, so a
        // tab position indexes both.
        viewModel.setTabs(categories)
        fragments.clear()
        categories.forEach { category ->
            fragments.add(BookFragment().apply { arguments = bundleOf("category_id" to category.id) })
        }
        // Tabs show only for two or more categories, e.g. 3 categories give 3 tabs, while 1
        // category hides the row.
        binding.tabLayout.visibility = if (items.size > 1) View.VISIBLE else View.GONE
        // The pager adapter is replaced on every success, after fragments has been refilled.
        binding.viewPager.adapter = ScreenFactory(this, 6).invoke() as BookAdapter
        // Tab n is titled items[n].title, so items must be filled before attach; each success
        // attaches a new mediator.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.text = items[position].title }.attach()
    }

    /** A drawer row: its sub-categories, or the category itself when it has none. */
    override fun setCurrentCategory(category: Category) {
        // The view model drops any pending sub-category request before asking for this category's
        // children.
        viewModel.setCurrentCategory(category)
    }

    /** A drawer row without sub-categories (or its "all" row): the tab lists that category. */
    override fun onCategorySelected(category: Category) {
        // Works on whichever tab is shown at the moment of the pick.
        showCategoryPanel(this, category)
    }

    companion object {
        @JvmStatic
        fun viewModelOf(activity: BookActivity): BookViewModel = activity.viewModel

        /**
         * A category with no sub-categories was picked: the shown tab lists its books, the filter
         * bar names it and the drawer closes.
         */
        @JvmStatic
        fun showCategoryPanel(activity: BookActivity, category: Category) {
            // The tab's own category is what the tab already lists: no filter.
            if (category.id == activity.items.getOrNull(activity.binding.viewPager.currentItem)?.id) {
                // The drawer stays open and nothing reloads; only the filter bar is cleared.
                activity.viewModel.filterToggle.value = ToggleItem(false, "")
                return
            }
            // The fragment is found by the tag "f" plus the current position. When none has that
            // tag, no reload happens, yet the filter bar still names the category and the drawer
            // still closes.
            val fragment = activity.supportFragmentManager
                .findFragmentByTag("f" + activity.binding.viewPager.currentItem) as BookFragment?
            fragment?.viewModel?.let {
                // The id is set before loadBooks so the reload lists the picked category.
                it.categoryId = category.id
                it.loadBooks()
            }
            activity.viewModel.filterToggle.value = ToggleItem(true, category.title)
            activity.drawerLayout?.closeDrawer(GravityCompat.END)
        }

        /** After a scroll to the top: the button hides and the app bar shows again. */
        @JvmStatic
        fun handleTask(activity: BookActivity) {
            // Called once the list has reached the top; the top bar is forced visible in case
            // scrolling had hidden it.
            activity.binding.scrollContainer.hide()
            activity.binding.topBar.visibility = View.VISIBLE
        }
    }
}
