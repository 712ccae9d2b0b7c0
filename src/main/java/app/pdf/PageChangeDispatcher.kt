/*
 * Reacts to ViewPager2 page selection on several screens: onPageSelected casts delegate to the
 * class that callbackType names and updates that host's view model, menus, toolbar and saved
 * position. Types 0 to 6 each have one host class, and any other type makes selection do nothing.
 * Types 1 and 6 save the position as a string through PrefUtil, while types 3, 4 and 5 save it as
 * an int through PrefsHelper.preferences, creating those preferences on first use. Only
 * onPageSelected is overridden from OnPageChangeCallback, so scroll and scroll-state events have
 * no effect here.
 */
package app.pdf

import android.content.Context
import android.transition.TransitionManager
import android.view.View
import android.view.animation.AnimationUtils
import app.core3.PrefUtil
import app.prefs.PrefsHelper
import com.bravemex.android.R
import com.bravemex.android.newspaper.NewspaperActivity
import com.bravemex.android.newspaper.fragment.NewspaperNavSavedFragment
import com.bravemex.android.revamp.entity.Category
import com.bravemex.android.revamp.ui.edisi.book.BookActivity
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity
import com.bravemex.android.revamp.ui.pdf.PdfReaderActivity
import com.bravemex.android.zine.fragment.ZineTimelineFragment
import java.util.ConcurrentModificationException
import androidx.viewpager2.widget.ViewPager2

