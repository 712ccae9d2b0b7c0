/*
 * Scroll listener for the collection grid that never paginates: it reports neither a last page nor
 * loading, and loading the next page does nothing. Its real work is showing and hiding the
 * back-to-top button as the toolbar shows or hides, using the activity's click flag and a delayed
 * runnable.
 */
package app.download;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionActivity;

import app.util2.EndlessScrollListener;

public final class AlvinorCollectionPaginationListener extends EndlessScrollListener
{
    public final AlvinorCollectionActivity activity;
    public AlvinorCollectionPaginationListener(GridLayoutManager layoutManager, AlvinorCollectionActivity activity) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public final boolean isLastPage() {
        return false;
    }

    @Override
    public final boolean isLoading2() {
        return false;
    }

    @Override
    public final void loadNextPage() {}

    @Override
    public final void onToolbarVisibilityChanged(boolean isVisible) {
        AlvinorCollectionActivity act = activity;
        if (isVisible) {
            act.getBinding().btnToTop.hide();
            act.getBinding().getRoot().removeCallbacks(act.getToTopRunnable());
        } else {
            // A set flag swallows exactly one hide event: it is cleared and the button is not
            // shown.
            if (act.getBtnToTopClicked()) {
                act.setBtnToTopClicked(false);
            } else {
                act.getBinding().btnToTop.show();
                // Removing before posting keeps at most one pending runnable, so the 2000 ms delay
                // restarts on every hide.
                act.getBinding().getRoot().removeCallbacks(act.getToTopRunnable());
                act.getBinding().getRoot().postDelayed(act.getToTopRunnable(), 2000L);
            }
        }
    }

    @Override
    public int getTotalPageCount() {
        // The base class receives the adapter's item count, not a count of pages.
        return activity.getAdapter().getItemCount();
    }
}
