/*
 * Runs a tabbed newspaper screen: a ViewPager2 of NewspaperFragment pages, a category drawer on
 * the END side, a floating menu, and toolbar items for grid layout and date. The
 * "newspaper_subscribe" preference decides whether a subscribe page comes first, so every page
 * index shifts by one: the timeline is page 1 when subscribed and page 0 otherwise. onCreate
 * builds the pages, restores the last page from "pref_ns_viewpager_pos", syncs the menus through
 * updateMenusForPage and requests the categories. onMyApiResult stores the categories and fills
 * the drawer through setCurrentCategory. onResume restarts the activity when the adapter's page
 * count no longer fits the subscription state.
 */
package com.bravemex.android.newspaper

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CalendarView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.core3.PrefUtil
import app.listener.CategoryProvider
import app.newspaper.listener.NewspaperActivityClickListener
import app.newspaper.listener.NewspaperCalendarListener
import app.newspaper.listener.NewspaperMenuHandler
import app.newspaper.listener.NewspaperPagerAdapter
import app.pdf.PageChangeDispatcher
import app.prefs.PrefsHelper
import app.ui.base.BaseOfflineActivity
import app.ui.base.CategoryAdapter
import app.ui.base.CategoryListener
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bravemex.android.R
import com.bravemex.android.newspaper.fragment.NewspaperFragment
import com.bravemex.model.Category
import com.bravemex.net.ApiTask
import com.bravemex.util.MyConfig

class NewspaperActivity : BaseOfflineActivity(), ApiTask.ApiTaskInterface, CategoryListener, CategoryProvider {
    lateinit var toolbar: MaterialToolbar
    lateinit var viewPager: ViewPager2
    lateinit var tabLayout: TabLayout
    lateinit var flyingMenu: View
    lateinit var fab: FloatingActionButton
    lateinit var toTopButton: FloatingActionButton
    var apiTask: ApiTask? = null
    lateinit var gridMenuItem: MenuItem
    lateinit var dateMenuItem: MenuItem
    var fragments: ArrayList<NewspaperFragment>? = null
    @JvmField val subscribeFragment: NewspaperFragment = NewspaperFragment.newInstance(0)
    @JvmField val timelineFragment: NewspaperFragment = NewspaperFragment.newInstance(1)
    @JvmField val favouriteFragment: NewspaperFragment = NewspaperFragment.newInstance(2)
    lateinit var pagerAdapter: NewspaperPagerAdapter
    val tabTitles: ArrayList<String> = ArrayList()
    lateinit var dateDialog: AlertDialog
    lateinit var categoryRecyclerView: RecyclerView
    var categories: List<Category>? = null
    var categoryAdapter: CategoryAdapter? = null
    val pageChangeListener = PageChangeDispatcher(this, 1)

    /**
     * Restarts in place by finishing and starting the same intent with FLAG_ACTIVITY_NO_ANIMATION;
     * overridePendingTransition(0, 0) around finish suppresses the exit and enter transitions. If
     * reusing the current intent throws, a fresh explicit intent for this class is used instead.
     */
    fun restartActivity() {
        try {
            val intent = this.intent
            this.overridePendingTransition(0, 0)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            this.finish()
            this.overridePendingTransition(0, 0)
            this.startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent(this, NewspaperActivity::class.java)
            this.overridePendingTransition(0, 0)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            this.finish()
            this.overridePendingTransition(0, 0)
            this.startActivity(intent)
        }
    }

    /**
     * Opens the calendar dialog built in onCreate only for subscribed readers, and only while page
     * 0 or 1 is current.
     */
    fun onClickSelectDate(view: View) {
        if (PrefUtil.getPref("newspaper_subscribe", "") == "1") {
            if (timelineFragment != null && viewPager.currentItem == 1) {
                dateDialog.show()
            } else if (timelineFragment != null && viewPager.currentItem == 0) {
                dateDialog.show()
            }
        }
    }

