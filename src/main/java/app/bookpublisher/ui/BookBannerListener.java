/*
 * Callback that a banner list uses to report which book banner was tapped.
 */
package app.bookpublisher.ui;

import com.bravemex.android.revamp.entity.book.BookBanner;

public interface BookBannerListener {
    void onBannerClick(BookBanner bookBanner);
}
