/*
 * Opens an author's page as the detail screen does, by passing a parcelable author, and checks
 * what it loads. The first test seeds the signed-in member's favourites and waits for the written
 * books, the edited books and the favourite menu item. The second leaves the page, stops the
 * server and returns, checking that the favourite check started on return is not replaced once it
 * fails.
 */
package com.bravemex.android.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.bravemex.android.StandInTest;
import com.bravemex.net.ApiTask;
import com.bravemex.model.book.BookAuthor;
import com.google.gson.JsonArray;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** An author's page as the detail screen opens it: the books written, the books edited, the favourite. */
public class BookAuthorTest extends StandInTest {

    @Test
    public void showsWrittenAndEditedBooksAndTheFavourite() throws Exception {
        // Author 601 is added to member 1001's fav_author list before sign-in, so the page should
        // mark this author as a favourite.
        JsonArray favourites = new JsonArray();
        favourites.add(601);
        store.member(1001).add("fav_author", favourites);
        signIn(store, 1001, "rina@example.com");

        // As the platform does at start for the provider the manifest declares.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        BookAuthor author = new BookAuthor();
        author.id = 601;
        author.name = "Ayu Lestari";
        author.about = "Penulis cerita pesisir.";
        author.photo = "";
        Intent intent = new Intent(app(), BookAuthorActivity.class).putExtra("extraBookAuthor", author);
        // Only id, name, about and photo are set; the lists come from the server by the author's
        // id.
        BookAuthorActivity screen = Robolectric.buildActivity(BookAuthorActivity.class, intent).setup().get();

        // All three must hold together: two written books, one edited book, and the favourite item
        // visible once the favourite check has answered.
        waitFor(() -> screen.booksAdapter.getData().size() == 2 && screen.editorsAdapter.getData().size() == 1
                && screen.favMenuItem.isVisible());
        assertEquals("Senja di Pelabuhan", screen.booksAdapter.getData().get(0).title);
        assertEquals("Jejak Kerajaan Lama", screen.editorsAdapter.getData().get(0).title);
        assertEquals(View.VISIBLE, screen.editorsGrid.getVisibility());
        // The favourite flag is set on the screen's own author object, not on the one passed in.
        assertTrue(screen.author.is_fav);
    }

    @Test
    public void aFailedFavouriteCheckIsNotSentAgainAtOnce() throws Exception {
        signIn(store, 1001, "rina@example.com");
        BookAuthor author = new BookAuthor();
        author.id = 601;
        author.name = "Ayu Lestari";
        Intent intent = new Intent(app(), BookAuthorActivity.class).putExtra("extraBookAuthor", author);
        ActivityController<BookAuthorActivity> controller = Robolectric.buildActivity(BookAuthorActivity.class, intent).setup();
        BookAuthorActivity screen = controller.get();
        // The visible favourite item shows the first check has finished before the page is left.
        waitFor(() -> screen.favMenuItem.isVisible());

        // The member leaves the page, the connection drops, and they come back to it.
        controller.pause().stop();
        // The server is stopped between onStop and onRestart, so the check started on return
        // fails.
        server.stop();
        controller.restart().start().resume();
        // Captures the task started on return; after it finishes, the field must still hold this
        // same object, so no second check was started.
        ApiTask check = screen.favTask;
        waitFor(() -> check.getStatus() == AsyncTask.Status.FINISHED);
        assertSame(check, screen.favTask);
    }
}
