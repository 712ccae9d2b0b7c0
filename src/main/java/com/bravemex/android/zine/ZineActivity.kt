/*
 * Runs the zine screen: a tabbed pager of zine pages, a side drawer that browses a category tree,
 * and a floating menu whose visibility controls loading. onCreate binds the views and reads the
 * "zine_subscribe", "zine_menu_pos" and "zine_layout_id" preferences to pick the tab set, start
 * page and layout mode. It then requests the category tree, and onMyApiResult parses it into
 * categories and fills the drawer through updateCategoryList. A category click stores categoryId,
 * restarts the current timeline fragment at page 0 and updates the path label. onResume recreates
 * the activity when the subscription preference no longer matches the pager's tab count.
 */
package com.bravemex.android.zine

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Display
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseOfflineActivity
import categorylayout.CategoryLayoutRunnable
import app.catalog.ui.CategoryAdapter
import app.catalog.ui.CategoryListener
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bravemex.android.R
import com.bravemex.android.revamp.event.ZineFavChangedEvent
import com.bravemex.android.zine.fragment.ZineTimelineFragment
import com.bravemex.model.Category
import com.bravemex.net.ApiTask
import com.bravemex.util.MyConfig
import app.download.SwitchDrawerListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.pdf.PageChangeDispatcher
import app.prefs.PrefsHelper
import app.core3.AppUtils
import app.core3.PrefUtil
import app.selrodex.ZineActivityMenuListener
import app.selrodex.ZinePagerAdapter
import app.selrodex.ZineToolbarClickListener
import app.calvanix.ZineFavDataSource

class ZineActivity : BaseOfflineActivity(), ApiTask.ApiTaskInterface, CategoryListener, ZineFavDataSource {
    var zineFab: FloatingActionButton? = null
    var btnToTop: FloatingActionButton? = null
    var bottomRightHolder: ConstraintLayout? = null
    var bottomTabs: BottomNavigationView? = null
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null
    var drawerCategoryList: RecyclerView? = null
    var flyingMenu: View? = null
    var categoryLayout: View? = null
    var categoryPathView: TextView? = null
    var toolbar: MaterialToolbar? = null
    /**
     * Set in onCreate to 1 when "zine_layout_id" is "1", otherwise 2, including when the
     * preference is missing.
     */
    private var layoutMode = 1
    /**
     * Set by onFavChanged and cleared by getFavDataChanged, so each change is reported to only one
     * reader.
     */
    private var favDataChanged = false
    private var favArticleDataChanged = false
    /**
     * Filter chosen by the last drawer click, 0 when the click carried no category; it is also the
     * adapter's highlighted id and gates the flying menu.
     */
    private var categoryId: Long = 0
    var categories: ArrayList<Category> = ArrayList()
    /**
     * Marks the root level of the drawer: updateCategoryList and the category setters compare ids
     * against it to decide between the top-level list and a nested one.
     */
    var selectedCategoryId: Long = 0
    /**
     * Registered on the pager in onCreate and unregistered in onDestroy.
     */
    val pageChangeCallback = PageChangeDispatcher(this, 6)
    /**
     * Index into the bottom navigation menu that onCreate selects before attaching its listener.
     */
    var bottomNavIndex = 0
    var categoryAdapter: CategoryAdapter? = null
    var pagerAdapter: ZinePagerAdapter? = null
    var tabTitles: Array<String>? = null
    /**
     * Category request, cancelled before a new one starts and again in onDestroy.
     */
    var categoryTask: ApiTask? = null


    /**
     * Relies on onCreate having bound zineFab; onResume calls it after every resume.
     */
    fun resetFab() {
        zineFab!!.hide()
    }

    /**
     * Null-checked so callers get false before onCreate has bound the button.
     */
    fun isBtnToTopShown(): Boolean {
        return if (btnToTop == null) {
            false
        } else btnToTop!!.isShown
    }

    /**
     * Calls show only when the button is hidden, and expects onCreate to have bound btnToTop.
     */
    fun showBtnToTop() {
        if (!btnToTop!!.isShown) {
            btnToTop!!.show()
        }
    }

