package com.bravemex.android;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The catalogue search: a keyword matches titles, authors and publishers on the stand-in. */
public class SearchTest extends StandInTest {

    private static SearchActivity searchFor(String keyword) throws InterruptedException {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.setKeyword(keyword);
        search.fetchPage(0);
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
}
