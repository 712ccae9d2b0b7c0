/*
 * Checks a publisher's own home screen and where it leads. The first test turns on the new home
 * for publisher 13, opens it from a book's detail, and clicks the tab label, search field, a
 * drawer category and a banner, reading each started activity in turn. The other two open the home
 * directly: the top bar's detail item starts the description screen, and back closes the open
 * category drawer before it can close the screen.
 */
package com.bravemex.android.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookBannerPublisherActivity;
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookPublisherDescriptionActivity;
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookPublisherGroupActivity;
import com.bravemex.model.book.Book;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A publisher with its own home, opened from a book: its tab of books opens the group, its search field and a category the catalogue, a book banner the book; the top bar its description. */
public class BookBannerPublisherTest extends StandInTest {

    @Test
    public void homeShowsTabsAndCategoriesAndABannerOpensItsBook() throws Exception {
        // With this flag set on publisher 13, the detail's publisher link opens the banner home.
        store.find("publishers", 13).addProperty("new_home_publisher", 1);
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(app(), BookDetailActivity.class).putExtra("book_id", 501L)).setup().get();
        waitFor(() -> detail.getBook() != null);
        // The click starts the next activity synchronously, so it is read at once without waiting.
        detail.getPublisherView().performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(BookBannerPublisherActivity.class.getName(), open.getComponent().getClassName());

        BookBannerPublisherActivity home = Robolectric.buildActivity(BookBannerPublisherActivity.class, open).setup().get();
        // The title comes from the publisher carried in the intent, since it is checked before any
        // wait.
        assertEquals("Pustaka Nusantara", home.getBinding().topAppBar.getTitle().toString());
        RecyclerView drawer = home.getBinding().bookDrawerCategory;
        RecyclerView rows = home.getBinding().recyclerViewTab;
        // The banner strip over the tab "Terbaru" with its two books; the drawer lists the categories.
        // The tabs may arrive before the banners, which are then put in front of them.
        waitFor(() -> drawer.findViewHolderForAdapterPosition(1) != null && rows.findViewHolderForAdapterPosition(1) != null
                && rows.getAdapter() instanceof ConcatAdapter && rows.findViewHolderForAdapterPosition(0) != null
                && ((RecyclerView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view_banner)).getChildCount() > 0);
        // Position 0 holds the banner strip placed in front by the ConcatAdapter, so the first tab
        // row is at position 1.
        View tab = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Terbaru", ((TextView) tab.findViewById(R.id.text_view_new_release_label)).getText().toString());
        RecyclerView strip = tab.findViewById(R.id.recycler_view_new_release);
        // Two covers are in the tab's strip, and both are laid out as children.
        assertEquals(2, strip.getAdapter().getItemCount());
        // Side by side, as on home's rows: the second cover starts within the screen.
        assertTrue(strip.getChildCount() == 2 && strip.getChildAt(1).getLeft() < strip.getWidth());
        // Tapping the tab's label opens the group screen for that tab.
        tab.findViewById(R.id.text_view_new_release_label).performClick();
        assertEquals(BookPublisherGroupActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // The search field and a drawer category both start the catalogue screen, each read off
        // the queue right after its click.
        home.getBinding().editTextSearch.performClick();
        assertEquals(BookPublisherActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        drawer.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent category = shadowOf(app()).getNextStartedActivity();
        assertEquals(BookPublisherActivity.class.getName(), category.getComponent().getClassName());

        // The queue is cleared so the wait below can only be met by the intent the banner tap
        // starts.
        shadowOf(app()).clearNextStartedActivities();
        ((RecyclerView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view_banner)).getChildAt(0).performClick();
        // Unlike the taps above, the banner's activity may start later, so it is waited for.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent book = shadowOf(app()).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), book.getComponent().getClassName());
        // The banner carries book 502 in its "book" extra.
        assertEquals(502L, ((Book) book.getParcelableExtra("book")).id);
    }

    @Test
    public void topBarOpensThePublishersDescription() throws Exception {
        // A profile text is added to publisher 13 in the store; the description screen should show
        // it.
        store.find("publishers", 13).addProperty("profile", "Penerbit buku sastra dan sejarah.");
        // Only the id is set, so name and profile must come from the server.
        com.bravemex.model.book.BookPublisher pustaka = new com.bravemex.model.book.BookPublisher();
        pustaka.id = 13;
        BookBannerPublisherActivity home = Robolectric.buildActivity(BookBannerPublisherActivity.class,
                new Intent(app(), BookBannerPublisherActivity.class).putExtra("extraBookPublisher", pustaka)).setup().get();
        // The menu is used only after the view model holds a publisher with an id.
        waitFor(() -> home.getViewModel().getBookPublisher() != null && home.getViewModel().getBookPublisher().getId() != null);
        home.getBinding().topAppBar.getMenu().performIdentifierAction(R.id.detail, 0);
        BookPublisherDescriptionActivity screen = Robolectric.buildActivity(BookPublisherDescriptionActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        // The title is filled in after the screen opens, so it is waited for.
        waitFor(() -> "Pustaka Nusantara".contentEquals(String.valueOf(screen.getBinding().topAppBar.getTitle())));
        assertEquals("Penerbit buku sastra dan sejarah.", screen.getBinding().viewTitle.getText().toString());
    }

    @Test
    public void backClosesTheCategoryDrawerFirst() throws Exception {
        com.bravemex.model.book.BookPublisher pustaka = new com.bravemex.model.book.BookPublisher();
        pustaka.id = 13;
        BookBannerPublisherActivity home = Robolectric.buildActivity(BookBannerPublisherActivity.class,
                new Intent(app(), BookBannerPublisherActivity.class).putExtra("extraBookPublisher", pustaka)).setup().get();
        waitFor(() -> home.getViewModel().getBookPublisher() != null && home.getViewModel().getBookPublisher().getId() != null);
        // The category menu item opens the drawer on the END side.
        home.getBinding().topAppBar.getMenu().performIdentifierAction(R.id.menu_book_publisher_category, 0);
        // The drawer slides as the screen draws its frames.
        Canvas frame = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Each check draws the window once, so the drawer moves forward while the condition is
        // polled.
        waitFor(() -> { home.getWindow().getDecorView().draw(frame); return home.getBinding().drawer.isDrawerOpen(GravityCompat.END); });
        home.getOnBackPressedDispatcher().onBackPressed();
        // Back is taken by the open drawer, so the screen does not start to finish.
        assertFalse(home.isFinishing());
        // The drawer is drawn until it is no longer visible, so it has closed and not just begun
        // to.
        waitFor(() -> { home.getWindow().getDecorView().draw(frame); return !home.getBinding().drawer.isDrawerVisible(GravityCompat.END); });
    }
}
