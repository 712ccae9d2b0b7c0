/*
 * One click listener class serves three controls on the banner publisher screen, chosen by the
 * kind given at construction. Kind 0 opens the drawer on the end side, kind 1 opens search for the
 * current publisher, and any other value acts as back.
 */
package app.bookpublisher.ui;

import android.content.Intent;
import android.view.View;

import com.bravemex.android.SearchActivity;
import com.bravemex.android.revamp.entity.book.BookPublisher;
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookBannerPublisherActivity;

public final class BookBannerClickListener implements View.OnClickListener {
    /**
     * Read only in onClick; any value other than 0 or 1 falls to the back-press case.
     */
    public final int kind;
    public final BookBannerPublisherActivity activity;

    public BookBannerClickListener(BookBannerPublisherActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BookBannerPublisherActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int unset = BookBannerPublisherActivity.UNSET;
                // 8388613 is Gravity.END
                activity.getBinding().drawer.openDrawer(8388613);
                return;
            }
            case 1: {
                int unset = BookBannerPublisherActivity.UNSET;
                Intent fileIntent = new Intent(activity, SearchActivity.class);
                // The publication id is fixed at 2 for every search started from here.
                fileIntent.putExtra("id_publication", 2);
                BookPublisher bookPublisher = activity.getViewModel().getBookPublisher();
                // If the view model has no publisher yet, the client_id extra is stored as null
                // and no publisher id is sent.
                fileIntent.putExtra("client_id", bookPublisher != null ? bookPublisher.getId() : null);
                activity.startActivity(fileIntent);
                return;
            }
            default: {
                int unset = BookBannerPublisherActivity.UNSET;
                activity.onBackPressed();
                return;
            }
        }
    }
}
