/*
 * Checks the catalogue's toolbar and drawer. Its layout item switches the first tab's grid to
 * three columns, and its A to Z item starts a screen with author and publisher tabs, each filled
 * from the server. A seeded sub-category appears in the drawer and filters the first tab. Tapping
 * a cover opens the book's detail. Each test waits for the catalogue's tabs through firstTab
 * before touching the grid.
 */
package com.bravemex.android.book;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.ui.edisi.book.BookActivity;
import com.bravemex.android.revamp.ui.edisi.book.bookaz.BookAuthorFragment;
import com.bravemex.android.revamp.ui.edisi.book.bookaz.BookAzActivity;
import com.bravemex.android.revamp.ui.edisi.book.bookaz.BookPublisherFragment;
import com.bravemex.android.revamp.ui.edisi.book.bookfragment.BookFragment;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The book catalogue's menu: the grid switches to three columns, and A to Z lists the authors and the publishers. */
public class BookCatalogueTest extends StandInTest {

    @Test
    public void menuSwitchesTheGridAndOpensAuthorsAndPublishersAtoZ() throws Exception {
        BookActivity catalogue = Robolectric.buildActivity(BookActivity.class,
                new Intent(app(), BookActivity.class)).setup().get();
        // The toolbar is used only once the tabs exist, so the grid has a layout manager.
        RecyclerView grid = firstTab(catalogue);
        MaterialToolbar toolbar = catalogue.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_book_layout, 0);
        // After the layout item the grid must use a three-column GridLayoutManager.
        waitFor(() -> ((GridLayoutManager) grid.getLayoutManager()).getSpanCount() == 3);

        toolbar.getMenu().performIdentifierAction(R.id.menu_book_az, 0);
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(BookAzActivity.class.getName(), open.getComponent().getClassName());
        BookAzActivity az = Robolectric.buildActivity(BookAzActivity.class, open).setup().get();
        // Index 0 is the authors tab; its list is waited for because it loads after the screen
        // opens.
        BookAuthorFragment authors = (BookAuthorFragment) az.getFragments().get(0);
        waitFor(() -> authors.getAdapter().getAuthorDatas().size() == 2);
        assertEquals("Ayu Lestari", authors.getAdapter().getAuthorDatas().get(0).getName());

        ((TabLayout) az.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The publishers fragment is checked to be attached as well as filled, since it is used
        // only after its tab is selected.
        BookPublisherFragment publishers = (BookPublisherFragment) az.getFragments().get(1);
        waitFor(() -> publishers.isAdded() && publishers.getAdapter().getPublisherDatas().size() == 1);
        assertEquals("Pustaka Nusantara", publishers.getAdapter().getPublisherDatas().get(0).getName());
    }

    @Test
    public void drawerListsTheTabsSubCategoriesAndOneFiltersTheTab() throws Exception {
        // A sub-category with id 25 and parent 23 is added to the store's categories before the
        // catalogue opens.
        store.seedList("categories").add(JsonParser.parseString("{\"id\": 25, \"name\": \"Novel\", \"type\": \"book\", \"parent_id\": 23}"));
        BookActivity catalogue = Robolectric.buildActivity(BookActivity.class,
                new Intent(app(), BookActivity.class)).setup().get();
        RecyclerView drawer = catalogue.getBinding().getDrawerMenu();
        // Under "All Fiksi", Fiksi's one sub-category; the flying button now opens the drawer.
        waitFor(() -> drawer.getAdapter().getItemCount() == 2 && drawer.findViewHolderForAdapterPosition(1) != null);
        // The flying menu button is visible once the drawer has items.
        assertEquals(View.VISIBLE, catalogue.getBinding().getFlyingMenu().getVisibility());

        // Position 1 is the sub-category; position 0 is the "All" entry.
        drawer.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> catalogue.getBinding().getFilterContainer().getVisibility() == View.VISIBLE);
        assertEquals("Novel", catalogue.getBinding().getFilterText().getText().toString());
        BookFragment fiction = (BookFragment) catalogue.getFragments().get(0);
        // After filtering by the new sub-category the first tab's list is expected to become
        // empty.
        waitFor(() -> fiction.getAdapter().getBookDatas().isEmpty());
    }

    @Test
    public void aTappedBookOpensItsDetail() throws Exception {
        // A tap on a cover's image view starts the detail with the book's parcel.
        RecyclerView grid = firstTab(Robolectric.buildActivity(BookActivity.class, new Intent(app(), BookActivity.class)).setup().get());
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_view).performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(501L, ((com.bravemex.model.book.Book) open.getParcelableExtra("book")).id);
    }

    /** The books of the catalogue's first tab, once its tabs are in. */
    private static RecyclerView firstTab(BookActivity catalogue) throws InterruptedException {
        // The catalogue holds two fragments once both category tabs exist; index 0 is then safe to
        // use.
        waitFor(() -> catalogue.getFragments().size() == 2);
        return ((BookFragment) catalogue.getFragments().get(0)).requireView().findViewById(R.id.fbook_recycler_view);
    }
}
