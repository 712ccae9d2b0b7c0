/*
 * Handles the banner publisher toolbar menu and its pull-to-refresh. The detail item opens the
 * description screen for the publisher currently held by the view model, and a refresh gesture
 * starts a reload through the activity's static helper.
 */
package app.bookpublisher.ui;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.swiperefresh.SwipeRefreshCallback;

import com.bravemex.android.R;
import com.bravemex.android.revamp.entity.book.BookPublisher;
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookBannerPublisherActivity;
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookPublisherDescriptionActivity;

public final class BookPublisherMenuHandler implements SwipeRefreshCallback, Toolbar.OnMenuItemClickListener {
    public final BookBannerPublisherActivity activity;

    public BookPublisherMenuHandler(BookBannerPublisherActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        BookBannerPublisherActivity activity = this.activity;
        int unset = BookBannerPublisherActivity.UNSET;
        boolean handled = false;
        // Only the detail item is handled; other items return false, so they count as not
        // consumed.
        if (item.getItemId() == R.id.detail) {
            BookPublisher bookPublisher = activity.getViewModel().getBookPublisher();
            if (bookPublisher != null) {
                Number id = bookPublisher.getId();
                if (id != null) {
                    // Number.longValue converts any numeric type, dropping a fractional part, so
                    // the extra is always a long.
                    long idLong = id.longValue();
                    Intent intent = new Intent(activity, BookPublisherDescriptionActivity.class);
                    intent.putExtra("book_publisher_id_extra", idLong);
                    activity.startActivity(intent);
                }
            }
            // The item counts as handled even when no publisher or id is loaded yet; in that case
            // nothing opens.
            handled = true;
        }
        return handled;
    }

    @Override
    public void onRefresh() {
        BookBannerPublisherActivity.startRefresh(this.activity);
    }
}