    fun hideBtnToTop() {
        if (btnToTop != null && btnToTop!!.isShown) {
            btnToTop!!.hide()
        }
    }

    /**
     * Picks which level to list for a category id. A back entry lists its parent, unless it is the
     * root. Any other entry lists itself, and an unknown id lists level 0. Example: id 5 with
     * backEnable, parent 2, root 0 gives updateCategoryList(2).
     */
    fun setCurrentCategoryById(id: Long) {
        val c = Category.findId(id, categories)
        var parentId = 0L
        if (c != null) {
            if (c.backEnable) {
                val parent: Category? = Category.findParentCategory(c, categories)
                if (parent != null) {
                    if (c.id != selectedCategoryId) {
                        parentId = parent.id.toLong()
                    }
                }
            } else {
                parentId = c.id.toLong()
            }
        }
        updateCategoryList(parentId)
    }


    /**
     * Restarts the activity with its current intent. Zero-duration transitions are set around both
     * finish and start so no animation plays. If reusing the intent throws, an explicit intent for
     * ZineActivity is used instead.
     */
    fun recreateActivity() {
        try {
            val intent: Intent = this.intent
            this.overridePendingTransition(0, 0)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            finish()
            this.overridePendingTransition(0, 0)
            startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent(this, ZineActivity::class.java)
            this.overridePendingTransition(0, 0)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            finish()
            this.overridePendingTransition(0, 0)
            startActivity(intent)
        }
    }

    fun openCategoryClick(view: View?) {
        // Does nothing while no drawer layout is available, and opens the category drawer only
        // when it is closed.
        val drawerLayout = drawerLayout ?: return
        if (!drawerLayout.isDrawerOpen(drawerCategoryList!!)) {
            drawerLayout.openDrawer(drawerCategoryList!!)
        }
    }

    /**
     * Walks up the parents recursively, prepending each title with " > ". The topmost category
     * reached, whose parent lookup returns null, adds no title. Example: for Root > Sports >
     * Football, (Football, "") becomes (Sports, "Football"), then (Root, "Sports > Football"),
     * which returns "Sports > Football".
     */
    fun buildCategoryPath(c: Category, path: String): String {
        var currentPath = path
        val parent: Category? = Category.findParentCategory(c, categories)
        if (parent != null) {
            currentPath = if (currentPath.isEmpty()) {
                buildCategoryPath(parent, c.title)
            } else {
                buildCategoryPath(parent, c.title + " > " + currentPath)
            }
        }
        return currentPath
    }

    fun updateCategoryPath(c: Category, parentTitle: String?) {
        var show = false
        // Shows the path only for a real parent title that is not the localized "all" label and a
        // category that is not the root; every other case clears the text and hides the bar.
        if (parentTitle != null && parentTitle != "" && parentTitle != getString(R.string.all) && selectedCategoryId != c.id) {
            show = true
            categoryLayout!!.visibility = View.VISIBLE
            categoryPathView!!.text = buildCategoryPath(c, "")
        } else {
            categoryPathView!!.text = ""
            categoryLayout!!.visibility = View.GONE
        }

        // The show flag is handed to CategoryLayoutRunnable, posted on the main looper 300 ms
        // later.
        Handler(Looper.getMainLooper()).postDelayed(CategoryLayoutRunnable(this, show), 300)
    }

    override fun getCategoryId(): Long {
        return categoryId
    }

    override fun getFavDataChanged(): Boolean {
        // Returns the flag and resets it in the same call, so two calls after one event give true,
        // then false.
        return favDataChanged.also { favDataChanged = false }
    }

    override fun getFavArticleDataChanged(): Boolean {
        return favArticleDataChanged.also { favArticleDataChanged = false }
    }

    override fun getLayoutMode(): Int {
        return layoutMode
    }

