package com.bravemex.android.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.server.Store;

/** Open a book as a notification or a link does (its id only): the stand-in's book, its price, the wishlist. */
public class BookDetailTest extends StandInTest {

    @Test
    public void showsTheBookItsPriceAndSimilarBooksAndWishlistsIt() throws Exception {
        signIn(store, 1001, "rina@example.com");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        Intent intent = new Intent(app(), BookDetailActivity.class).putExtra("book_id", 501L);
        BookDetailActivity screen = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();

        waitFor(() -> screen.getBook() != null && screen.getNewspaperLayout().getVisibility() == View.VISIBLE);
        assertEquals("Senja di Pelabuhan", screen.getTitleView().getText().toString());
        assertEquals(View.VISIBLE, screen.getPriceButton().getVisibility());
        assertTrue(screen.getPriceButton().getText().toString().contains("45"));
        assertEquals(View.GONE, screen.getLoanButton().getVisibility());
        assertTrue(((TextView) screen.findViewById(R.id.text_view_new_release_label)).getText().length() > 0);

        screen.getToolbar().getMenu().performIdentifierAction(R.id.menu_zd_wishlist, 0);
        waitFor(() -> Store.holds(store.member(1001), "wishlist_book", 501));
        assertTrue(screen.getBook().is_wishlist);
    }
}
