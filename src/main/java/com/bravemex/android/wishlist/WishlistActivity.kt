/*
 * Builds the wishlist screen. onCreate sets up the drawer, the toolbar and the two floating
 * buttons, and picks the layout-toggle icon from a stored grid span. It then creates book, zine
 * and newspaper fragments, which a ViewPager2 pages through, linked to a TabLayout by a
 * TabLayoutMediator. The page-change callback registered in onCreate is removed again in
 * onDestroy. As a VisibilityCallback, the activity lets fragments that capture it in onAttach hide
 * or show the scroll-to-top button.
 */
package com.bravemex.android.wishlist

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.core3.ToolbarHelper
import app.prefs.PrefsHelper
import app.ui.base.BaseOfflineActivity
import app.wishlist.WishlistClickListener
import app.wishlist.WishlistMenuListener
import app.wishlist.WishlistPageChangeListener
import app.wishlist.WishlistPagerAdapter
import app.wishlist.WishlistRefreshRunnable
import app.core3.PrefUtil
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.bravemex.android.R
import welbetec.listener.VisibilityCallback
import com.google.android.material.tabs.TabLayoutMediator

open class WishlistActivity : BaseOfflineActivity(), VisibilityCallback {
    lateinit var viewPager: ViewPager2
    lateinit var tabLayout: TabLayout
    lateinit var toolbar: MaterialToolbar
    lateinit var zineFragment: WishlistZineFragment
    lateinit var bookFragment: WishlistBookFragment
    lateinit var newspaperFragment: WishlistNewspaperFragment
    lateinit var toTopButton: FloatingActionButton
    lateinit var cartButton: FloatingActionButton
    lateinit var fragments: ArrayList<Fragment?>
    lateinit var tabTitles: ArrayList<String?>
    /**
     * One instance is created per activity, so the same object is both registered in onCreate and
     * unregistered in onDestroy.
     */
    val pageChangeCallback = WishlistPageChangeListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wishlist)
        val drawer = findViewById<DrawerLayout>(R.id.wishlist_drawer_layout)
        setupDrawer(drawer, findViewById(R.id.wishlist_drawer))
        tabLayout = findViewById(R.id.tab)
        toolbar = findViewById(R.id.toolbar)
        viewPager = findViewById(R.id.wishlist_view_pager)
        cartButton = findViewById(R.id.fab_cart)
        toTopButton = findViewById(R.id.btn_to_top)
        val helper = ToolbarHelper(this)
        helper.setTitle(resources.getString(R.string.wishlist))
        val actionBar = helper.actionBar
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(helper.backgroundRes)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        // The cart button starts hidden on this screen.
        cartButton.hide()
        // A single listener class handles both clicks; the second argument tells it which case it
        // is serving.
        toTopButton.setOnClickListener(WishlistClickListener(this, 0))
        toolbar.setNavigationOnClickListener(WishlistClickListener(this, 1))
        toolbar.setOnMenuItemClickListener(WishlistMenuListener(this))
        toolbar.getMenu().findItem(R.id.menu_book_search).setVisible(false)
        // When the resource flag forbids changing the grid, the layout menu item is hidden and no
        // preference is read.
        if (resources.getBoolean(R.bool.is_can_change_grid)) {
            val context = this.context
            // Shared preferences are opened on first use from the "com.bravemex" file in private
            // mode and then reused.
            if (PrefsHelper.preferences == null) {
                PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
            }
            val preferences = PrefsHelper.preferences!!
            // A missing key gives 2. The icon offers the other mode: a span of 2 shows the list
            // icon, and any other value shows the grid icon. WishlistBookFragment reads the same
            // key for its column count on phones.
            val columnCount = preferences.getInt("tag_grid_span_wishlist", 2)
            if (columnCount == 2) {
                toolbar.getMenu().findItem(R.id.menu_book_layout).setIcon(R.drawable.ic_view_list_black_24dp)
            } else {
                toolbar.getMenu().findItem(R.id.menu_book_layout).setIcon(R.drawable.ic_view_grid_black_24dp)
            }
        } else {
            toolbar.getMenu().findItem(R.id.menu_book_layout).setVisible(false)
        }
        fragments = ArrayList<Fragment?>()
        tabTitles = ArrayList<String?>()
        val bookArgs = Bundle()
        val bookFragment = WishlistBookFragment()
        bookFragment.setArguments(bookArgs)
        this.bookFragment = bookFragment
        fragments.add(bookFragment)
        tabTitles.add(this.getString(R.string.book))
        val zineArgs = Bundle()
        val zineFragment = WishlistZineFragment()
        zineFragment.setArguments(zineArgs)
        this.zineFragment = zineFragment
        fragments.add(zineFragment)
        tabTitles.add(this.getString(R.string.zines))
        val newspaperArgs = Bundle()
        // Only the newspaper fragment gets an argument, EXTRA_NS_TYPE set to 1; the book and zine
        // fragments get empty bundles.
        newspaperArgs.putInt("EXTRA_NS_TYPE", 1)
        val newspaperFragment = WishlistNewspaperFragment()
        newspaperFragment.setArguments(newspaperArgs)
        this.newspaperFragment = newspaperFragment
        fragments.add(newspaperFragment)
        tabTitles.add(this.getString(R.string.newspaper))
        val nFragment =fragments.size
        if (nFragment==0) {
            tabLayout.setVisibility(View.GONE)
            viewPager.setVisibility(View.GONE)
        } else {
            tabLayout.setVisibility(View.VISIBLE)
            viewPager.setVisibility(View.VISIBLE)
            val adapter = WishlistPagerAdapter(
                this,
                this.getSupportFragmentManager(),
                lifecycle
            )
            // The saved index is stored as a string, with "0" as the default. toInt throws
            // NumberFormatException if the stored text is not a number.
            val selectedIndex = PrefUtil.getString("wishlistSelectedIndex", "0").toInt()
            // With swiping turned off, pages change only through the tab strip or from code.
            viewPager.setUserInputEnabled(false)
            tabLayout.setSmoothScrollingEnabled(false)
            viewPager.setAdapter(adapter)
            // The saved page is restored without animation. Because the callback is registered
            // only afterwards, it is not told about this initial selection.
            viewPager.setCurrentItem(selectedIndex, false)
            viewPager.registerOnPageChangeCallback(pageChangeCallback)
            // In order, the two false flags are autoRefresh and smoothScroll, so tab taps jump
            // straight to a page. WishlistMenuListener also acts as the strategy that configures
            // each tab.
            val tabLayoutMediator = TabLayoutMediator(
                tabLayout,
                viewPager,
                false,
                false,
                WishlistMenuListener(this)
            )
            tabLayoutMediator.attach()
        }
    }

    override fun onDestroy() {
        // The callback is unregistered before super.onDestroy, while viewPager is still the
        // initialized view.
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    override fun hide() {
        toTopButton.hide()
    }

    override fun show() {
        toTopButton.show()
        // Two seconds after the button is shown, the runnable is posted on it. hide does not
        // remove it, so it still runs even if hide is called first.
        toTopButton.postDelayed(WishlistRefreshRunnable(this, 0), 2000)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
