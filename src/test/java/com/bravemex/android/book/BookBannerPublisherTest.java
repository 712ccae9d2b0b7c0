package com.bravemex.android.book;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.entity.book.BookBanner;
import com.bravemex.android.revamp.entity.book.BookPublisherBannerTab;
import com.bravemex.android.revamp.ui.edisi.book.bookpublisher.BookBannerPublisherActivity;
import com.bravemex.model.book.Book;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A publisher with its own home, opened from a book: its banners, its tabs of books, its categories; a book banner opens the book. */
public class BookBannerPublisherTest extends StandInTest {

    @Test
    public void homeShowsTabsAndCategoriesAndABannerOpensItsBook() throws Exception {
        store.find("publishers", 13).addProperty("new_home_publisher", 1);
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(app(), BookDetailActivity.class).putExtra("book_id", 501L)).setup().get();
        waitFor(() -> detail.getBook() != null);
        detail.getPublisherView().performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(BookBannerPublisherActivity.class.getName(), open.getComponent().getClassName());

        BookBannerPublisherActivity home = Robolectric.buildActivity(BookBannerPublisherActivity.class, open).setup().get();
        assertEquals("Pustaka Nusantara", home.getBinding().topAppBar.getTitle().toString());
        RecyclerView drawer = home.getBinding().bookDrawerCategory;
        waitFor(() -> drawer.getAdapter().getItemCount() == 2 && home.getViewModel().getBookBannerLiveData().getValue() != null
                && home.getViewModel().getBookPublisherListLiveData().getValue().getData() != null);
        BookPublisherBannerTab tab = home.getViewModel().getBookPublisherListLiveData().getValue().getData().get(0);
        assertEquals("Terbaru", tab.getTitle());
        assertEquals(2, tab.getEditions().size());

        BookBanner banner = home.getViewModel().getBookBannerLiveData().getValue().getData().get(0);
        shadowOf(app()).clearNextStartedActivities();
        home.onBannerClick(banner);
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent book = shadowOf(app()).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(502L, ((Book) book.getParcelableExtra("book")).id);
    }
}
