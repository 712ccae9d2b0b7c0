/*
 * Handles clicks on the publisher screen by action code. Code 0 goes back and 1 runs the
 * activity's publisher action. Any other code hides the to-top button, cancels the queued
 * reloadRunnable and scrolls the list to position 0.
 */
package app.newspaper.listener;

import android.view.View;

import com.bravemex.android.newspaper.NewspaperPublisherActivity;

public final class PublisherClickListener implements View.OnClickListener {

    public final int action;
    public final NewspaperPublisherActivity activity;

    public PublisherClickListener(NewspaperPublisherActivity activity, int action) {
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
                activity.onPublisherActionClick();
                break;
            default:
                activity.scrollToTopButton.hide();
                // Removing the callback keeps a pending reload from running after the jump.
                activity.mainHandler.removeCallbacks(activity.reloadRunnable);
                activity.recyclerView.scrollToPosition(0);
                break;
        }
    }
}
