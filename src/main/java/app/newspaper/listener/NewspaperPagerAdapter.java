/*
 * Supplies the main newspaper pager's pages from fragments the activity already holds. The layout
 * depends on the newspaper_subscribe preference, which is read afresh on every call. When it
 * equals "1" there are three pages (subscribed, timeline, favourites); otherwise there are two
 * (timeline, favourites).
 */
package app.newspaper.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.core3.PrefUtil;

import com.bravemex.android.newspaper.NewspaperActivity;

public final class NewspaperPagerAdapter extends FragmentStateAdapter {

    public final NewspaperActivity activity;

    public NewspaperPagerAdapter(
            NewspaperActivity activity,
            FragmentManager fragmentManager,
            Lifecycle lifecycle
    ) {
        super(fragmentManager, lifecycle);
        this.activity = activity;
    }

    @Override
    public Fragment createFragment(int position) {
        // Any value other than "1", including a missing preference, counts as not subscribed.
        boolean subscribed = PrefUtil.getString(
                "newspaper_subscribe", ""
        ).equals("1");

        if (!subscribed) {
            // Position 0 maps to the timeline and every later position to favourites, so position
            // 1 returns favouriteFragment.
            if (position == 0) {
                return activity.timelineFragment;
            } else {
                return activity.favouriteFragment;
            }
        } else {
            if (position == 0) {
                return activity.subscribeFragment;
            } else if (position == 1) {
                return activity.timelineFragment;
            } else {
                return activity.favouriteFragment;
            }
        }
    }

    @Override
    public int getItemCount() {
        boolean subscribed = PrefUtil.getString(
                "newspaper_subscribe", ""
        ).equals("1");

        return subscribed ? 3 : 2;
    }
}
