package app.wishlist;

import k1.c_2;

import androidx.fragment.app.L_2;
import androidx.fragment.app.s0_2;
import androidx.lifecycle.E;

import com.bravemex.android.wishlist.WishlistActivity;

/**
 * Pager adapter over the fragment list held by the activity.
 */
public final class WishlistPagerAdapter extends c_2 {

    public final WishlistActivity activity;

    public WishlistPagerAdapter(WishlistActivity activity, s0_2 fm, E lifecycle) {
        super(fm, lifecycle);
        this.activity = activity;
    }

    /**
     * Looks up activity.fragments on every call, so the position must be below its current size.
     */
    @Override public L_2 c(int position) {
        return (L_2) activity.fragments.get(position);
    }

    @Override public int getItemCount() {
        // The count is also read live from the activity's list.
        return activity.fragments.size();
    }
}
