/*
 * Supplies the ViewPager2 pages of ZineActivity, whose set depends on the zine_subscribe
 * preference: "1" gives four pages (subscribed, timeline, favourite, articles), otherwise three
 * (timeline, favourite, articles). Every page receives a Bundle carrying the activity's selected
 * category id. The preference is read again in both createFragment and getItemCount, and
 * ZineToolbarClickListener relies on the same position order when reloading.
 */
package app.selrodex;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.bravemex.android.zine.ZineActivity;
import com.bravemex.android.zine.fragment.ZineFavFragment;
import com.bravemex.android.zine.fragment.ZineFragmentArticle;
import com.bravemex.android.zine.fragment.ZineSubscribedFragment;
import com.bravemex.android.zine.fragment.ZineTimelineFragment;

import app.core3.PrefUtil;

public final class ZinePagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
	
	public final ZineActivity activity;
	
	public ZinePagerAdapter(
			ZineActivity activity,
			FragmentManager fragmentManager,
			Lifecycle lifecycle
	) {
		super(fragmentManager, lifecycle);
		this.activity = activity;
	}
	
	@Override
	public final Fragment createFragment(int position) {
		/* Page set depends on the zine_subscribe setting */
		String zineSettings = PrefUtil.getString("zine_subscribe", "");
		// Any value other than "1", including the empty default, selects the three-page set.
		if (zineSettings.equals("1")) {
			/* Pages with subscription */
			if (position == 0) {
				return withCategory(new ZineSubscribedFragment());
			} else if (position == 1) {
				return withCategory(new ZineTimelineFragment());
			} else if (position == 2) {
				return withCategory(new ZineFavFragment());
			} else {
				// Every position from 3 up yields the article page, e.g. position 3 with
				// subscription enabled.
				return withCategory(new ZineFragmentArticle());
			}
			
		} else {
			/* Pages without subscription */
			if (position == 0) {
				return withCategory(new ZineTimelineFragment());
			} else if (position == 1) {
				return withCategory(new ZineFavFragment());
			} else {
				return withCategory(new ZineFragmentArticle());
			}
		}
	}
	
	/* Passes the selected category to the page */
	private Fragment withCategory(Fragment fragment) {
		Bundle bundle = new Bundle();
		// The category id is read when the page is created, so a page built later carries whatever
		// id is selected at that moment.
		bundle.putLong("parent_category_extra", activity.getSelectedCategoryId());
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public int getItemCount() {
		/* One more page when zine_subscribe is enabled */
		String zineSettings = PrefUtil.getString("zine_subscribe", "");
		if (zineSettings.equals("1")) {
			return 4;
		} else {
			return 3;
		}
	}
}
