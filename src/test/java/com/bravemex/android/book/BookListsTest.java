/*
 * Drives the legacy book list fragments under Robolectric against the seeded store and checks what
 * they load and where a tap leads. Each test attaches a fragment to a fresh FragmentActivity
 * through show and polls with waitFor until the adapter reaches the expected count. It then reads
 * the adapter contents, or the intent that the application shadow recorded. The favourites tests
 * first call signInWithFavourites, which writes favourite ids into member 1001's record before
 * signing in, so each fragment finds them on its first load. The last test then overwrites those
 * lists and pauses and resumes the host to make the fragments load again.
 */
package com.bravemex.android.book;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.android.SearchActivity;
import com.bravemex.android.StandInTest;
import com.bravemex.android.book.fragment.BookAzPublisherFragment;
import com.bravemex.android.book.fragment.BookAzAuthorFragment;
import com.bravemex.android.book.fragment.BookFavAuthorFragment;
import com.bravemex.android.book.fragment.BookFavFragment;
import com.bravemex.android.book.fragment.BookFavPublisherFragment;
import com.bravemex.android.revamp.ui.edisi.book.bookaz.BookPublisherFragment;
import com.bravemex.model.book.Book;
import com.bravemex.model.book.BookAuthor;
import com.bravemex.model.book.BookPublisher;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The legacy book lists: authors A to Z, and a member's favourite authors, publishers and books. */
public class BookListsTest extends StandInTest {