    /**
     * Rebuilds the drawer list for one level. At the root it holds an "all" entry for the root id
     * followed by the root's children. Deeper down it holds an entry with the parent's id and
     * title, then an "all" entry for the category's own id, then its children. An id that is not
     * found below the root yields an empty list.
     */
    fun updateCategoryList(id: Long) {
        val newCats = java.util.ArrayList<Category>()
        if (id == selectedCategoryId) {
            val c = Category.findId(id, categories)
            newCats.add(Category(id, getString(R.string.all), false, true))
            if (c != null && c.childs != null) {
                newCats.addAll(c.childs!!)
            }
        } else {
            val c = Category.findId(id, categories)
            if (c != null) {
                val parent = Category.findParentCategory(c, categories)
                newCats.add(Category(parent.id, parent.title, true, false))
                newCats.add(Category(c.id, getString(R.string.all), false, true))
                if (c.childs != null) {
                    newCats.addAll(c.childs!!)
                }
            }
        }
        // The highlight follows the clicked categoryId, not the listed level, so it stays put
        // while browsing other levels; the whole list is replaced, hence notifyDataSetChanged.
        val cc = categoryId
        categoryAdapter!!.categories = newCats
        categoryAdapter!!.selectedId = cc
        categoryAdapter!!.notifyDataSetChanged()
    }

    fun findCurrentFragment(fm: FragmentManager): Fragment? {
        // Finds the fragment tagged "f" plus the current position, which only matches if the pager
        // adapter tags its fragments that way.
        return fm.findFragmentByTag("f" + viewPager!!.getCurrentItem())
    }

    /**
     * Same level choice as setCurrentCategoryById, except that a missing parent or a back entry at
     * the root falls back to selectedCategoryId rather than 0.
     */
    override fun setCurrentCategory(c: Category) {
        var id: Long = selectedCategoryId
        if (c.backEnable) {
            val parent: Category? = Category.findParentCategory(c, categories)
            if (parent != null) {
                if (c.id != selectedCategoryId) {
                    id = parent.id.toLong()
                }
            }
        } else {
            id = c.id.toLong()
        }
        updateCategoryList(id)
    }

    /**
     * A null category clears the filter to 0.
     */
    override fun onCategoryClick(c: Category?) {
        if (c != null) {
            categoryId = c.id.toLong()
        } else {
            categoryId = 0
        }
        // The current page must be a ZineTimelineFragment or absent, because of the nullable cast.
        val fragment: ZineTimelineFragment? =
            findCurrentFragment(supportFragmentManager) as ZineTimelineFragment?
        if (fragment != null) {
            // The in-flight request is cancelled and the paging flags reset before page 0 reloads,
            // so stale results do not mix with the new filter.
            val task: ApiTask? = fragment.apiTask
            if (task != null) {
                task.cancel()
                fragment.apiTask = null
            }
            fragment.isLoading = false
            fragment.hasMore = true
            fragment.loadPage(0, true)
        }
        val drawerLayout = drawerLayout
        drawerLayout?.closeDrawer(Gravity.END)
        // The flying menu is forced visible only for a real category, not for the cleared filter.
        if (categoryId > 0) {
            showFlyingMenu(true, false)
        }
        // For a category without a parent, the label title is looked up again in categories, and
        // "" is used if it is missing. Otherwise the "all" entry takes the parent's title and any
        // other entry takes its own.
        val parent: Category? = Category.findParentCategory(c, categories)
        if (parent == null) {
            val title = ""
            if (c != null) {
                viewPager!!.getCurrentItem()
                updateCategoryPath(
                    c,
                    if (Category.findId(c.id, categories) != null) Category.findId(c.id, categories)!!.title else title
                )
            } else {
                // Clearing hides the path at once, without the delayed runnable that
                // updateCategoryPath posts.
                categoryPathView!!.text = ""
                categoryLayout!!.visibility = View.GONE
            }
        } else {
            viewPager!!.getCurrentItem()
            val parentTitle: String = if (c!!.title == getString(R.string.all)) {
                parent.title
            } else {
                c.title
            }
            updateCategoryPath(c, parentTitle)
        }
    }

    /**
     * The timeline is page 1 when subscribed, because the Subscribe tab comes first, and page 0
     * otherwise. On the timeline the menu appears, animating in when loading is true; on other
     * pages it hides without animation.
     */
    override fun setLoading(loading: Boolean) {
        val subscribe =
            PrefUtil.getString("zine_subscribe", "") == "1"
        if (subscribe) {
            if (viewPager!!.getCurrentItem() == 1) {
                showFlyingMenu(true, loading)
            } else {
                hideFlyingMenu(true, false)
            }
        } else {
            if (viewPager!!.getCurrentItem() == 0) {
                showFlyingMenu(true, loading)
            } else {
                hideFlyingMenu(true, false)
            }
        }
    }

