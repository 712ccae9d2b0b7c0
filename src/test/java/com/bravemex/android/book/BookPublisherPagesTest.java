package com.bravemex.android.book;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.entity.book.BookGroupPublisher;
import com.bravemex.android.revamp.entity.book.BookPublisher;
import com.bravemex.android.revamp.entity.book.BookPublisherBannerTab;
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookPublisherGroupActivity;
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookPublisherSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The revamp publisher pages, each opened with the extras its menu or banner sends. */
public class BookPublisherPagesTest extends StandInTest {

    @Test
    public void searchFindsTheGroupsBooks() throws Exception {
        Intent intent = new Intent(app(), BookPublisherSearchActivity.class)
                .putExtra("extra_book_tab", new BookGroupPublisher(13, 0, "Baru", null, null));
        BookPublisherSearchActivity screen = Robolectric.buildActivity(BookPublisherSearchActivity.class, intent).setup().get();
        screen.getBinding().editTextSearch.setText("Senja");
        waitFor(() -> screen.getAdapter().getItemCount() == 1);
        assertEquals(501L, screen.getAdapter().getBookDatas().get(0).getId());
    }

    @Test
    public void groupListsItsBooksUnderItsTitle() throws Exception {
        com.bravemex.model.book.BookPublisher pustaka = new com.bravemex.model.book.BookPublisher();
        pustaka.id = 13;
        BookPublisher publisher = BookPublisher.Companion.insert(pustaka);
        Intent intent = new Intent(app(), BookPublisherGroupActivity.class)
                .putExtra("extra_book_tab", new BookPublisherBannerTab(1, 71, 0, 1, "Terbaru", "book", null))
                .putExtra("extra_book_publisher", publisher);
        BookPublisherGroupActivity screen = Robolectric.buildActivity(BookPublisherGroupActivity.class, intent).setup().get();
        waitFor(() -> screen.getAdapter().getBookList().size() == 2
                && "Terbaru".contentEquals(String.valueOf(screen.getBinding().toolbar.getTitle())));
        assertEquals(503L, screen.getAdapter().getBookList().get(0).getId());
    }
}
