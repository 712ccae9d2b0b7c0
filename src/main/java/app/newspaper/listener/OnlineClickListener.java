/*
 * Handles clicks on the online newspaper screen by action code. Code 0 scrolls the article
 * fragment of the current pager page to the top, 1 goes back, and any other code passes the
 * clicked view to the activity's segment-list handler.
 */
package app.newspaper.listener;

import android.view.View;

import com.bravemex.android.newspaper.NewspaperOnlineActivity;
import com.bravemex.android.newspaper.fragment.NewspaperOnlineArticleFragment;

public final class OnlineClickListener implements View.OnClickListener {
    public final int action;
    public final NewspaperOnlineActivity activity;

    public OnlineClickListener(NewspaperOnlineActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                NewspaperOnlineArticleFragment fragment;
                // The fragment list is indexed by pager position, so it must hold a
                // NewspaperOnlineArticleFragment at the current item.
                fragment = (NewspaperOnlineArticleFragment)
                        activity.fragments.get(activity.viewPager.getCurrentItem());
                fragment.scrollToTop();
                break;
            case 1:
                activity.onBackPressed();
                break;
            default:
                activity.openSegmenListClick(view);
                break;
        }
    }
}
