/*
 * Callbacks a publisher screen receives when a banner tab is chosen or a book is tapped.
 */
package app.bookpublisher.ui;

import com.bravemex.android.revamp.entity.book.Book;
import com.bravemex.android.revamp.entity.book.BookPublisherBannerTab;

public interface BookPublisherCallbacks {
    void onBannerTabSelected(BookPublisherBannerTab tab);
    void onBookClick(Book book);
}
