/*
 * Handles toolbar clicks on ZineActivity: type 0 opens the cart, 1 toggles the drawer, and any
 * other type hides the to-top button and reloads the fragment on the current page. The reload maps
 * the ViewPager position to a fragment class using the zine_subscribe preference and the same page
 * order as ZinePagerAdapter.
 */
package app.selrodex;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bravemex.android.zine.ZineActivity;
import com.bravemex.android.zine.fragment.ZineFavFragment;
import com.bravemex.android.zine.fragment.ZineFragmentArticle;
import com.bravemex.android.zine.fragment.ZineSubscribedFragment;
import com.bravemex.android.zine.fragment.ZineTimelineFragment;

import app.core3.PrefUtil;

/**
 * Click handler for ZineActivity.
 * @param activity current activity instance given as argument
 * @param type designates which onClick to perform:
 *             0: openCartDirect, 1: toggle drawer, others: hide to-top button and reload page
 */
public final class ZineToolbarClickListener implements View.OnClickListener {
	
	public final ZineActivity activity;
	public final int type;
	
	public ZineToolbarClickListener(ZineActivity activity, int type) {
		this.activity = activity;
		this.type = type;
		
	}
	
	@Override
	public final void onClick(View view) {
		switch (type) {
			case 0:
				activity.openCartDirect(); break;
			// Without a drawer layout or a drawer view this case does nothing.
			case 1:
				// Toggle the drawer
				if (activity.getDrawerLayout() != null) {
					View drawerView = activity.getDrawerView();
					if (drawerView != null) {
						if (activity.getDrawerLayout().isDrawerOpen(drawerView)) {
							activity.getDrawerLayout().closeDrawer(activity.getDrawerView());
						} else {
							activity.getDrawerLayout().openDrawer(activity.getDrawerView());
						}
					}
				}
				break;
			default:
				activity.getBtnToTop().hide();
				
				int itemNo = activity.getViewPager().getCurrentItem();
				// With zine_subscribe "1", positions 0 to 3 are subscribed, timeline, favourite
				// and articles; otherwise 0 to 2 are timeline, favourite and articles. A position
				// outside these reloads nothing.
				if (PrefUtil.getString("zine_subscribe", "").equals("1")) {
					// Each cast assumes findCurrentFragment returns the fragment shown at this
					// position, of the class the adapter created there.
					if (itemNo == 0) {
						// Subscribed
						ZineSubscribedFragment fr = (ZineSubscribedFragment) activity.findCurrentFragment(
								activity.getSupportFragmentManager()
						);
						fr.reloadData();
					} else if (itemNo == 1) {
						// Timeline
						ZineTimelineFragment fr = (ZineTimelineFragment) activity.findCurrentFragment(
								activity.getSupportFragmentManager()
						);
						fr.reloadData();
					} else if (itemNo == 2) {
						// Favourite
						ZineFavFragment fr = (ZineFavFragment) activity.findCurrentFragment(
								activity.getSupportFragmentManager()
						);
						fr.reloadData();
					} else if ((itemNo == 3)) {
						// Articles
						ZineFragmentArticle fr = (ZineFragmentArticle) activity.findCurrentFragment(
								activity.getSupportFragmentManager()
						);
						fr.reloadData();
					}
					
				} else {
					// Without subscription the indices shift down by one, e.g. position 0 is the
					// timeline here but the subscribed page above.
					if (itemNo == 0) {
						// Timeline
						ZineTimelineFragment fr = (ZineTimelineFragment) activity.findCurrentFragment(
								activity.getSupportFragmentManager()
						);
						fr.reloadData();
					} else if (itemNo == 1) {
						// Favourite
						ZineFavFragment fr = (ZineFavFragment) activity.findCurrentFragment(
								activity.getSupportFragmentManager()
						);
						fr.reloadData();
					} else if (itemNo == 2) {
						// Articles
						ZineFragmentArticle fr = (ZineFragmentArticle) activity.findCurrentFragment(
								activity.getSupportFragmentManager()
						);
						fr.reloadData();
					}
				}
		}
	}
}
