/*
 * Keeps a floating "flying menu" in step with a navigation drawer on seven kinds of screen, chosen
 * by the selector. The mapping is 0 AlvinorCollectionActivity, 1 BookActivity, 2
 * NewspaperActivity, 3 BookPublisherActivity, 4 the revamp ZineActivity, 5 the older ZineActivity,
 * and any other value ZinePublisherActivity. Each callback casts `target` to the type matching the
 * selector, so a mismatched pair throws ClassCastException on the first drawer event. Sliding a
 * drawer open hides the menu, a fully opened drawer shows it, and closing hides it again. On
 * close, most screens also reset the drawer scrim color.
 */
package app.download

import android.view.View
import android.view.animation.AnimationUtils
import androidx.drawerlayout.widget.DrawerLayout
import app.core3.AppUtils
import app.ui.base.BaseActivity
import com.bravemex.android.R
import com.bravemex.android.book.BookPublisherActivity
import com.bravemex.android.revamp.ui.edisi.book.BookActivity
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperActivity
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionActivity
import com.bravemex.android.zine.ZinePublisherActivity

// Shared drawer listener; `int` selects which activity type `target` is.
class SwitchDrawerListener(
	private val target: BaseActivity,
	private val int: Int

) : DrawerLayout.DrawerListener {


	/**
	 * This is called many times during a drag. The visibility check makes the hide run once,
	 * because the menu is GONE after the first call.
	 */
	override fun onDrawerSlide(drawer: View, slideOffset: Float) {
		when (int) {
			0 -> {
				// The cast runs on every callback, so the selector must match the activity the
				// listener was registered on.
				val activity = target as AlvinorCollectionActivity
				if (drawer == activity.binding.rightDrawer && slideOffset > 0 && (activity.binding.nsFlyingMenu.visibility != View.GONE)) {
					activity.hideFlyingMenu()
				}
			}
			1 -> {
				val activity = target as BookActivity
				// Only the activity's own drawer view triggers the hide, so other drawers in the
				// same layout leave the menu alone.
				if (drawer == activity.binding.drawerMenu && slideOffset > 0 && (activity.binding.flyingMenu.visibility != View.GONE)) {
					activity.binding.flyingMenu.apply {
						animation = AnimationUtils.loadAnimation(this.context, R.anim.exit_to_right)
						visibility = View.GONE
					}
				}
			}
			2 -> {
				val activity = target as NewspaperActivity
				if (drawer == activity.binding.nsDrawerLeft && slideOffset > 0 && (activity.binding.nsFlyingMenu.visibility != View.GONE)) {
					activity.hideFlyingMenu()
				}
			}
			3 -> {
				// This branch never compares `drawer`, so any drawer of that screen starting to
				// open hides the menu. When the offset is 0, the cast is skipped entirely.
				if( slideOffset > 0) {
					val activity = target as BookPublisherActivity
					if (activity.flyingMenu.visibility != View.GONE) {
						activity.flyingMenu.startAnimation(AnimationUtils.loadAnimation(activity.context, R.anim.exit_to_right))
						activity.flyingMenu.visibility = View.GONE
					}
				}
			}
			4 -> {
				val activity = target as ZineActivity
				if (drawer == activity.binding.zineDrawer && slideOffset > 0 && (activity.binding.zineFlyingMenu.visibility != View.GONE)) {
					activity.hideZineFlyingMenu()
				}
			}
			5 -> {
				val activity = target as com.bravemex.android.zine.ZineActivity
				// The older ZineActivity decides for itself. It receives the combined
				// offset-and-drawer check as its first argument and true as its second.
				activity.hideFlyingMenu(slideOffset > 0 && drawer == activity.drawerCategoryList, true)
			}
			else -> {
				// Here the offset is tested before the cast, so a drag with offset 0 never touches
				// `target`.
				if( slideOffset > 0) {
					val activity = target as ZinePublisherActivity
					if (drawer == activity.categoryRecycler && activity.flyingMenuView.visibility != View.GONE) {
						activity.flyingMenuView.startAnimation(AnimationUtils.loadAnimation(activity.context, R.anim.exit_to_right))
						activity.flyingMenuView.visibility = View.GONE
					}
				}
			}
		}

	}

	/**
	 * Opening mirrors sliding: the menu is shown with the enter-from-right animation only if it is
	 * not already visible, so repeated opens do not replay it.
	 */
	override fun onDrawerOpened(drawer: View) {
		when (int) {
			0 -> {
				val activity = target as AlvinorCollectionActivity
				if (drawer == activity.binding.rightDrawer) {

					if (activity.binding.nsFlyingMenu.visibility != View.VISIBLE) {

						if (activity.binding.nsFlyingMenu.visibility != View.VISIBLE) {
							activity.binding.nsFlyingMenu.startAnimation(AnimationUtils.loadAnimation(activity.context, R.anim.enter_from_right))
							activity.binding.nsFlyingMenu.visibility = View.VISIBLE
						}
					}
				}
			}
			1 -> {
				val activity = target as BookActivity
				if (drawer == activity.binding.drawerMenu) {
					if (activity.binding.flyingMenu.visibility != View.VISIBLE) {
						activity.binding.flyingMenu.apply {
							animation = AnimationUtils.loadAnimation(this.context, R.anim.enter_from_right)
							visibility = View.VISIBLE
						}
					}
				}
			}
			2 -> {
				val activity = target as NewspaperActivity
				if (drawer == activity.binding.nsDrawerLeft) {
					if (activity.binding.nsFlyingMenu.visibility != View.VISIBLE) {
						// NewspaperActivity shows its own menu through showFlyingMenu instead of
						// animating the view here.
						activity.showFlyingMenu()
					}
				}
			}
			3 -> {
				val activity = target as BookPublisherActivity
				// As in the slide callback, branch 3 shows the menu for any drawer of that screen.
				if (activity.flyingMenu.visibility != View.VISIBLE) {
					activity.flyingMenu.startAnimation(AnimationUtils.loadAnimation(activity.context, R.anim.enter_from_right))
					activity.flyingMenu.visibility = View.VISIBLE
				}
			}
			4 -> {
				val activity = target as ZineActivity
				if (drawer == activity.binding.zineDrawer) {
					if (activity.binding.zineFlyingMenu.visibility != View.VISIBLE) {
						activity.showZineFlyingMenu(true, true)
					}
				}
			}
			5 -> {
				val activity = target as com.bravemex.android.zine.ZineActivity
				// Only the drawer match is passed. Unlike the slide callback, no offset is
				// involved.
				activity.showFlyingMenu(drawer == activity.drawerCategoryList, true)
			}
			else -> {
				val activity = target as ZinePublisherActivity
				if (drawer == activity.categoryRecycler && activity.flyingMenuView.visibility != View.VISIBLE) {
					activity.flyingMenuView.startAnimation(AnimationUtils.loadAnimation(activity.context, R.anim.enter_from_right))
					activity.flyingMenuView.visibility = View.VISIBLE
				}
			}
		}
	}


	/**
	 * Drag state changes such as idle or settling are ignored, and all work happens in the slide,
	 * open and close callbacks.
	 */
	override fun onDrawerStateChanged(newState: Int) {
	}

	/**
	 * In branches 0, 1, 2 and 4, the scrim depends on the menu state at close. If the menu is
	 * still visible, the scrim becomes transparent and the menu is hidden; otherwise it becomes
	 * my_transparent. Branches 3, 5 and `else` never change the scrim.
	 */
	override fun onDrawerClosed(drawer: View) {
		when (int) {
			0 -> {
				val activity = target as AlvinorCollectionActivity
				if (drawer == activity.binding.rightDrawer && activity.binding.nsFlyingMenu.visibility != View.GONE) {
					// drawerLayout is nullable. When it is null, the scrim is left as it was, but
					// the menu is still hidden.
					activity.drawerLayout?.setScrimColor(AppUtils.getColorCompat(activity.context, android.R.color.transparent))
					activity.hideFlyingMenu()
				} else {
					activity.drawerLayout?.apply { setScrimColor(AppUtils.getColorCompat(context, R.color.my_transparent)) }
				}
			}
			1 -> {
				val activity = target as BookActivity
				if (drawer == activity.binding.drawerMenu && (activity.binding.flyingMenu.visibility != View.GONE)) {
					activity.drawerLayout?.setScrimColor(AppUtils.getColorCompat(activity.context, android.R.color.transparent))
					activity.binding.flyingMenu.apply {
						animation = AnimationUtils.loadAnimation(this.context, R.anim.exit_to_right)
						visibility = View.GONE
					}
				}else{
				activity.drawerLayout?.apply { setScrimColor(AppUtils.getColorCompat(context, R.color.my_transparent)) }
				}
			}
			2 -> {
				val activity = target as NewspaperActivity
				if (drawer == activity.binding.nsDrawerLeft && activity.binding.nsFlyingMenu.visibility != View.GONE) {
					activity.drawerLayout?.setScrimColor(AppUtils.getColorCompat(activity.context, android.R.color.transparent))
					activity.hideFlyingMenu()
				} else {
					activity.drawerLayout?.apply { setScrimColor(AppUtils.getColorCompat(context, R.color.my_transparent)) }
				}
			}
			3 -> {
				val activity = target as BookPublisherActivity
				// The close callback in branch 3 also ignores which drawer closed and hides the
				// menu whenever it is not GONE.
				if (activity.flyingMenu.visibility != View.GONE) {
					activity.flyingMenu.apply {
						startAnimation(AnimationUtils.loadAnimation(activity.context, R.anim.exit_to_right))
						visibility = View.GONE
					}
				}
			}
			4 -> {
				val activity = target as ZineActivity
				if (drawer == activity.binding.zineDrawer && activity.binding.zineFlyingMenu.visibility != View.GONE) {
					activity.drawerLayout?.setScrimColor(AppUtils.getColorCompat(activity.context, android.R.color.transparent))
					activity.hideZineFlyingMenu()
				} else {
					activity.drawerLayout?.apply { setScrimColor(AppUtils.getColorCompat(context, R.color.my_transparent)) }
				}
			}
			5 -> {
				val activity = target as com.bravemex.android.zine.ZineActivity
				// The same call shape as opening, so the older ZineActivity receives both show and
				// hide decisions keyed on drawerCategoryList.
				activity.hideFlyingMenu(drawer == activity.drawerCategoryList, true)
			}
			else -> {
				val activity = target as ZinePublisherActivity
				// ZinePublisherActivity reacts only to categoryRecycler, and its close path sets
				// no scrim color.
				if (drawer == activity.categoryRecycler && activity.flyingMenuView.visibility != View.GONE) {
					activity.flyingMenuView.startAnimation(AnimationUtils.loadAnimation(activity.context, R.anim.exit_to_right))
					activity.flyingMenuView.visibility = View.GONE
				}
			}
		}
	}
}
