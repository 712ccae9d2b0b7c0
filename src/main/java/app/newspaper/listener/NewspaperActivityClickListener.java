/*
 * Dispatches clicks on the main newspaper screen by action code. Code 0 defers to the activity's
 * header-action handler. Code 1 scrolls the visible pager page to the top and re-expands the app
 * bar. Any other code toggles the side drawer open or closed.
 */
package app.newspaper.listener;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bravemex.android.newspaper.NewspaperActivity;
import com.bravemex.android.newspaper.fragment.NewspaperFragment;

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
                        .findFragmentByTag("f" + activity.viewPager.getCurrentItem());
                // Assumes the current page's fragment exists and is a NewspaperFragment; with the
                // pager's default item ids, page 1 is found as "f1".
                fragment.recyclerView.scrollToPosition(0);
                if (fragment.getActivity() instanceof NewspaperActivity) {
                    NewspaperActivity host = (NewspaperActivity) fragment.getActivity();
                    // The to-top button is hidden only if it exists and is currently shown, so a
                    // null button is skipped.
                    if (host.toTopButton != null && host.toTopButton.isShown()) {
                        host.toTopButton.hide();
                    }
                    ((NewspaperActivity) fragment.getActivity()).setAppBarExpanded(true);
                }
                break;
            }
            default:
                // Toggling needs both the drawer layout and the drawer view; if either is null the
                // click does nothing.
                if (activity.getDrawerLayout() != null && activity.getDrawerView() != null) {
                    if (activity.getDrawerLayout().isDrawerOpen(activity.getDrawerView())) {
                        activity.getDrawerLayout().closeDrawer(activity.getDrawerView());
                    } else {
                        activity.getDrawerLayout().openDrawer(activity.getDrawerView());
                    }
                }
                break;
        }
    }
}