// Page change callback shared by several screens; callbackType selects what delegate holds.
// Type 8 forwards every event to a list of callbacks.
class PageChangeDispatcher(
    val delegate: Any,
    val callbackType: Int
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val host = delegate
        // Each branch casts delegate and throws ClassCastException if it is not the expected
        // class, so the delegate and callbackType passed to the constructor must match.
        when (callbackType) {
            0 -> {
                // Type 0: the selected index is written to the view model's currentItem before the
                // activity is asked to show that page.
                val activity = host as PdfReaderActivity
                val viewModel = activity.pdfReaderViewModel
                viewModel.currentItem = position
                activity.showPage(position)
            }

            1 -> {
                val activity = host as NewspaperActivity
                // Type 1 stores the position as text, so whatever reads pref_ns_viewpager_pos gets
                // a String, not an Int.
                PrefUtil.putString("pref_ns_viewpager_pos", position.toString())
                activity.updateMenusForPage(position)
                activity.updateDateMenuVisibility()
                activity.toTopButton.hide()
            }

            2 -> {
                // Type 2 only moves the host's flying menu to the new position.
                val activity = host as NewspaperNavSavedFragment
                activity.updateFlyingMenu(position)
            }

            3 -> {
                val activity = host as BookActivity
                activity.tabPosition = position
                // Types 3, 4 and 5 share this lazy setup: whichever runs first creates the private
                // preferences from its host, and later calls reuse the stored instance, so the !!
                // below finds it set.
                if (PrefsHelper.preferences == null) {
                    PrefsHelper.preferences = activity.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                }
                val prefs = PrefsHelper.preferences!!
                val editor = prefs.edit()
                val updated = editor.putInt("tag_book_tab_position", position)
                // apply makes the new value visible in memory at once and writes it to disk
                // asynchronously.
                updated.apply()
                val adapter = activity.categoryAdapter
                adapter.setCurrentPosition(position)
                val binding = activity.binding
                // getTabAt returns null for a position with no tab, and the toolbar title then
                // becomes null.
                val tab = binding.tabLayout.getTabAt(position)
                val title = tab?.text
                binding.toolbar.setTitle(title)
                val currentViewModel = BookActivity.viewModelOf(activity)
                currentViewModel.setTabPosition(position)
                val viewModel = BookActivity.viewModelOf(activity)
                val items = viewModel.categories
                // The category is chosen by the view model's selectedPosition, not by the page
                // position; the element must be a Category or the cast throws, and an index
                // outside categories throws as well.
                val selectedCategory = items[viewModel.selectedPosition] as Category
                viewModel.setCategoryPath(selectedCategory)
            }

            4 -> {
                val activity = host as com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperActivity
                val context = activity.context
                // Type 4 builds the preferences from activity.context and saves under its own key,
                // so books, newspapers and zines each keep a separate tab position.
                if (PrefsHelper.preferences == null) {
                    PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                }
                val prefs = PrefsHelper.preferences!!
                val editor = prefs.edit()
                val updated = editor.putInt("tag_newspaper_tab_position", position)
                updated.apply()
                activity.updateFlyingMenu()
                activity.updateChangeDateMenuItem()
                activity.updateLayoutMenuItem()
                // Only position 0 makes the category button visible; every other tab hides it.
                if (position == 0) {
                    val viewModel = activity.viewModel
                    viewModel.categoryButtonVisible.postValue(true)
                } else {
                    val viewModel = activity.viewModel
                    viewModel.categoryButtonVisible.postValue(false)
                }
            }

            5 -> {
                val activity = host as ZineActivity
                val context = activity.context
                if (PrefsHelper.preferences == null) {
                    PrefsHelper.preferences = context.getSharedPreferences("com.bravemex", Context.MODE_PRIVATE)
                }
                val prefs = PrefsHelper.preferences!!
                val editor = prefs.edit()
                // Type 5 only saves the tab position; nothing on screen changes here.
                val updated = editor.putInt("tag_zine_tab_position", position)
                updated.apply()
            }

            6 -> {
                val activity = host as com.bravemex.android.zine.ZineActivity
                val title = activity.getString(R.string.zines)
                activity.toolbar!!.setTitle(title)
                // The slide-in plays only when the tab layout was hidden, so
                // reselecting does not replay it.
                if (activity.tabLayout!!.visibility != View.VISIBLE) {
                    activity.tabLayout!!.setVisibility(View.VISIBLE)
                    val anim = AnimationUtils.loadAnimation(
                        activity.context,
                        R.anim.enter_from_top
                    )
                    activity.tabLayout!!.startAnimation(anim)
                }
                // The layout menu item is changed only where the is_can_change_grid resource is
                // true and the toolbar menu holds that item.
                val canChange = activity.resources.getBoolean(R.bool.is_can_change_grid)
                if (canChange) {
                    val item = activity.toolbar!!.menu.findItem(R.id.menu_zine_layout)
                    if (item != null) {
                        val subscribe = PrefUtil.getString("zine_subscribe", "")
                        // With zine_subscribe equal to "1" the item shows for positions 0 to 2,
                        // otherwise only for 0 and 1; e.g. position 2 shows it for subscribers and
                        // hides it for others, before the timeline rule below may override either.
                        if (subscribe.equals("1")) {
                            val visible = position < 3
                            val gridItem = activity.toolbar!!.menu.findItem(R.id.menu_zine_layout)
                            gridItem.setVisible(visible)
                            val fragment = activity.findCurrentFragment(activity.supportFragmentManager)
                            // On the timeline fragment, the choice above is replaced: the item
                            // shows only while the home container is GONE.
                            if (fragment is ZineTimelineFragment) {
                                val gridItem = activity.toolbar!!.menu.findItem(R.id.menu_zine_layout)
                                if (gridItem != null) {
                                    val container = (fragment as ZineTimelineFragment).homeContainer
                                    val containerVisibility = container.visibility
                                    val visible = containerVisibility == View.GONE
                                    gridItem.setVisible(visible)
                                }
                            }
                        } else {
                            val visible = position < 2
                            val gridItem = activity.toolbar!!.menu.findItem(R.id.menu_zine_layout)
                            gridItem.setVisible(visible)
                            val fragment = activity.findCurrentFragment(activity.supportFragmentManager)
                            if (fragment is ZineTimelineFragment) {
                                val gridItem = activity.toolbar!!.menu.findItem(R.id.menu_zine_layout)
                                if (gridItem != null) {
                                    val container = (fragment as ZineTimelineFragment).homeContainer
                                    val containerVisibility = container.visibility
                                    val visible = containerVisibility == View.GONE
                                    gridItem.setVisible(visible)
                                }
                            }
                        }
                    }
                }
                // tabTitles must have an entry for every page position. When that entry equals the
                // timeline string and bottomNavIndex is 0 or more, the title is taken from the
                // bottom menu item at that index instead, e.g. bottomNavIndex 1 uses the second
                // item's title.
                var tabTitle = activity.tabTitles!![position]
                val timeLineTitle = activity.resources.getString(R.string.timeline)
                if (tabTitle.equals(timeLineTitle)) {
                    if (activity.bottomNavIndex >= 0) {
                        val bottomMenu = activity.bottomTabs!!.menu
                        val index = activity.bottomNavIndex
                        val item = bottomMenu.getItem(index)
                        tabTitle = item.title.toString()
                    }
                }
                activity.toolbar!!.setTitle(tabTitle)
                val grantedSubscribe = PrefUtil.getString("zine_subscribe", "").equals("1")
                // The subscription shifts the layout by one page: subscribers get the page that
                // shows categoryLayout and bottomTabs at position 1 and keep the fab below
                // position 3, others get it at position 0 and keep the fab below 2. Example:
                // position 2 resets the fab for subscribers but hides it for others.
                if (grantedSubscribe) {
                    if (position == 1) {
                        val drawer = activity.drawerLayout
                        // The drawer gets lock mode 0 on this page and mode 1 on every other page,
                        // always with the same gravity argument.
                        drawer?.setDrawerLockMode(0, 8388613)
                        activity.resetFab()
                        if (activity.categoryLayout!!.visibility != View.VISIBLE) {
                            val pathText = activity.categoryPathView!!.text
                            val latest = activity.getString(R.string.latest)
                            val isLatest = pathText.equals(latest)
                            // categoryLayout is shown only while categoryPathView does not read
                            // the latest string; this branch never hides it.
                            if (!isLatest) {
                                activity.categoryLayout!!.setVisibility(View.VISIBLE)
                            }
                        }
                        // Each show or hide checks the current visibility first, so selecting a
                        // page whose state already matches starts no animation again.
                        if (activity.bottomTabs!!.visibility != View.VISIBLE) {
                            val anim2 = AnimationUtils.loadAnimation(
                                activity.context,
                                R.anim.enter_from_bottom
                            )
                            activity.bottomTabs!!.startAnimation(anim2)
                            activity.bottomTabs!!.setVisibility(View.VISIBLE)
                            val parent = activity.bottomRightHolder
                            TransitionManager.beginDelayedTransition(parent)
                        }
                    } else {
                        val drawer = activity.drawerLayout
                        drawer?.setDrawerLockMode(1, 8388613)
                        activity.hideFlyingMenu(true, true)
                        if (position < 3) {
                            activity.resetFab()
                        } else {
                            activity.zineFab!!.hide()
                        }
                        if (activity.categoryLayout!!.visibility != View.GONE) {
                            activity.categoryLayout!!.setVisibility(View.GONE)
                        }
                        if (activity.bottomTabs!!.visibility != View.GONE) {
                            val anim3 = AnimationUtils.loadAnimation(
                                activity.context,
                                R.anim.exit_to_bottom
                            )
                            activity.bottomTabs!!.startAnimation(anim3)
                            activity.bottomTabs!!.setVisibility(View.GONE)
                            val parent2 = activity.bottomRightHolder
                            TransitionManager.beginDelayedTransition(parent2)
                        }
                    }
                } else {
                    // Unlike the subscriber branch, this one fades categoryLayout in and out and
                    // does not start a delayed transition on bottomRightHolder.
                    if (position == 0) {
                        val drawer = activity.drawerLayout
                        drawer?.setDrawerLockMode(0, 8388613)
                        activity.resetFab()
                        if (activity.categoryLayout!!.visibility != View.VISIBLE) {
                            val pathText = activity.categoryPathView!!.text
                            val latest = activity.getString(R.string.latest)
                            val isLatest = pathText.equals(latest)
                            if (!isLatest) {
                                val anim4 = AnimationUtils.loadAnimation(
                                    activity.context,
                                    R.anim.fade_in
                                )
                                activity.categoryLayout!!.startAnimation(anim4)
                                activity.categoryLayout!!.setVisibility(View.VISIBLE)
                            }
                        }
                        if (activity.bottomTabs!!.visibility != View.VISIBLE) {
                            val anim5 = AnimationUtils.loadAnimation(
                                activity.context,
                                R.anim.enter_from_bottom
                            )
                            activity.bottomTabs!!.startAnimation(anim5)
                            activity.bottomTabs!!.setVisibility(View.VISIBLE)
                        }
                    } else {
                        val drawer = activity.drawerLayout
                        drawer?.setDrawerLockMode(1, 8388613)
                        activity.hideFlyingMenu(true, true)
                        if (position < 2) {
                            activity.resetFab()
                        } else {
                            activity.zineFab!!.hide()
                        }
                        if (activity.categoryLayout!!.visibility != View.GONE) {
                            val anim6 = AnimationUtils.loadAnimation(
                                activity.context,
                                R.anim.fade_out
                            )
                            activity.categoryLayout!!.startAnimation(anim6)
                            activity.categoryLayout!!.setVisibility(View.GONE)
                        }
                        if (activity.bottomTabs!!.visibility != View.GONE) {
                            val anim7 = AnimationUtils.loadAnimation(
                                activity.context,
                                R.anim.exit_to_bottom
                            )
                            activity.bottomTabs!!.startAnimation(anim7)
                            activity.bottomTabs!!.setVisibility(View.GONE)
                        }
                    }
                }
                // Saved as text under zine_menu_pos after every type 6 selection, whichever branch
                // ran above.
                PrefUtil.putString("zine_menu_pos", position.toString())
            }

        }
    }

    private fun onPageDragging(position: Int) {
    }

    private fun onPageIdle(position: Int) {
    }

    private fun onPageSettling(position: Int) {
    }

    private fun onPageMovedSmooth(p0: Float, p1: Int, p2: Int) {
    }

    private fun onPageMovedFast(p0: Float, p1: Int, p2: Int) {
    }

    private fun onPageMovedSlow(p0: Float, p1: Int, p2: Int) {
    }
}
