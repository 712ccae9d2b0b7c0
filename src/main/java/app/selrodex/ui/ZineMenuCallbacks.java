/*
 * Bundles three Material and AppCompat callbacks around one ZineActivity. Drawer navigation picks
 * and toolbar menu clicks go to the activity's companion handlers, and tab labels come from the
 * activity's title list.
 */
package app.selrodex.ui;

import android.view.MenuItem;

import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity;

/**
 * Navigation, popup-menu and tab-title callbacks that forward to the host
 * {@link ZineActivity}.
 */
public final class ZineMenuCallbacks
        implements com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener,
                androidx.appcompat.widget.Toolbar.OnMenuItemClickListener,
                com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy {
    public final ZineActivity activity;

    public ZineMenuCallbacks(ZineActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        ZineActivity.Companion.onCategoryMenuItemSelected(activity, item);
        // Returning false tells NavigationView not to show the item as selected; the companion
        // handler has already acted on it.
        return false;
    }

    @Override
    public void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab baseItemView, int position) {
        int defaultIndex = ZineActivity.DEFAULT_INDEX;
        // The titles need an entry for every position the mediator configures; three tabs need
        // indices 0 to 2.
        baseItemView.setText((CharSequence) activity.getTitles().get(position));
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ZineActivity.Companion.onMenuItemSelected(activity, item);
        // Returning false reports the click to the Toolbar as not consumed.
        return false;
    }
}
