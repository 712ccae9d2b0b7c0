/*
 * Maps clicks on the index screen to an action code: 0 cancels the queued reloadTask, scrolls the
 * index list to position 0 and removes the to-top button; every other code goes back.
 */
package app.newspaper.listener;

import android.view.View;

import com.bravemex.android.newspaper.NewspaperDaftarIsiActivity;

public final class DaftarIsiClickListener implements View.OnClickListener {

    public final int action;
    public final NewspaperDaftarIsiActivity activity;

    public DaftarIsiClickListener(NewspaperDaftarIsiActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.mainHandler.removeCallbacks(activity.reloadTask);
                activity.indexRecyclerView.scrollToPosition(0);
                // GONE is used rather than a hide animation, so the button also stops taking
                // layout space.
                activity.scrollToTopButton.setVisibility(View.GONE);
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
