/*
 * Walks from a book's detail screen to its publisher's page. Clicking the publisher line of book
 * 501 must start BookPublisherActivity. The recorded intent is then used to build that screen, and
 * the test waits until it has loaded its books and categories.
 */
package com.bravemex.android.book;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bravemex.android.StandInTest;
import com.bravemex.model.book.Book;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A publisher's page, opened from a book's publisher line: its books and its categories. */
public class BookPublisherTest extends StandInTest {

    @Test
    public void listsThePublishersBooksAndCategories() throws Exception {
        // Picasso's provider has to be registered before the detail screen loads its cover.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(app(), BookDetailActivity.class).putExtra("book_id", 501L)).setup().get();
        // The detail screen loads the book asynchronously, so the click waits for it.
        waitFor(() -> detail.getBook() != null);
        detail.getPublisherView().performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(BookPublisherActivity.class.getName(), open.getComponent().getClassName());

        // Robolectric records started activities without launching them, so the captured intent is
        // used to build the publisher screen.
        BookPublisherActivity screen = Robolectric.buildActivity(BookPublisherActivity.class, open).setup().get();
        // The publisher must list three books, while the category count need only be above zero.
        waitFor(() -> screen.getBookAdapter().getItemCount() == 3 && screen.categoryAdapter.getItemCount() > 0);
        assertEquals("Senja di Pelabuhan", ((Book) screen.getBookAdapter().books.get(0)).title);
        // The toolbar title must equal the publisher name taken from the loaded book.
        assertEquals(detail.getBook().publisher.name, screen.toolbar.getTitle().toString());
    }
}
