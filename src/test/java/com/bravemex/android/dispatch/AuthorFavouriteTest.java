/*
 * Opens the author page for author 602 as member 1001 and taps its favourite menu item twice.
 * After each tap the test checks the in-memory flag at once, then waits until the member's
 * fav_author list in the store reflects the change.
 */
package com.bravemex.android.dispatch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.book.BookAuthorActivity;
import com.bravemex.model.book.BookAuthor;
import com.squareup.picasso.PicassoProvider;

import stubs.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The author page's favourite item (CallbackDispatcher kind 0 on its toolbar): a tap favourites, a second tap undoes it. */
public class AuthorFavouriteTest extends StandInTest {

    @Test
    public void favouriteAnAuthorAndUndoIt() throws Exception {
        signIn(store, 1001, "rina@example.com");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        // The author extra is built in full, with empty about and photo strings, and is_fav is
        // left at its default of false.
        BookAuthor author = new BookAuthor();
        author.id = 602;
        author.name = "Hendra Pratama";
        author.about = "";
        author.photo = "";
        Intent intent = new Intent(app(), BookAuthorActivity.class).putExtra("extraBookAuthor", author);
        BookAuthorActivity screen = Robolectric.buildActivity(BookAuthorActivity.class, intent).setup().get();
        // The favourite item is only tapped once it is visible.
        waitFor(() -> screen.favMenuItem.isVisible());
        assertFalse(screen.author.is_fav);

        // performIdentifierAction runs the toolbar's menu handling as a tap would; the flag
        // changes at once but the store update arrives later, hence the separate wait.
        screen.toolbar.getMenu().performIdentifierAction(R.id.menu_book_author_fav, 0);
        assertTrue(screen.author.is_fav);
        waitFor(() -> Store.holds(store.member(1001), "fav_author", 602));

        // The second tap must reverse both the flag and the stored favourite.
        screen.toolbar.getMenu().performIdentifierAction(R.id.menu_book_author_fav, 0);
        assertFalse(screen.author.is_fav);
        waitFor(() -> !Store.holds(store.member(1001), "fav_author", 602));
    }
}
