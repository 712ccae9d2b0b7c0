/*
 * Dispatches clicks on the online newspaper screen by action: 1 scrolls the article page shown in
 * the pager to the top, 0 opens article search for the current newspaper, and any other value
 * opens the filter drawer.
 */
package app.listener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bravemex.android.newspaper.NewspaperArticleSearchActivity;
import com.bravemex.android.newspaper.fragment.NewspaperOnlineArticleFragment;
import com.bravemex.android.newspaper.fragment.NewspaperOnlineFragment;

import app.core3.AppUtils;

// Click actions for the online newspaper screen
public final class OnlineClickListener implements View.OnClickListener {

    public final NewspaperOnlineFragment fragment;
    public final int action;

    public OnlineClickListener(NewspaperOnlineFragment fragment, int action) {
        this.action = action;

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            // The fragments list is indexed by pager position, so the element at getCurrentItem()
            // must be a NewspaperOnlineArticleFragment.
            case 1:
                // Scroll to top
                ((NewspaperOnlineArticleFragment) fragment.fragments.get(fragment.viewPager.getCurrentItem())).scrollToTop();
                break;
            // Runs for any action other than 0 and 1, whatever the label order; when drawerLayout
            // is null the click does nothing.
            default:
                if (fragment.drawerLayout != null) {
                    if (!fragment.drawerLayout.isDrawerOpen(fragment.filterHolder)) {
                        fragment.drawerLayout.openDrawer(fragment.filterHolder);
                    }
                }
                break;
            case 0:
                // Launch search activity with currently viewing newspaper
                Intent intent = new Intent(fragment.getActivity(), NewspaperArticleSearchActivity.class);
                Bundle b = new Bundle();
                // The search activity receives the newspaper as a Parcelable extra under the key
                // "newspaper".
                b.putParcelable("newspaper", fragment.newspaper);
                intent.putExtras(b);
                AppUtils.startActivityWithFadeSafe(fragment.getContext(), intent);
                break;
        }
    }
}
