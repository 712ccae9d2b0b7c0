/*
 * Opens the revamp publisher screens directly, using the extras their tabs and banners put on the
 * intent, and checks the books each screen loads. openGroup builds the group screen for publisher
 * 13's group 71. It converts a legacy model publisher through BookPublisher.Companion.insert
 * before passing it as an extra. The paging test lengthens group 71 in the store before the screen
 * opens, so that a second page exists, and then pulls to refresh while that page is loading.
 */
package com.bravemex.android.book;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.entity.book.BookGroupPublisher;
import com.bravemex.android.revamp.entity.book.BookPublisher;
import com.bravemex.android.revamp.entity.book.BookPublisherBannerTab;
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookPublisherGroupActivity;
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookPublisherSearchActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The revamp publisher pages, each opened with the extras its menu or banner sends. */
public class BookPublisherPagesTest extends StandInTest {

    @Test
    public void searchFindsTheGroupsBooks() throws Exception {
        // The search screen takes a BookGroupPublisher for publisher 13 as its tab; text set in
        // the search field runs the query, which must return book 501 alone.
        Intent intent = new Intent(app(), BookPublisherSearchActivity.class)
                .putExtra("extra_book_tab", new BookGroupPublisher(13, 0, "Baru", null, null));
        BookPublisherSearchActivity screen = Robolectric.buildActivity(BookPublisherSearchActivity.class, intent).setup().get();
        screen.getBinding().editTextSearch.setText("Senja");
        waitFor(() -> screen.getAdapter().getItemCount() == 1);
        assertEquals(501L, screen.getAdapter().getBookDatas().get(0).getId());
    }

    @Test
    public void groupListsItsBooksUnderItsTitle() throws Exception {
        BookPublisherGroupActivity screen = openGroup();
        // The toolbar title comes from the tab's label while the book list fills separately, so
        // both are awaited together.
        waitFor(() -> screen.getAdapter().getBookList().size() == 2
                && "Terbaru".contentEquals(String.valueOf(screen.getBinding().toolbar.getTitle())));
        assertEquals(503L, screen.getAdapter().getBookList().get(0).getId());
    }

    @Test
    public void pullToRefreshWhileTheNextPageLoadsShowsTheFirstPage() throws Exception {
        // Group 71 holds 503, 501, then 46 more of 503 (a full first page) and five of 502.
        JsonArray books = store.find("book_groups", 71).getAsJsonArray("books");
        // The 46 added entries bring the group to 48, one full first page, and the five after them
        // form a short second page.
        for (int i = 0; i < 46; i++) books.add(503);
        for (int i = 0; i < 5; i++) books.add(502);
        BookPublisherGroupActivity screen = openGroup();
        // The first page has to settle before the scroll, so that the scroll is what asks for the
        // next page.
        waitFor(() -> screen.getAdapter().getBookList().size() == 48 && !screen.getViewModel().isLoading());
        // Scrolled to the end, the next page is asked for; the pull comes before it arrives.
        RecyclerView list = screen.getBinding().recycler;
        // The RecyclerView is measured and laid out at a fixed 1080 by 1920 size; without this it
        // has no children and scrollBy moves nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The large offset clamps at the end of the 48 rows, which is where the next page is
        // requested.
        list.scrollBy(0, 100_000);
        // The refresh is called straight after the scroll, while the second page is still loading.
        BookPublisherGroupActivity.startRefreshing(screen);
        // After the refresh the list again holds only the first page: 48 entries starting with
        // book 503, not 53 with the second page appended.
        waitFor(() -> screen.getAdapter().getBookList().size() == 48 && !screen.getViewModel().isLoading());
        assertEquals(503L, screen.getAdapter().getBookList().get(0).getId());
    }

    /** Publisher 13's group 71, as its tab opens it. */
    private BookPublisherGroupActivity openGroup() {
        // The group screen takes the revamp publisher entity, so one is built from a legacy model
        // publisher with only id 13 set.
        com.bravemex.model.book.BookPublisher pustaka = new com.bravemex.model.book.BookPublisher();
        pustaka.id = 13;
        BookPublisher publisher = BookPublisher.Companion.insert(pustaka);
        // The tab carries group 71 and the title Terbaru, which the toolbar is expected to show.
        Intent intent = new Intent(app(), BookPublisherGroupActivity.class)
                .putExtra("extra_book_tab", new BookPublisherBannerTab(1, 71, 0, 1, "Terbaru", "book", null))
                .putExtra("extra_book_publisher", publisher);
        return Robolectric.buildActivity(BookPublisherGroupActivity.class, intent).setup().get();
    }
}