    /**
     * Hides the menu on every page, animating only on the timeline page, with the same index rule
     * as setLoading.
     */
    override fun reload() {
        val subscribe =
            PrefUtil.getString("zine_subscribe", "") == "1"
        if (subscribe) {
            if (viewPager!!.getCurrentItem() == 1) {
                hideFlyingMenu(true, true)
            } else {
                hideFlyingMenu(true, false)
            }
        } else {
            if (viewPager!!.getCurrentItem() == 0) {
                hideFlyingMenu(true, true)
            } else {
                hideFlyingMenu(true, false)
            }
        }
    }

    /**
     * Loading more depends entirely on the flying menu being visible, so hiding it stops paging.
     */
    override fun canLoadMore(): Boolean {
        return flyingMenu!!.getVisibility() == View.VISIBLE
    }

    /**
     * With blockReset false this does nothing; isScrolling only decides whether the slide-in
     * animation runs.
     */
    fun showFlyingMenu(blockReset: Boolean, isScrolling: Boolean) {
        if (blockReset && flyingMenu!!.getVisibility() != View.VISIBLE) {
            if (isScrolling) {
                flyingMenu!!.startAnimation(AnimationUtils.loadAnimation(context, R.anim.enter_from_right))
            }
            flyingMenu!!.visibility = View.VISIBLE
        }
    }

