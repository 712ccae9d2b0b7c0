/*
 * Delayed task for the publisher group screen. Kind 0 scrolls the list back to the top through the
 * activity, and any other kind hides the scroll-to-top button, as the paginator posts it three
 * seconds after showing the button.
 */
package app.bookpublisher.ui;

import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookPublisherGroupActivity;

public final class BookPublisherRefreshRunnable implements Runnable {
    public final int kind;
    public final BookPublisherGroupActivity activity;

    public BookPublisherRefreshRunnable(BookPublisherGroupActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BookPublisherGroupActivity.scrollToTop(this.activity);
                return;
            default:
                this.activity.getBinding().fab2.hide();
                return;
        }
    }
}
