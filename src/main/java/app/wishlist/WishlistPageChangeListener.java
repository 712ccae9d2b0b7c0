package app.wishlist;

import l1.i_2;

import app.core3.PrefUtil;

/**
 * Stores the index of the selected wishlist tab under
 * {@code wishlistSelectedIndex}.
 */
public final class WishlistPageChangeListener extends i_2 {
    @Override public void c(int position) {
        // Stored as text, not an int, so readers must parse it; 0 means the first tab.
        PrefUtil.putString("wishlistSelectedIndex", String.valueOf(position));
    }
    @Override public void b(int position, float positionOffset, int positionOffsetPixels) { }
    @Override public void a(int state) { }
}
