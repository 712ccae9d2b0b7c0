/*
 * Opens the book detail by id only and checks what it shows and starts. The first test signs in a
 * member who owns book 501 and checks the download button, the wishlist, the view counter, and the
 * contents, preface and citation screens the detail's buttons start. Others cover downloading,
 * reading and previewing through the bound download service, opening an author, a similar book
 * with no summary, and the editorial toggle. The tap and open helpers hold the shared steps.
 */
package com.bravemex.android.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.android.library.DownloadEditionTest;
import com.bravemex.android.revamp.ui.pdf.PdfReaderActivity;
import com.bravemex.android.revamp.ui.pdf.PdfReaderTest;
import com.bravemex.model.book.BookAuthor;
import com.bravemex.android.StandInTest;
import com.google.android.material.appbar.MaterialToolbar;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.server.Store;

/** Open a book as a notification or a link does (its id only): the stand-in's book, its price, the wishlist, its contents (back closes them), preface and citation. */
public class BookDetailTest extends StandInTest {

    @Test
    public void showsTheOwnedBookToDownloadAndWishlistsIt() throws Exception {
        // Member 1001 is signed in before the screen opens, so the screen loads with her library.
        signIn(store, 1001, "rina@example.com");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        Intent intent = new Intent(app(), BookDetailActivity.class).putExtra("book_id", 501L);
        BookDetailActivity screen = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();

        // Rina's library holds the paid book 501: she downloads it, its price is not offered.
        waitFor(() -> screen.getBook() != null && screen.getNewspaperLayout().getVisibility() == View.VISIBLE);
        // The book is owned, so the price button is gone and the loan button reads as the download
        // string.
        assertEquals("Senja di Pelabuhan", screen.getTitleView().getText().toString());
        assertEquals(View.GONE, screen.getPriceButton().getVisibility());
        assertEquals(View.VISIBLE, screen.getLoanButton().getVisibility());
        assertEquals(app().getString(R.string.download), screen.getLoanButton().getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.text_view_new_release_label)).getText().length() > 0);

        // The wishlist item sends the book to the member's wishlist; the store is polled until 501
        // is listed.
        screen.getToolbar().getMenu().performIdentifierAction(R.id.menu_zd_wishlist, 0);
        waitFor(() -> Store.holds(store.member(1001), "wishlist_book", 501));
        assertTrue(screen.getBook().is_wishlist);
        // The view counter names the publisher and the book.
        waitFor(() -> PdfReaderTest.counters(server.baseUrl()).contains("{\\\"client_id\\\":13,\\\"book_id\\\":501,"));

        // The contents screen is built from the intent the tap returns.
        BookContentActivity toc = Robolectric.buildActivity(BookContentActivity.class, tap(screen, R.id.bd_btn_daftar_isi)).setup().get();
        assertEquals("1. Pelabuhan\n2. Senja", ((TextView) toc.findViewById(R.id.bdc_text)).getText().toString());
        MaterialToolbar bar = toc.findViewById(R.id.toolbar);
        // Every ImageButton in the toolbar is clicked, which includes the up button that closes
        // the contents.
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        assertTrue(toc.isFinishing());
        BookArticleActivity preface = Robolectric.buildActivity(BookArticleActivity.class, tap(screen, R.id.bd_btn_pendahuluan)).setup().get();
        // The preface starts on page 1 of 2, so the previous item is disabled.
        assertEquals("1 / 2", preface.toolbar.getMenu().findItem(R.id.menu_ba_title).getTitle().toString());
        assertFalse(preface.toolbar.getMenu().findItem(R.id.menu_ba_prev).isEnabled());
        assertEquals("Prolog 1", ((TextView) preface.findViewById(R.id.book_article_title)).getText().toString());
        BookArticleActivity citation = Robolectric.buildActivity(BookArticleActivity.class, tap(screen, R.id.bd_btn_kutipan)).setup().get();
        // The citation screen reuses the article activity; its title is the citation string.
        assertEquals(app().getString(R.string.kutipan), citation.toolbar.getTitle().toString());
        assertEquals("Laut tak pernah ingkar janji.", ((TextView) citation.findViewById(R.id.book_article_body)).getText().toString());
    }

    /** Presses one of the detail's shown buttons; the screen it starts. */
    private static Intent tap(BookDetailActivity screen, int button) {
        // The button must be visible before it is clicked, so a hidden button fails here rather
        // than starting nothing.
        assertEquals(View.VISIBLE, screen.findViewById(button).getVisibility());
        screen.findViewById(button).performClick();
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Opens a detail for the given id and waits for both the book and at least one author tag.
     */
    private BookDetailActivity open(long id) throws Exception {
        BookDetailActivity screen = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(app(), BookDetailActivity.class).putExtra("book_id", id)).setup().get();
        // The author tags are needed by the author click in the download test.
        waitFor(() -> screen.getBook() != null && screen.getAuthorsTagView().getChildCount() > 0);
        return screen;
    }

    @Test
    public void downloadReadPreviewAndAuthor() throws Exception {
        java.util.List<Intent> results = new java.util.ArrayList<>();
        // results collects what the download service reports once the member is signed in and
        // bound.
        DownloadEditionTest.signInAndBind(store, results);
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        // The first press on book 503 downloads it; the second detail for the same book then opens
        // the reader.
        open(503).getLoanButton().performClick();
        waitFor(() -> !results.isEmpty());
        open(503).getLoanButton().performClick();
        assertEquals(PdfReaderActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // Book 502 is paid: no loan button, a price holding "60", and a preview button instead.
        BookDetailActivity paid = open(502);
        assertEquals(View.GONE, paid.getLoanButton().getVisibility());
        assertTrue(paid.getPriceButton().getText().toString().contains("60"));
        paid.getPreviewButton().performClick();
        // The preview's report is the second entry and must carry success true.
        waitFor(() -> results.size() == 2 && results.get(1).getBooleanExtra("success", false));
        LinearLayout row = (LinearLayout) paid.getAuthorsTagView().getChildAt(0);
        // The last child of the first author row opens that author's page, here author 602.
        row.getChildAt(row.getChildCount() - 1).performClick();
        assertEquals(602, ((BookAuthor) shadowOf(app()).getNextStartedActivity().getParcelableExtra("extraBookAuthor")).id);
    }

    @Test
    public void aSimilarBookOpensItsDetailThoughItHasNoSummary() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        BookDetailActivity screen = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(app(), BookDetailActivity.class).putExtra("book_id", 501L)).setup().get();
        // The similar books list reuses the new-release strip's view id.
        RecyclerView similar = screen.findViewById(R.id.recycler_view_new_release);
        waitFor(() -> similar.findViewHolderForAdapterPosition(0) != null);
        similar.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_view).performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(503L, ((com.bravemex.model.book.Book) open.getParcelableExtra("book")).id);

        BookDetailActivity next = Robolectric.buildActivity(BookDetailActivity.class, open).setup().get();
        assertEquals("Cerita Pendek Pilihan", next.getTitleView().getText().toString());
        // Book 503 has no summary, so its description is empty while its title still shows.
        assertEquals("", next.getDescriptionView().getText().toString());
    }

    @Test
    public void theToggleShowsTheOtherEditorials() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        BookDetailActivity screen = open(501);
        // The editorial section is shown with its extra entries hidden until the toggle is
        // pressed.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bd_editorial_layout).getVisibility());
        assertEquals(View.GONE, screen.getEditorialHolderMore().getVisibility());
        screen.getEditorialToggle().performClick();
        assertEquals(View.VISIBLE, screen.getEditorialHolderMore().getVisibility());
        assertEquals("Bahasa yang jernih.", ((TextView) screen.getEditorialHolderMore().getChildAt(0).findViewById(R.id.bei_content)).getText().toString());
    }
}
