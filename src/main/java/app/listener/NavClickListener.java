/*
 * Handles clicks on the saved-articles navigation screen, with action choosing the behavior: 1
 * scrolls the visible history or bookmark list to the top and hides the fragment, 0 triggers back
 * navigation, and any other value opens the right drawer.
 */
package app.listener;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bravemex.android.newspaper.fragment.NewspaperBookmarkFragment;
import com.bravemex.android.newspaper.fragment.NewspaperHistoryFragment;
import com.bravemex.android.newspaper.fragment.NewspaperNavSavedFragment;

public final class NavClickListener implements View.OnClickListener {

    public final NewspaperNavSavedFragment fragment;
    public final int action;

    public NavClickListener(NewspaperNavSavedFragment fragment, int action) {
        this.action = action;

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Java matches case labels by value, so the default placed before case 0 still catches
        // only values other than 0 and 1.
        switch (action) {
            // Page 0 must hold a NewspaperHistoryFragment and other pages a
            // NewspaperBookmarkFragment, found by the tag "f" plus the current page index; any
            // other type fails the cast.
            case 1:
                // Scroll to top
                if (fragment.viewPager.getCurrentItem() == 0) {
                    ((NewspaperHistoryFragment) fragment.getChildFragmentManager().findFragmentByTag("f" + fragment.viewPager.getCurrentItem())).recyclerView.smoothScrollToPosition(0);
                } else {
                    ((NewspaperBookmarkFragment) fragment.getChildFragmentManager().findFragmentByTag("f" + fragment.viewPager.getCurrentItem())).recyclerView.smoothScrollToPosition(0);
                }

                fragment.hide();
                break;
            default:
                if (fragment.drawerLayout != null) {
                    if (!fragment.drawerLayout.isDrawerOpen(fragment.rightHolder)) {
                        fragment.drawerLayout.openDrawer(fragment.rightHolder);
                    }
                }
                break;
            case 0:
                // Go back
                fragment.requireActivity().onBackPressed();
                break;
        }
    }
}
