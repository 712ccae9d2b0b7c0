/*
 * Submits two queries in the search screen's SearchView. A two-character query must raise the
 * invalid-search toast and leave the keyword empty. A longer query must set the keyword and start
 * the refresh indicator. Once loading ends, it must list one result with the expected title.
 */
package com.bravemex.android.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SearchView;

import com.bravemex.android.R;
import com.bravemex.android.SearchActivity;
import com.bravemex.android.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Typing in the search screen's SearchView goes through ViewDispatcher kind 6 to the stand-in. */
public class SearchQueryTest extends StandInTest {

    @Test
    public void aSubmittedKeywordSearchesAndAShortOneIsRefused() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchView searchView = search.findViewById(R.id.search_view);

        // Two characters are too few: a toast, no request.
        searchView.setQuery("ab", true);
        assertEquals(search.getString(R.string.message_invalid_search), ShadowToast.getTextOfLatestToast());
        assertEquals("", search.getKeyword());

        // The refreshing check runs before waitFor, while the request is still pending, and
        // results are read only after getLoading turns false.
        searchView.setQuery("senja", true);
        assertEquals("senja", search.getKeyword());
        assertTrue(search.getRefreshLayout().isRefreshing());
        waitFor(() -> !search.getLoading());
        assertEquals(1, search.getResults().size());
        assertEquals("Senja di Pelabuhan", search.getResults().get(0).getTitle());
    }
}
