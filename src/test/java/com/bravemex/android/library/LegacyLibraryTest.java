/*
 * Checks the older library screen against downloaded books, using the signInAndBind and download
 * helpers from DownloadEditionTest. Each test stores librarySelectedIndex as "2" so
 * LibraryActivity opens on its third tab. Each finds that tab's LibraryBookFragment by the tag a
 * ViewPager fragment adapter gives it, built from the pager id and the position. The cases are a
 * book downloaded before opening, a row rebound to a book not on the device, an empty tab filled
 * after a later download, a sync started offline then online, and a book row in a database file
 * left at an older schema version.
 */
package com.bravemex.android.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core3.AppUtils;
import app.core3.PrefUtil;
import app.library.ItemViewHolder;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.db.LibraryData;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The legacy library syncs from the stand-in and lists the downloaded editions. */
public class LegacyLibraryTest extends StandInTest {

    @Test
    public void bookTabListsTheDownloadedBook() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        List<Intent> results = new ArrayList<>();
        DownloadEditionTest.signInAndBind(store, results);
        DownloadEditionTest.download(server.baseUrl(), results, 501);
        // The book tab was the one last open.
        PrefUtil.putString("librarySelectedIndex", "2");
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        // Three fragments means positions 0 to 2, so index 2 is the last tab.
        assertEquals(3, library.fragments.size());
        LibraryBookFragment tab = (LibraryBookFragment) library.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.library_view_pager + ":2");
        // The books list fills after the screen starts, so the test polls before reading its first
        // entry.
        waitFor(() -> tab.adapter.books != null && !tab.adapter.books.isEmpty());
        assertEquals(501, tab.adapter.books.get(0).id);
    }

    @Test
    public void rowRecycledForABookNotDownloadedOffersNoDeleteOfTheFormerOne() throws Exception {
        List<Intent> results = new ArrayList<>();
        DownloadEditionTest.signInAndBind(store, results);
        DownloadEditionTest.download(server.baseUrl(), results, 501);
        PrefUtil.putString("librarySelectedIndex", "2");
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        LibraryBookFragment tab = (LibraryBookFragment) library.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.library_view_pager + ":2");
        RecyclerView list = tab.getView().findViewById(R.id.frag_lib_recycle_view);
        // A view holder exists only once the list has laid out a child, so the test waits for one.
        waitFor(() -> list.getChildCount() > 0);
        // The row first shows the downloaded book, then is rebound to one not downloaded.
        ItemViewHolder row = (ItemViewHolder) list.findViewHolderForAdapterPosition(0);
        LibraryData other = new LibraryData(LibraryData.BOOK);
        other.id = 502;
        other.sku = other.title = "BK-502";
        other.client_name = "Pustaka Nusantara";
        other.thumb_url = server.baseUrl() + "covers/book/502";
        // Book 502 replaces entry 0 in the adapter's list and the same holder is rebound, so a
        // holder last bound to 501 now shows 502.
        tab.adapter.books.set(0, other);
        tab.adapter.onBindViewHolder(row, 0);
        row.container.performLongClick();
        // Pending transactions are run so that a delete dialog shown by the long click could
        // already be found by its tag.
        library.getSupportFragmentManager().executePendingTransactions();
        assertNull(library.getSupportFragmentManager().findFragmentByTag("delete library"));
    }

    @Test
    public void anEmptyBookTabShowsABookDownloadedLater() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        List<Intent> results = new ArrayList<>();
        DownloadEditionTest.signInAndBind(store, results);
        PrefUtil.putString("librarySelectedIndex", "2");
        ActivityController<LibraryActivity> library = Robolectric.buildActivity(LibraryActivity.class).setup();
        // The sync the screen starts rebuilds the tabs when it ends.
        waitFor(() -> !library.get().syncing);
        LibraryBookFragment tab = (LibraryBookFragment) library.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.library_view_pager + ":2");
        View empty = tab.requireView().findViewById(R.id.library_empty_view);
        // With nothing downloaded yet, the tab must show its empty view once the sync ends.
        assertEquals(View.VISIBLE, empty.getVisibility());

        // The member downloads a book and comes back to the tab.
        DownloadEditionTest.download(server.baseUrl(), results, 501);
        // Pausing and resuming the same controller stands for leaving and coming back, and the tab
        // and empty view found earlier are checked again in place.
        library.pause().resume();
        waitFor(() -> tab.adapter.books != null && !tab.adapter.books.isEmpty());
        assertEquals(501, tab.adapter.books.get(0).id);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void libraryOpenedOfflineSyncsWhenOpenedAgainOnline() throws Exception {
        List<Intent> results = new ArrayList<>();
        DownloadEditionTest.signInAndBind(store, results);
        // Opened while the network carries no Wi-Fi or mobile data: its sync can start no request.
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // An empty capability set on the active network removes every transport, and
        // updateConnectionStatus then records the device as offline.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        AppUtils.updateConnectionStatus();
        // This first screen is only built and left; nothing is kept from it.
        Robolectric.buildActivity(LibraryActivity.class).setup();
        // Back online, the library is opened again and syncs.
        online(true);
        AppUtils.updateConnectionStatus();
        ActivityController<LibraryActivity> library = Robolectric.buildActivity(LibraryActivity.class).setup();
        // The second screen's syncing flag clearing is the test's only check.
        waitFor(() -> !library.get().syncing);
    }

    @Test
    public void bookDownloadedBeforeAnAppUpdateIsStillListed() throws Exception {
        // The member's library as an older version of the app (database version 64) left it.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app().getDatabasePath("bravemex1001.db"), null);
        for (String table : new String[] {"zines", "books", "newspaper"}) {
            // The three edition tables get the same columns, with id and is_preview together as
            // the primary key, so a full copy and a preview of one id could both be stored.
            old.execSQL("CREATE TABLE " + table + " (id INTEGER, sku TEXT, title TEXT, subtitle TEXT, thumb_url TEXT,"
                    + " pub_date INTEGER, file_id TEXT, is_free INTEGER, is_internal INTEGER, client_id INTEGER,"
                    + " client_name TEXT, client_type INTEGER, subscribed INTEGER, pdf_key TEXT, pdf_size INTEGER,"
                    + " pdf_dl_date INTEGER, is_preview INTEGER, is_complete INTEGER, have_update INTEGER, is_new INTEGER,"
                    + " is_deleted INTEGER, ribbon INTEGER, lastPage INTEGER, lastRead TEXT, PRIMARY KEY (id, is_preview))");
        }
        old.execSQL("CREATE TABLE article_hotspot (id INTEGER, articleId INTEGER, newspaperId INTEGER, isBookmark INTEGER)");
        // A single complete, non-preview row for book 501, with pdf_dl_date and pub_date set to 1
        // rather than left null.
        old.execSQL("INSERT INTO books (id, sku, title, file_id, client_name, is_preview, is_complete, pdf_dl_date, pub_date)"
                + " VALUES (501, 'BK-501', 'BK-501', 'BK-501', 'Pustaka Nusantara', 0, 1, 1, 1)");
        // setVersion stores 64 in the file's user_version, so code that opens the file sees schema
        // version 64.
        old.setVersion(64);
        // The handle is closed so the app opens the file on its own.
        old.close();
        List<Intent> results = new ArrayList<>();
        DownloadEditionTest.signInAndBind(store, results);
        PrefUtil.putString("librarySelectedIndex", "2");
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        LibraryBookFragment tab = (LibraryBookFragment) library.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.library_view_pager + ":2");
        waitFor(() -> tab.adapter.books != null && !tab.adapter.books.isEmpty());
        assertEquals(501, tab.adapter.books.get(0).id);
    }
}
