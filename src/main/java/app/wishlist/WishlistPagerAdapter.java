/*
 * Backs the wishlist ViewPager2 with WishlistActivity's fragments list: the page count is the list
 * size, and each position returns the fragment stored at that index.
 */
package app.wishlist;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.bravemex.android.wishlist.WishlistActivity;

/**
 * Pager adapter over the fragment list held by the activity.
 */
public final class WishlistPagerAdapter extends FragmentStateAdapter {

    public final WishlistActivity activity;

    public WishlistPagerAdapter(WishlistActivity activity, FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
        this.activity = activity;
    }

    @Override public Fragment createFragment(int position) {
        // The list must already hold an entry for every position the pager requests.
        return activity.fragments.get(position);
    }

    @Override public int getItemCount() {
        return activity.fragments.size();
    }
}
