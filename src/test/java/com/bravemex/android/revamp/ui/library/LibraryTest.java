/*
 * Downloads editions through DownloadQueue from the test server, then opens LibraryActivity on a
 * given tab to check what it lists. The tests cover one downloaded book with its title and a tap
 * that starts the PDF reader, and a zine and a newspaper on their own tabs. They also cover two
 * books of one client folded into a single row. A download counts as finished once a new intent
 * lands in results, and its success extra must be true.
 */
package com.bravemex.android.revamp.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core3.DownloadQueue;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.LibraryBookFragment;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.LibraryNewspaperFragment;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.LibraryZineFragment;
import com.bravemex.android.revamp.ui.pdf.PdfReaderActivity;
import com.bravemex.db.LibraryData;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import com.bravemex.android.library.DownloadEditionTest;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** My library: the editions the member downloaded from the stand-in are listed on the library's tabs. */
public class LibraryTest extends StandInTest {
    /**
     * Result intents of finished downloads, filled through signInAndBind.
     */
    private final List<Intent> results = new ArrayList<>();

    @Before
    public void signIn() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        DownloadEditionTest.signInAndBind(store, results);
    }

    private void download(long id) throws Exception {
        // Book ids get the SKU BK-<id>, for example 501 gives BK-501, which is also the title the
        // row shows.
        download(LibraryData.BOOK, "book", id, "BK-" + id);
    }

    private void download(String table, String type, long id, String sku) throws Exception {
        // The record is built by hand: the SKU doubles as the title, and every download shares one
        // client name, which the folder test depends on.
        LibraryData book = new LibraryData(table);
        book.id = id;
        book.sku = sku;
        book.title = sku;
        book.client_name = "Pustaka Nusantara";
        // The cover URL follows the server's covers path by type and id, for example
        // covers/book/501.
        book.thumb_url = server.baseUrl() + "covers/" + type + "/" + id;
        // The size before starting marks which result belongs to this download, since earlier
        // results stay in the list.
        int before = results.size();
        DownloadQueue.startDownload(book, false, false);
        waitFor(() -> results.size() > before);
        // Reads the first result after the mark; a missing or false success extra fails the test.
        assertTrue(results.get(before).getBooleanExtra("success", false));
    }

    /** Opens the library on its book tab (position 2 when the member has no institution library). */
    private LibraryBookFragment bookTab() {
        return tab(2, LibraryBookFragment.class);
    }

    private static <T extends Fragment> T tab(int position, Class<T> type) {
        Intent intent = new Intent(app(), LibraryActivity.class).putExtra("position", position);
        LibraryActivity activity = Robolectric.buildActivity(LibraryActivity.class, intent).setup().get();
        // A second of main-looper time lets the tab's fragment attach before the fragment list is
        // searched.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no tab");
    }

    private static String row(LibraryBookFragment tab, int viewId) {
        // Reads a text view from the first laid-out row, so the list must already have a child.
        return ((TextView) tab.getBinding().fragLibRecycleView.getChildAt(0).findViewById(viewId)).getText().toString();
    }

    @Test
    public void bookTabListsTheDownloadedBook() throws Exception {
        download(501);
        LibraryBookFragment tab = bookTab();
        // Counted right after the one-second idle in tab(), without a further wait.
        assertEquals(1, tab.getAdapter().getItemCount());
        assertEquals("BK-501", row(tab, R.id.title_view));
        // A tap on the downloaded book opens it to read.
        tab.getBinding().fragLibRecycleView.getChildAt(0).performClick();
        assertEquals(PdfReaderActivity.class.getName(), shadowOf(tab.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void zineAndNewspaperTabsListTheSyncedEditions() throws Exception {
        download(LibraryData.ZINE, "zine", 403, "MK-2024-03");
        download(LibraryData.NEWSPAPER, "newspaper", 303, "HP-20240103");
        // Positions 3 and 4 hold the zine and newspaper tabs; each waits for its single synced
        // edition.
        LibraryZineFragment zines = tab(3, LibraryZineFragment.class);
        waitFor(() -> zines.getAdapter().getItemCount() == 1);
        assertEquals(403, zines.getAdapter().getLibraryDatas().get(0).id);
        LibraryNewspaperFragment papers = tab(4, LibraryNewspaperFragment.class);
        waitFor(() -> papers.getAdapter().getItemCount() == 1);
        assertEquals(303, papers.getAdapter().getLibraryDatas().get(0).id);
    }

    @Test
    public void onePublishersBooksShowAsOneFolder() throws Exception {
        download(501);
        download(503);
        LibraryBookFragment tab = bookTab();
        assertEquals(1, tab.getAdapter().getItemCount());
        // Both books carry the client name set in download(), so the tab shows one folder row
        // whose status text holds that name and a count of 2.
        assertEquals("Pustaka Nusantara (2 edisi)", row(tab, R.id.status_text));
    }
}
