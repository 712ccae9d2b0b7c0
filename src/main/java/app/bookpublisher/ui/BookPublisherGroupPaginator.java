/*
 * Endless-scroll hook for the publisher group list. The base listener queries two view-model flags
 * through isLoading2 and isLastPage and calls loadNextPage, which asks the same view model to load
 * more books. It also shows or hides the scroll-to-top button as the toolbar changes visibility,
 * and reports the adapter's item count as the page total.
 */
package app.bookpublisher.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.EndlessScrollListener;

import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookPublisherGroupActivity;

public final class BookPublisherGroupPaginator extends EndlessScrollListener {
    public final BookPublisherGroupActivity activity;

    public BookPublisherGroupPaginator(RecyclerView.LayoutManager layoutManager, BookPublisherGroupActivity activity) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public final boolean isLoading2() {
        return this.activity.getViewModel().getLastPage();
    }

    @Override
    public final boolean isLastPage() {
        return this.activity.getViewModel().isLoading();
    }

    @Override
    public final void loadNextPage() {
        this.activity.getViewModel().loadBooks();
    }

    @Override
    public final void onToolbarVisibilityChanged(boolean isVisible) {
        BookPublisherGroupActivity activity = this.activity;
        if (isVisible) {
            // With the toolbar visible the button is hidden at once, and no delayed task is
            // posted.
            activity.getBinding().fab2.hide();
        } else {
            // Show the button for three seconds, then hide it again
            activity.getBinding().fab2.show();
            // The kind 1 runnable hides the button after 3000 ms; each show posts its own hide, so
            // a quick show again can be cut short by an earlier post.
            activity.getBinding().fab2.postDelayed(new BookPublisherRefreshRunnable(activity, 1), 3000);
        }
    }

    @Override
    public int getTotalPageCount() {
        // Counts items currently in the adapter, including any header it holds, not pages fetched.
        return this.activity.getAdapter().getItemCount();
    }
}