    @Test
    public void authorsAtoZOpenAnAuthorsPage() throws Exception {
        BookAzAuthorFragment az = show(new BookAzAuthorFragment());
        // The adapter fills asynchronously, so the test polls until both authors have arrived
        // before touching the list.
        waitFor(() -> az.adapter.getCount() == 2);
        ListView list = az.requireView().findViewById(R.id.baf_list_az);
        // getView builds the row at position 1 on demand instead of relying on laid-out children,
        // and the click goes to its tl_holder view; the expected author, 602, is the second entry.
        list.getAdapter().getView(1, null, list).findViewById(R.id.tl_holder).performClick();
        // getNextStartedActivity pops the intent recorded on the application shadow, so each
        // started activity can be read only once.
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(BookAuthorActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(602L, ((BookAuthor) open.getParcelableExtra("extraBookAuthor")).id);
    }

    @Test
    public void searchBrowsesBookPublishersAtoZ() throws Exception {
        // Publication id 2 makes the search screen show the book-publisher A to Z fragment as its
        // content; the cast below fails if it picks another fragment.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(app(), SearchActivity.class).putExtra("id_publication", 2)).setup().get();
        BookAzPublisherFragment az = (BookAzPublisherFragment) search.getContentFragment();
        // The adapter is created during loading, hence the null check before its count is read.
        waitFor(() -> az.adapter != null && az.adapter.getItemCount() == 1);
        assertEquals("Pustaka Nusantara", ((BookPublisher) az.adapter.publishers.get(0)).name);
    }

    @Test
    public void catalogPublishersOpenAPublishersPage() throws Exception {
        BookPublisherFragment publishers = show(new BookPublisherFragment());
        waitFor(() -> publishers.getAdapter().getPublisherDatas().size() == 1);
        RecyclerView list = publishers.binding.recyclerView;
        // RecyclerView holders exist only after layout, so the test waits until position 0 is
        // bound before clicking it.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(BookPublisherActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(13L, ((BookPublisher) open.getParcelableExtra("extraBookPublisher")).id);
    }

    @Test
    public void catalogPublishersPageOnFromTheFirst48() throws Exception {
        // Seeds 59 extra publishers with ids 2001 to 2059, which with the one already stored gives
        // 60 in all.
        for (int i = 1; i <= 59; i++) {
            store.seedList("publishers").add(JsonParser.parseString(
                    "{\"id\": " + (2000 + i) + ", \"name\": \"Penerbit " + i + "\", \"type\": \"book\"}"));
        }
        BookPublisherFragment publishers = show(new BookPublisherFragment());
        // The first page holds 48 entries.
        waitFor(() -> publishers.getAdapter().getPublisherDatas().size() == 48);
        // Scrolling to index 47, the last row of the first page, asks for the next page; with 60
        // publishers that page brings the remaining 12.
        publishers.binding.recyclerView.scrollToPosition(47);
        waitFor(() -> publishers.getAdapter().getPublisherDatas().size() == 60);
        // The expectation assumes that the stored publisher comes first and the seeded ones follow
        // in seed order, so index k holds id 2000 + k and index 48, the first of the second page,
        // holds 2048.
        assertEquals(Long.valueOf(2048L), publishers.getAdapter().getPublisherDatas().get(48).getId());
    }

    /** Rina, whose favourites are author 602, publisher 13 and book 502. */
    private void signInWithFavourites() {
        // The favourites go into the member's record before signIn, so the first load of each
        // fragment already sees them.
        store.member(1001).add("fav_author", JsonParser.parseString("[602]"));
        store.member(1001).add("fav_publisher", JsonParser.parseString("[13]"));
        store.member(1001).add("fav_book", JsonParser.parseString("[502]"));
        signIn(store, 1001, "rina@example.com");
        // Registers Picasso's provider under the app's authority so that Picasso has a context
        // when the list rows load images.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
    }

    @Test
    public void favouritesListTheMembersAuthorsPublishersAndBooks() throws Exception {
        signInWithFavourites();

        BookFavAuthorFragment favAuthors = show(new BookFavAuthorFragment());
        BookFavPublisherFragment favPublishers = show(new BookFavPublisherFragment());
        BookFavFragment favBooks = show(new BookFavFragment());
        // The three fragments load independently, and one combined condition waits for all of
        // them.
        waitFor(() -> favAuthors.adapter.getCount() == 1 && favPublishers.adapter.getItemCount() == 1
                && favBooks.adapter.getItemCount() == 1);
        assertEquals(502L, ((Book) favBooks.adapter.books.get(0)).id);
        assertEquals("Hendra Pratama", ((BookAuthor) favAuthors.adapter.getItem(0)).name);
        assertEquals(13L, ((BookPublisher) favPublishers.adapter.publishers.get(0)).id);
    }

    @Test
    public void favouritesRemovedElsewhereLeaveTheListsOnReturn() throws Exception {
        signInWithFavourites();
        // Unlike show, this keeps the ActivityController so the host can be paused and resumed
        // later, and it puts all three fragments in one activity.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        BookFavAuthorFragment favAuthors = new BookFavAuthorFragment();
        BookFavPublisherFragment favPublishers = new BookFavPublisherFragment();
        BookFavFragment favBooks = new BookFavFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, favAuthors)
                .add(android.R.id.content, favPublishers).add(android.R.id.content, favBooks).commitNow();
        waitFor(() -> favAuthors.adapter.getCount() == 1 && favPublishers.adapter.getItemCount() == 1
                && favBooks.adapter.getItemCount() == 1);

        // The member removes the last of each elsewhere and comes back: every list reloads empty.
        store.member(1001).add("fav_author", JsonParser.parseString("[]"));
        store.member(1001).add("fav_publisher", JsonParser.parseString("[]"));
        store.member(1001).add("fav_book", JsonParser.parseString("[]"));
        // The test relies on the resume to make every fragment load its favourites again, this
        // time from the emptied lists.
        host.pause().resume();
        // The wait is on the loading flags, not on zero counts, so a list that stays full ends the
        // wait and the assertion below reports it instead of the wait timing out.
        waitFor(() -> !favAuthors.loading && !favPublishers.loading && !favBooks.loading);
        // All three counts are joined into one string, so a failure shows every list at once.
        assertEquals("authors 0, publishers 0, books 0", "authors " + favAuthors.adapter.getCount()
                + ", publishers " + favPublishers.adapter.getItemCount() + ", books " + favBooks.adapter.getItemCount());
    }

    /**
     * Adds the fragment to a new FragmentActivity with commitNow, so the fragment's view exists
     * when this returns; the host activity is not kept.
     */
    private static <T extends Fragment> T show(T fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
