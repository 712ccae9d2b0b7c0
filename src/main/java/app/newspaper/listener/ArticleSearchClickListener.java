/*
 * Handles clicks on the article search screen by action code: 0 goes back, and any other code
 * cancels the queued actionRunnable, scrolls the results list to position 0 and hides the to-top
 * button.
 */
package app.newspaper.listener;

import android.view.View;

import com.bravemex.android.newspaper.NewspaperArticleSearchActivity;

public final class ArticleSearchClickListener implements View.OnClickListener {

    public final int action;
    public final NewspaperArticleSearchActivity activity;

    public ArticleSearchClickListener(NewspaperArticleSearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                // The pending runnable is cancelled first so it cannot fire after the jump.
                activity.handler.removeCallbacks(
                        activity.actionRunnable
                );
                activity.getRecyclerView().scrollToPosition(0);
                activity.getToTopButton().hide();
                break;
        }
    }
}
