/*
 * Opens the book catalogue, checks that it builds one tab per book category in order, and that
 * each tab's fragment loads the books of its category, the second once that tab is selected.
 */
package com.bravemex.android.book;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.ui.edisi.book.BookActivity;
import com.bravemex.android.revamp.ui.edisi.book.bookfragment.BookFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The book catalogue as the drawer opens it: a tab per book category, each with its books. */
public class BookBrowseTest extends StandInTest {

    @Test
    public void showsCategoriesAndTheBooksOfEach() throws Exception {
        BookActivity screen = Robolectric.buildActivity(BookActivity.class,
                new Intent(app(), BookActivity.class)).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        // The tabs are built after the categories arrive, so their count is waited for before
        // reading titles.
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("Fiksi", tabs.getTabAt(0).getText().toString());
        assertEquals("Sejarah", tabs.getTabAt(1).getText().toString());

        // getFragments follows tab order: index 0 is the first category.
        BookFragment fiction = (BookFragment) screen.getFragments().get(0);
        waitFor(() -> fiction.getAdapter().getBookDatas().size() == 2);
        assertEquals("Senja di Pelabuhan", fiction.getAdapter().getBookDatas().get(0).getTitle());
        assertEquals("Cerita Pendek Pilihan", fiction.getAdapter().getBookDatas().get(1).getTitle());
        RecyclerView grid = fiction.requireView().findViewById(R.id.fbook_recycler_view);
        // The grid's adapter shows the same two books the fragment's adapter holds.
        assertEquals(2, grid.getAdapter().getItemCount());

        // The second tab's books are checked only after it is selected.
        tabs.getTabAt(1).select();
        BookFragment history = (BookFragment) screen.getFragments().get(1);
        waitFor(() -> history.getAdapter().getBookDatas().size() == 1);
        assertEquals("Jejak Kerajaan Lama", history.getAdapter().getBookDatas().get(0).getTitle());
    }
}