    /**
     * Reads the stored page, not the live pager, so it can run before the pager has an adapter.
     * The date item shows only on the timeline index: "1" when subscribed, "0" otherwise.
     */
    fun updateDateMenuVisibility() {
        val viewPagerPos = PrefUtil.getPref("pref_ns_viewpager_pos", "0")
        if (PrefUtil.getPref("newspaper_subscribe", "") == "1") {
            dateMenuItem.isVisible = viewPagerPos == "1"
        } else {
            dateMenuItem.isVisible = viewPagerPos == "0"
        }
    }

    /**
     * Has no effect when the resource flag forbids grid changes, so an item hidden in onCreate
     * stays hidden. Otherwise the item is hidden only when the stored position is "3" (subscribed)
     * or "2" (not subscribed).
     */
    fun updateGridMenuVisibility() {
        val viewPagerPos = PrefUtil.getPref("pref_ns_viewpager_pos", "0")
        if (resources.getBoolean(R.bool.is_can_change_grid)) {
            if (PrefUtil.getPref("newspaper_subscribe", "") == "1") {
                gridMenuItem.isVisible = viewPagerPos != "3"
            } else {
                gridMenuItem.isVisible = viewPagerPos != "2"
            }
        }
    }

    /**
     * set flying menu visibility while ensuring drawer-behavior is as expected
     *
     * @param visibility
     * @param animation
     * @param drawerBehavior drawer lock mode for the end drawer
     */
    fun setFlyingMenuVisibility(
        visibility: Int,
        animation: Int,
        drawerBehavior: Int,
    ) {
        // The guard makes the animation and the lock change happen only on a real change, so
        // calling again for the same page does not replay the animation.
        if (flyingMenu!!.visibility != visibility) {
            flyingMenu!!.startAnimation(AnimationUtils.loadAnimation(this.context, animation))
            flyingMenu!!.visibility = visibility
            drawerLayout?.setDrawerLockMode(drawerBehavior, GravityCompat.END)
        }
    }