    /**
     * Mirror of showFlyingMenu, using the exit animation and GONE.
     */
    fun hideFlyingMenu(blockReset: Boolean, isScrolling: Boolean) {
        if (blockReset && flyingMenu!!.getVisibility() == View.VISIBLE) {
            if (isScrolling) {
                flyingMenu!!.startAnimation(AnimationUtils.loadAnimation(context, R.anim.exit_to_right))
            }
            flyingMenu!!.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        // Back from the last activity in the task restarts the main activity instead of leaving
        // the app.
        if (isTaskRoot) {
            restartMainActivity()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zine_activity)
        bottomTabs = findViewById(R.id.tab_bottom)
        tabLayout = findViewById(R.id.tab)
        viewPager = findViewById(R.id.zine_view_pager)
        zineFab = findViewById(R.id.zine_fab)
        drawerCategoryList = findViewById(R.id.zine_drawer_category)
        flyingMenu = findViewById(R.id.zine_flying_menu)
        categoryLayout = findViewById(R.id.zine_category_layout)
        categoryPathView = findViewById(R.id.zine_category_path)
        btnToTop = findViewById(R.id.btn_to_top)
        bottomRightHolder = findViewById(R.id.button_right_bottom_holder)
        // Views are bound first because setupDrawer and the listeners below use them.
        setupDrawer(findViewById(R.id.zine_drawer_layout), findViewById(R.id.zine_drawer))
        drawerCategoryList!!.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        categoryAdapter = CategoryAdapter(this)
        drawerCategoryList!!.setAdapter(categoryAdapter)
        // Attached after setupDrawer, which receives the drawer layout and drawer views.
        drawerLayout?.addDrawerListener(SwitchDrawerListener(this, 5))

        hideFlyingMenu(true, false)
        zineFab!!.setOnClickListener(ZineToolbarClickListener(this, 0))

        layoutMode =
            if (PrefUtil.getString("zine_layout_id", "") == "1") 1 else 2

        toolbar = findViewById(R.id.toolbar)
        toolbar!!.title = getString(R.string.zines)

        toolbar!!.setNavigationOnClickListener(ZineToolbarClickListener(this, 1))
        toolbar!!.setOnMenuItemClickListener(ZineActivityMenuListener(this))
        // The layout toggle is handled only on resources that allow changing the grid; elsewhere
        // the item is always hidden.
        val isCanChangeGrid: Boolean = resources.getBoolean(R.bool.is_can_change_grid)
        if (isCanChangeGrid) {
            val item: MenuItem? = toolbar!!.menu.findItem(R.id.menu_zine_layout)
            if (item != null) {
                // Shared preferences are created lazily if no earlier code stored them.
                if (PrefsHelper.sharedPreferences == null) {
                    PrefsHelper.sharedPreferences = getSharedPreferences("com.bravemex", MODE_PRIVATE)
                }
                // A span of 2, which is also the default, shows the list icon; any other span
                // shows the grid icon.
                if (PrefsHelper.sharedPreferences!!.getInt("tag_grid_span_zine", 2) == 2) {
                    item.setIcon(R.drawable.circle_list)
                } else {
                    item.setIcon(R.drawable.circle_grid)
                }
            }
            // The toggle hides while the home timeline fragment is visible.
            val zineFragment: Fragment? = supportFragmentManager.findFragmentByTag("zine_timeline_home")
            if (zineFragment != null && zineFragment.isVisible) {
                if (item != null) {
                    item.isVisible = false
                }
            }

            // When subscribed the toggle shows on menu positions "0" or "1"; otherwise only on
            // "0".
            if (PrefUtil.getString("zine_subscribe", "") == "1") {
                val mPos = PrefUtil.getString("zine_menu_pos", "0")
                if (item != null) {
                    item.isVisible = mPos == "0" || mPos == "1"
                }
            } else {
                val mPos = PrefUtil.getString("zine_menu_pos", "0")
                if (item != null) {
                    item.isVisible = mPos == "0"
                }
            }
        } else {
            val item: MenuItem? = toolbar!!.menu.findItem(R.id.menu_zine_layout)
            if (item != null) {
                item.isVisible = false
            }
        }

        val subscribe =
            PrefUtil.getString("zine_subscribe", "") == "1"
        // Subscribing inserts a leading Subscribe tab and shifts the others by one. This drives
        // the page-index rules in setLoading and reload and the 4-versus-3 count check in
        // onResume.
        tabTitles = if (subscribe) {
            arrayOf(getString(R.string.subscribe), getString(R.string.timeline), getString(R.string.favourite), getString(R.string.articles))
        } else {
            arrayOf(getString(R.string.timeline), getString(R.string.favourite), getString(R.string.articles))
        }

        pagerAdapter = ZinePagerAdapter(this, supportFragmentManager, lifecycle)

        viewPager!!.setClipToPadding(false)
        // Swiping is disabled, so pages change only through the tabs and listeners.
        viewPager!!.setUserInputEnabled(false)
        viewPager!!.setAdapter(pagerAdapter)

        tabLayout!!.setSmoothScrollingEnabled(false)
        // The mediator is built with both of its boolean flags false; ZineActivityMenuListener
        // supplies the tab configuration.
        TabLayoutMediator(tabLayout!!, viewPager!!, false, false, ZineActivityMenuListener(this)).attach()
        viewPager!!.registerOnPageChangeCallback(pageChangeCallback)

        val display: Display = (getWindowManager().getDefaultDisplay())
        val size = Point()
        display.getSize(size)
        val screenHeight: Int = size.y
        // Places the flying menu half way down the screen height.
        flyingMenu!!.setY(screenHeight / 2f)
        // This runs before setCurrentItem below, while the pager still reports its initial item.
        if (PrefUtil.getString("zine_subscribe", "") == "1") {
            if (viewPager!!.getCurrentItem() == 0) {
                hideFlyingMenu(true, false)
            } else {
                showFlyingMenu(true, false)
            }
        } else {
            showFlyingMenu(true, false)
        }

        // A non-numeric stored position leaves pos at 0.
        val mPos = PrefUtil.getString("zine_menu_pos", "0")
        var pos = 0
        try {
            pos = Integer.parseInt(mPos)
        } catch (e: NumberFormatException) {
            // NumberFormatException not handled
        }

        // a stored position beyond the pager's pages falls back to the default page
        val page = if (pagerAdapter != null && pos >= pagerAdapter!!.itemCount) DEFAULT_INDEX else pos

        viewPager!!.setCurrentItem(page, true)

        // Stops any previous category request before a new one starts.
        if (categoryTask != null) {
            categoryTask!!.cancel(true)
        }
        // The "taskCat" tag routes the answer to the category branches of onMyApiResult and
        // onMyApiError.
        categoryTask = ApiTask(this, "taskCat")
        categoryTask!!.execute(MyConfig.BASE_API_URL + "/zine/categories")

        btnToTop!!.hide()
        btnToTop!!.setOnClickListener(ZineToolbarClickListener(this, 2))

        // The item is selected before the listener is attached, so the initial selection does not
        // reach ZineActivityMenuListener.
        bottomTabs!!.setSelectedItemId(bottomTabs!!.getMenu().getItem(bottomNavIndex).getItemId())
        bottomTabs!!.setOnItemSelectedListener(ZineActivityMenuListener(this))

        // When subscribed, the bottom tabs stay visible only for menu position "1".
        if (PrefUtil.getString("zine_subscribe", "") == "1") {
            if (PrefUtil.getString("zine_menu_pos", "0") != "1") {
                bottomTabs!!.setVisibility(View.GONE)
            }
        }
    }

    override fun onDestroy() {
        if (categoryTask != null) {
            categoryTask!!.cancel()
        }
        // Unregistered here because the callback was registered in onCreate.
        viewPager!!.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    /**
     * If the subscription preference changed while the screen was away, the tab count no longer
     * matches. Example: subscribing elsewhere leaves 3 pages while 4 are needed, so the activity
     * is recreated.
     */
    override fun onResume() {
        super.onResume()
        val subscribe =
            PrefUtil.getString("zine_subscribe", "") == "1"
        if (subscribe && viewPager != null && viewPager!!.getAdapter() != null && viewPager!!.getAdapter()!!
                .itemCount == 3
        ) {
            recreateActivity()
        } else if (!subscribe && viewPager != null && viewPager!!.getAdapter() != null && viewPager!!.getAdapter()!!
                .itemCount == 4
        ) {
            recreateActivity()
        }
        resetFab()
    }

    /**
     * Runs on the main thread and sets both flags, which their getters clear one at a time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavChanged(event: ZineFavChangedEvent?) {
        favDataChanged = true
        favArticleDataChanged = true
    }

    /**
     * Every failure is logged, but only the category request shows a toast.
     */
    override fun onMyApiError(TAG: String?, msg: String?) {
        logging.Logger.d("API Failed: $msg")
        if ("taskCat" == TAG) {
            AppUtils.showToastMessage(getString(R.string.zine_message_failed_get_a_category))
        }
    }

    /**
     * Malformed JSON is printed and leaves the existing categories and drawer list unchanged.
     */
    override fun onMyApiResult(TAG: String?, result: String?) {
        if ("taskCat" == TAG) {
            try {
                val json = JSONArray(result)
                categories = parseCategories(json)
                updateCategoryList(selectedCategoryId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Start page used when the stored menu position is beyond the pager's item count.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Parses recursively, skipping null entries. Missing or empty "childs" gives null rather
         * than an empty list. Example: [{"id":1,"title":"A","count":3,"childs":[]}] yields one
         * Category with id 1, items 3 and childs null.
         */
        @JvmStatic
        fun parseCategories(json: JSONArray): ArrayList<Category> {
            val categories = ArrayList<Category>()
            for (i in 0 until json.length()) {
                val jsonObject: JSONObject? = com.bravemex.net.MyJson.getJSONObject(json, i)
                if (jsonObject != null) {
                    val id: Long = com.bravemex.net.MyJson.getLong(jsonObject, "id")
                    val title: String? = com.bravemex.net.MyJson.getString(jsonObject, "title")
                    val count: Int = com.bravemex.net.MyJson.getInt(jsonObject, "count")
                    val _childs: JSONArray? = com.bravemex.net.MyJson.getJSONArray(jsonObject, "childs")
                    var childs: ArrayList<Category>? = null
                    if (_childs != null) {
                        if (_childs.length() > 0) {
                            childs = parseCategories(_childs)
                        }
                    }
                    val category = Category(id, title)
                    category.items = count
                    category.childs = childs
                    categories.add(category)
                }
            }
            return categories
        }
    }
}
