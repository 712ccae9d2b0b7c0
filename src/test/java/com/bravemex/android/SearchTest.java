/*
 * Runs the search screen against the seeded server. searchFor builds the screen, sets a keyword,
 * fetches page 0 and waits until loading ends. The first two tests then check the result list, the
 * paging flag and the empty hint. The last test reaches search the way a user does, from home's
 * new-release section through the book screen's toolbar, and follows a result row to the book's
 * detail screen.
 */
package com.bravemex.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PrefsHelper;
import com.bravemex.android.book.BookDetailActivity;
import com.bravemex.android.revamp.ui.edisi.book.BookActivity;
import com.bravemex.android.revamp.ui.home.MainActivity;
import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The catalogue search: a keyword matches titles, authors and publishers on the stand-in. */
public class SearchTest extends StandInTest {

    private static SearchActivity searchFor(String keyword) throws InterruptedException {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.setKeyword(keyword);
        search.fetchPage(0);
        // waitFor keeps running the main looper, up to its 30-second limit, until the fetch's
        // reply has been handled and loading is false.
        waitFor(() -> !search.getLoading());
        return search;
    }

    @Test
    public void aKeywordFindsTheSeededTitleAndItsPublishersEditions() throws Exception {
        SearchActivity search = searchFor("senja");
        assertEquals(1, search.getResults().size());
        assertEquals("Senja di Pelabuhan", search.getResults().get(0).getTitle());

        // Fewer than 48 results end the paging.
        search = searchFor("Harian Pagi");
        assertEquals(3, search.getResults().size());
        assertEquals(false, search.getLoadMore());
    }

    @Test
    public void noMatchShowsTheEmptyHint() throws Exception {
        SearchActivity search = searchFor("tidak ada judul seperti ini");
        assertEquals(0, search.getResults().size());
        assertEquals(View.VISIBLE, search.findViewById(R.id.emptyHolder).getVisibility());
        assertEquals(search.getString(R.string.hint_empty_edisi_search),
                ((TextView) search.findViewById(R.id.emptyText)).getText().toString());
    }

    @Test
    public void fromTheBookCatalogueASearchShowsItsRowsAndATapOpensTheBook() throws Exception {
        // Marking the welcome as done makes startApp open the main screen instead of the welcome
        // pager.
        PrefsHelper.INSTANCE.setDoneWelcomeScreen(app());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, startApp()).setup().get();
        home.findViewById(R.id.book_layout).findViewById(R.id.button_see_all_new_release).performClick();
        // The click only records the intent. getNextStartedActivity takes it off the queue, and
        // the screen is built from it by hand; the same happens for the search screen below.
        BookActivity books = Robolectric.buildActivity(BookActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        ((MaterialToolbar) books.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_book_search, 0);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();

        ((SearchView) search.findViewById(R.id.search_view)).setQuery("senja", true);
        RecyclerView list = search.findViewById(R.id.rvSearch);
        // The row shows once its cover has loaded; a book's row names its author.
        waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).getVisibility() == View.VISIBLE);
        assertEquals("Ayu Lestari", ((TextView) list.getChildAt(0).findViewById(R.id.textview_subtitle)).getText().toString());
        assertEquals("Rp 45.000", ((TextView) list.getChildAt(0).findViewById(R.id.textview_price)).getText().toString());

        list.getChildAt(0).performClick();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The tapped row must pass the found book's id as the long extra book_id; the default 0
        // would mean the extra is missing.
        assertEquals(501L, opened.getLongExtra("book_id", 0));
    }
}