    /**
     * update flying menu, drawer lock and menu items for the given page
     *
     * @param page
     */
    fun updateMenusForPage(page: Int) {
        // Page 1 with a subscription, or page 0 without one, unlocks the end drawer and slides the
        // menu in. Any other page slides it out and locks the drawer closed.
        if (PrefUtil.getPref("newspaper_subscribe", "") == "1") {
            if (page != 1) {
                setFlyingMenuVisibility(View.GONE, R.anim.exit_to_right, DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            } else {
                setFlyingMenuVisibility(View.VISIBLE, R.anim.enter_from_right, DrawerLayout.LOCK_MODE_UNLOCKED)
            }
            if (gridMenuItem != null && resources.getBoolean(R.bool.is_can_change_grid)) {
                gridMenuItem.isVisible = page <= 2
            }
            if (dateMenuItem != null) {
                dateMenuItem.isVisible = page == 1
            }
        } else {
            if (page != 0) {
                setFlyingMenuVisibility(
                    visibility = View.GONE,
                    animation = R.anim.exit_to_right,
                    drawerBehavior = DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                )
            } else {
                setFlyingMenuVisibility(
                    visibility = View.VISIBLE,
                    animation = R.anim.enter_from_right,
                    drawerBehavior = DrawerLayout.LOCK_MODE_UNLOCKED
                )
            }
            if (gridMenuItem != null && resources.getBoolean(R.bool.is_can_change_grid)) {
                gridMenuItem.isVisible = page <= 1
            }
            if (dateMenuItem != null) {
                dateMenuItem.isVisible = page == 0
            }
        }
    }

    /**
     * show the flying menu when the timeline page is the current page
     *
     * @param animate
     */
    fun showFlyingMenuIfOnPage(animate: Boolean) {
        // Unlike setFlyingMenuVisibility, this only shows the menu and leaves the drawer lock mode
        // as it is.
        if (PrefUtil.getPref("newspaper_subscribe", "") == "1") {
            if (flyingMenu!!.visibility != View.VISIBLE && viewPager!!.currentItem == 1) {
                if (animate) {
                    flyingMenu!!.startAnimation(
                        AnimationUtils.loadAnimation(
                            this.context,
                            R.anim.enter_from_right
                        )
                    )
                }
                flyingMenu!!.visibility = View.VISIBLE
            }
        } else {
            if (flyingMenu!!.visibility != View.VISIBLE && viewPager!!.currentItem == 0) {
                if (animate) {
                    flyingMenu!!.startAnimation(
                        AnimationUtils.loadAnimation(
                            this.context,
                            R.anim.enter_from_right
                        )
                    )
                }
                flyingMenu!!.visibility = View.VISIBLE
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ns_activity)
        setupDrawer(findViewById<View>(R.id.ns_drawer_layout) as DrawerLayout, findViewById(R.id.ns_drawer_left))
        toolbar = findViewById(R.id.toolbar)
        viewPager = findViewById(R.id.ns_view_pager)
        tabLayout = findViewById(R.id.tab)
        flyingMenu = findViewById(R.id.ns_flying_menu)
        fab = findViewById(R.id.ns_fab)
        categoryRecyclerView = findViewById(R.id.ns_cat_recycler_view)
        toTopButton = findViewById<View>(R.id.btn_to_top) as FloatingActionButton
        // Both menu items come from the toolbar's own menu, so the visibility helpers below depend
        // on these assignments having run.
        gridMenuItem = toolbar.menu.findItem(R.id.menu_ns_layout)
        dateMenuItem = toolbar.menu.findItem(R.id.menu_ns_change_date)
        if (resources.getBoolean(R.bool.is_can_change_grid)) {
            // Creates the shared preferences lazily when PrefsHelper has not been given any yet.
            if (PrefsHelper.preferences == null) {
                PrefsHelper.preferences = getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            // The stored span picks the icon: a span of 2, which is also the default when nothing
            // is stored, shows the grid icon; any other span shows the justify icon.
            val isSetSingle = PrefsHelper.preferences!!.getInt("tag_grid_span_newspaper", 2) == 2
            gridMenuItem
                .setIcon(if (isSetSingle) R.drawable.dispatcher_ic_vector_view_grid_64_light else R.drawable.dispatcher_ic_format_align_justify_64_light)
        } else {
            gridMenuItem.isVisible = false
        }
        updateGridMenuVisibility()
        updateDateMenuVisibility()

        toolbar.setNavigationOnClickListener(NewspaperActivityClickListener(this, 2))
        toolbar.setOnMenuItemClickListener(NewspaperMenuHandler(this))
        // The contains checks add each fragment and its title at most once, which keeps tabTitles
        // aligned by index with fragments. The order is subscribe (only when subscribed), then
        // timeline, then favourite, giving 3 or 2 pages.
        if (fragments == null) {
            fragments = ArrayList()
        }
        if (PrefUtil.getPref("newspaper_subscribe", "") == "1") {
            if (!fragments!!.contains(subscribeFragment)) {
                fragments!!.add(subscribeFragment)
                tabTitles.add(getString(R.string.subscribe))
            }
        }
        if (!fragments!!.contains(timelineFragment)) {
            fragments!!.add(timelineFragment)
            tabTitles.add(getString(R.string.timeline))
        }
        if (!fragments!!.contains(favouriteFragment)) {
            fragments!!.add(favouriteFragment)
            tabTitles.add(getString(R.string.favourite))
        }
        viewPager.setClipToPadding(false)
        // Swiping between pages is turned off, so pages change only from code or from tab taps.
        viewPager.isUserInputEnabled = false
        pagerAdapter = NewspaperPagerAdapter(this, supportFragmentManager, lifecycle)
        // Keeps an adapter that is already attached instead of replacing it.
        if (viewPager!!.adapter == null) {
            viewPager.adapter = pagerAdapter
        }
        // Registered here and unregistered in onDestroy, so each created activity holds exactly
        // one registration.
        viewPager.registerOnPageChangeCallback(pageChangeListener)
        // autoRefresh is false, so tabs are built once at attach time; smoothScroll is false, so a
        // tab tap jumps straight to its page.
        TabLayoutMediator(tabLayout, viewPager, false, false, NewspaperMenuHandler(this)).attach()
        pagerAdapter.notifyDataSetChanged()
        categoryAdapter = CategoryAdapter(this, this)
        categoryAdapter!!.showClientCount = true
        categoryRecyclerView.setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
        categoryRecyclerView.setAdapter(categoryAdapter)

        // The menu starts hidden and is placed at half the display height in pixels; on a 1920 px
        // tall display, y becomes 960.
        flyingMenu!!.visibility = View.GONE
        val defaultDisplay = windowManager.defaultDisplay
        val point = Point()
        defaultDisplay.getSize(point)
        val heightDisplay = point.y
        flyingMenu!!.y = heightDisplay / 2f
        fab.setOnClickListener(NewspaperActivityClickListener(this, 0))

        // Restores the stored page. With a subscription "1" and "2" map to those pages and
        // anything else to 0. Without one only "1" is kept, so a stored "2" falls back to page 0.
        val viewPagerPos = PrefUtil.getPref("pref_ns_viewpager_pos", "0")
        if (PrefUtil.getPref("newspaper_subscribe", "") == "1") {
            if ("1" == viewPagerPos) {
                viewPager.setCurrentItem(1, true)
            } else if ("2" == viewPagerPos) {
                viewPager.setCurrentItem(2, true)
            } else {
                viewPager.setCurrentItem(0)
            }
        } else {
            if ("1" == viewPagerPos) {
                viewPager.setCurrentItem(1, true)
            } else {
                viewPager.setCurrentItem(0)
            }
        }

        // Menus are synced explicitly from the restored page so that the flying menu, drawer lock
        // and items match the first page shown.
        updateMenusForPage(viewPager.currentItem)
        // Built once and reused by onClickSelectDate. Date picks go to NewspaperCalendarListener.
        val calendarView = CalendarView(this)
        dateDialog = AlertDialog.Builder(this).create()
        calendarView.setWeekDayTextAppearance(R.style.AppTheme_WeekDayTextAppearence)
        calendarView.setDateTextAppearance(android.R.style.TextAppearance_Medium)
        calendarView.setOnDateChangeListener(NewspaperCalendarListener(this, 0))
        dateDialog.setView(calendarView)

        toTopButton.show()
        toTopButton.setOnClickListener(NewspaperActivityClickListener(this, 1))

        // Cancels any earlier category request before starting a new one. The reply comes back to
        // onMyApiResult under the tag "ns_category".
        apiTask?.cancel()

        apiTask = ApiTask(this, "ns_category")
        apiTask!!.execute(MyConfig.BASE_API_URL + "/newspaper/categories")
    }

    /**
     * Stops the category request and removes the page callback added in onCreate before the base
     * teardown runs.
     */
    override fun onDestroy() {
        apiTask?.cancel()
        viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }

    /**
     * Errors are ignored, so categories stays null and setCurrentCategory keeps returning early,
     * leaving the drawer empty.
     */
    public override fun onMyApiError(tag: String, ex: String) {}
    public override fun onMyApiResult(tag: String, json: String) {
        if ("ns_category" == tag) {
            categories = Category.parseJson(json)
            // Passing null builds the top-level list with its "All" entry.
            setCurrentCategory(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // the subscribe tab exists only when subscribed, so rebuild the pages if that changed
        if (PrefUtil.getPref("newspaper_subscribe", "") == "1" && viewPager!!.adapter!!.itemCount == 2) {
            restartActivity()
        } else if (PrefUtil.getPref("newspaper_subscribe", "") != "1" && viewPager!!.adapter!!.itemCount == 3) {
            restartActivity()
        }
        fab.show()
    }

    fun openCategoryClick(view: View) {
        // Does nothing when there is no drawer or when the drawer holding the category list is
        // already open.
        if (drawerLayout != null && !drawerLayout!!.isDrawerOpen(categoryRecyclerView)) {
            drawerLayout!!.openDrawer(categoryRecyclerView)
        }
    }

    override fun onCategorySelected(category: Category) {
        // Stored for getCurrentCategory. The timeline is reset to offset 0 and reloaded only when
        // its view exists, so a fragment whose view is not created is left untouched.
        selectedCategory = category
        if (timelineFragment!!.view != null) {
            timelineFragment!!.offset = 0
            timelineFragment!!.loadNewspapers(0, false)
        }
        drawerLayout?.closeDrawer(GravityCompat.END)
    }

    /**
     * Builds the drawer list. It returns early until the categories have arrived, so calls made
     * before onMyApiResult show nothing.
     */
    override fun setCurrentCategory(category: Category?) {
        if (categories == null) {
            return
        }
        val newCategories = ArrayList<Category>()
        // For no category or id 0, a synthetic entry with id 0 leads the list. Its count is the
        // sum of jml_client over the top-level categories: counts 3 and 5 give 8. All top-level
        // categories follow it.
        if (category == null || category.id == 0L) {
            var allCatCount = 0
            var i = 0
            val l = categories!!.size
            while (i < l) {
                allCatCount += categories!![i].jml_client
                i++
            }
            newCategories.add(
                Category(
                    0,
                    getString(R.string.all),
                    allCatCount
                )
            )
            if (categories != null) {
                newCategories.addAll(categories!!)
            }
        } else {
            // For a real category, the first entry takes the parent's id, or 0 at top level, with
            // the selected title and flags true, false. Next comes the selected category with
            // flags false, true, then its children. For example, child B of parent 4 gives (4, B),
            // then (B.id, B), then B's childs.
            val parentCategory = Category.findParentCategory(category, categories)
            if (parentCategory == null) {
                newCategories.add(
                    Category(
                        0,
                        category.title,
                        category.jml_client,
                        true, false
                    )
                )
            } else {
                newCategories.add(
                    Category(
                        parentCategory.id,
                        category.title,
                        category.jml_client,
                        true, false
                    )
                )
            }
            newCategories.add(
                Category(
                    category.id,
                    category.title,
                    category.jml_client, false, true
                )
            )
            if (category.childs != null) {
                newCategories.addAll(category.childs!!)
            }
        }
        categoryAdapter!!.setData(newCategories)
    }

    var selectedCategory: Category? = null
    /**
     * Returns 0 when nothing is selected, the same id the synthetic top entry uses.
     */
    override fun getCurrentCategory(): Long {
        return if (selectedCategory != null) selectedCategory!!.id else 0
    }

    /**
     * Hides the toolbar and tabs while a list scrolls down and brings them back otherwise.
     */
    fun setHeaderHidden(hide: Boolean) {
        val visibility = if (hide) View.GONE else View.VISIBLE
        toolbar.visibility = visibility
        tabLayout.visibility = visibility
    }

    /**
     * Tells the reader the subscription has ended; the pages are rebuilt without the subscribe tab.
     */
    fun showSubscribePrompt() {
        AlertDialog.Builder(this)
            .setMessage(R.string.ns_subscription_ended)
            .setPositiveButton(android.R.string.ok) { _, _ -> restartActivity() }
            .show()
    }

    /**
     * The header button opens the category drawer, like the flying menu.
     */
    fun onHeaderActionClick() {
        openCategoryClick(fab)
    }

    /**
     * The inverse of setHeaderHidden: expanded shows the toolbar and tabs, collapsed hides them.
     */
    fun setAppBarExpanded(expanded: Boolean) {
        setHeaderHidden(!expanded)
    }

    companion object {
        const val DEFAULT_TAB = 0
    }

    override fun onBackPressed() {
        // When this activity is the task root, finishing would leave no screen behind, so
        // restartMainActivity from the base class runs instead.
        if (isTaskRoot) {
            restartMainActivity()
        } else {
            super.onBackPressed()
        }
    }
}
