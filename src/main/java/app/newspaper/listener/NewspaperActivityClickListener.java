package app.newspaper.listener;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bravemex.android.newspaper.NewspaperActivity;
import com.bravemex.android.newspaper.fragment.NewspaperFragment;

/**
 * One click handler for the newspaper screen. The action code fixed at construction picks the
 * behaviour, and any code other than 0 or 1 takes the drawer branch.
 */
public final class NewspaperActivityClickListener implements View.OnClickListener {

    public final int action;
    public final NewspaperActivity activity;

    public NewspaperActivityClickListener(NewspaperActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.onHeaderActionClick();
                break;
            case 1: {
                // Looks up the fragment of the current page by its pager tag
                NewspaperFragment fragment = (NewspaperFragment) activity.getSupportFragmentManager()
                        .F("f" + activity.viewPager.getCurrentItem());
                // The fragment and its recyclerView are not null-checked. If nothing is found
                // under the tag, the cast yields null and this line throws.
                fragment.recyclerView.h0(0);
                if (fragment.getActivity() instanceof NewspaperActivity) {
                    NewspaperActivity host = (NewspaperActivity) fragment.getActivity();
                    if (host.scrollToTopButton != null && host.scrollToTopButton.isShown()) {
                        host.scrollToTopButton.g();
                    }
                    ((NewspaperActivity) fragment.getActivity()).setAppBarExpanded(true);
                }
                break;
            }
            default:
                // When the activity has no drawerLayout or drawerView, the click does nothing.
                if (activity.drawerLayout != null && activity.drawerView != null) {
                    if (DrawerLayout.p(activity.drawerView)) {
                        activity.drawerLayout.d(activity.drawerView);
                    } else {
                        activity.drawerLayout.s(activity.drawerView);
                    }
                }
                break;
        }
    }
}
