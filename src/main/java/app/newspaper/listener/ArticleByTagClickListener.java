/*
 * Routes clicks on the tag-article screen to one of three actions, chosen by the action code given
 * at construction: 0 goes back, 1 jumps the bookmark list to the top, and any other code opens the
 * tag-date drawer. The code, not the clicked view, decides the behaviour.
 */
package app.newspaper.listener;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bravemex.android.newspaper.NewspaperArticleByTagActivity;

public final class ArticleByTagClickListener implements View.OnClickListener {

    public final int action;
    public final NewspaperArticleByTagActivity activity;

    public ArticleByTagClickListener(NewspaperArticleByTagActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // Removes any queued reloadTask from the main handler first, so it does not run
                // after the jump to the top.
                activity.mainHandler.removeCallbacks(activity.reloadTask);
                activity.bookmarkRecyclerView.scrollToPosition(0);
                activity.scrollToTopButton.hide();
                break;
            default:
                // The drawer is opened only when the layout exists and the tag-date drawer is
                // closed; a null layout makes the click do nothing.
                if (activity.drawerLayout3 != null
                        && !activity.drawerLayout3.isDrawerOpen(
                        activity.tagDateRecyclerView)) {
                    activity.drawerLayout3.openDrawer(
                            activity.tagDateRecyclerView
                    );
                }
                break;
        }
    }
}
