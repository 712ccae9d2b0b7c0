/*
 * Follows the see-all button on book 501's detail screen to PelteVanActivity. It checks that the
 * screen lists one book, 503, and that its title is built from the book 501 title.
 */
package com.bravemex.android.book;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.entity.book.Book;
import com.bravemex.android.revamp.ui.edisi.book.peltevan.PelteVanActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Similar books, opened from a book's "see all": the stand-in's books like it. */
public class BookSimilarTest extends StandInTest {

    @Test
    public void listsTheSimilarBooks() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(app(), BookDetailActivity.class).putExtra("book_id", 501L)).setup().get();
        waitFor(() -> detail.getBook() != null);
        // This button on the detail screen starts the similar-books list.
        detail.findViewById(com.bravemex.android.R.id.button_see_all_new_release).performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(PelteVanActivity.class.getName(), open.getComponent().getClassName());

        // Only the start was recorded, so the recorded intent is used to build the screen.
        PelteVanActivity similar = Robolectric.buildActivity(PelteVanActivity.class, open).setup().get();
        waitFor(() -> similar.getAdapter().getItemCount() == 1);
        // The paging adapter exposes its loaded items through snapshot(), and the items are revamp
        // Book entities.
        assertEquals(503L, ((Book) similar.getAdapter().snapshot().getItems().get(0)).getId());
        // The expected title is the word Serupa followed by book 501's title.
        assertEquals("Serupa Senja di Pelabuhan", similar.getBinding().toolbar.getTitle().toString());
    }
}
