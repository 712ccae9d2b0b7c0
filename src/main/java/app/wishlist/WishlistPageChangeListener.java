package app.wishlist;

import androidx.viewpager2.widget.ViewPager2;

import app.core3.PrefUtil;

/**
 * Stores the index of the selected wishlist tab under
 * {@code wishlistSelectedIndex}.
 */
public final class WishlistPageChangeListener extends ViewPager2.OnPageChangeCallback {
    @Override public void onPageSelected(int position) {
        // Stored as text, not an int, so readers must parse it; 0 means the first tab.
        PrefUtil.putString("wishlistSelectedIndex", String.valueOf(position));
    }
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
    @Override public void onPageScrollStateChanged(int state) { }
}
