/*
 * Handles WishlistActivity clicks in one of two ways chosen by mode. One way returns the current
 * pager tab's list to the top and then hides the to-top button; the other opens or closes the
 * navigation drawer.
 */
package app.wishlist;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bravemex.android.wishlist.WishlistActivity;

/**
 * Click handler for the wishlist screen: mode 0 scrolls the current tab to
 * the top, any other mode toggles the drawer.
 */
public final class WishlistClickListener implements View.OnClickListener {

    public final WishlistActivity activity;
    public final int mode;

    public WishlistClickListener(WishlistActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override public void onClick(View v) {
        WishlistActivity a = activity;
        switch (mode) {
            case 0: {
                // Scroll the visible tab's list back to the top.
                if (a.viewPager.getCurrentItem() == 0) a.bookFragment.getRecyclerView().scrollToPosition(0);
                // The three checks map pager index 0 to books, 1 to zines and 2 to newspapers;
                // with any other index nothing scrolls, but the button is still hidden.
                if (a.viewPager.getCurrentItem() == 1) a.zineFragment.recyclerView.scrollToPosition(0);
                if (a.viewPager.getCurrentItem() == 2) a.newspaperFragment.recyclerView.scrollToPosition(0);
                // The button is hidden 50 ms later by a posted WishlistRefreshRunnable, which
                // calls hide for mode 1 as for any mode.
                a.toTopButton.postDelayed(new WishlistRefreshRunnable(a, 1), 50L);
                break;
            }
            default: { // toggle drawer
                int defaultIndex = WishlistActivity.DEFAULT_INDEX;
                // Unless both the drawer layout and the drawer view exist, the click does nothing.
                if (a.getDrawerLayout() != null && a.getDrawerView() != null) {
                    if (a.getDrawerLayout().isDrawerOpen(a.getDrawerView())) {
                        a.getDrawerLayout().closeDrawer(a.getDrawerView());
                    } else {
                        a.getDrawerLayout().openDrawer(a.getDrawerView());
                    }
                }
                break;
            }
        }
    }
}
