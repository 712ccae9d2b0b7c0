/*
 * Drives the library screen under Robolectric. Each newspaper or zine test signs in and downloads
 * one edition through DownloadQueue, then opens the library on a chosen tab through a stored
 * preference. It taps the first folder row and builds the folder screen from the intent the
 * library started, checking that its first listed edition carries the downloaded id. The helpers
 * must run in the order download, tab, open, because open reads the next activity started by the
 * library field that tab sets. The last test skips the library and builds the zine folder screen
 * directly, with the edition as an extra and the publisher grouping preference switched off.
 */
package com.bravemex.android.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.core3.DownloadQueue;
import app.core3.PrefUtil;
import app.library.NewspaperViewHolder;
import app.library.SubscriptionItemViewHolder;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.db.LibraryData;
import com.google.android.material.appbar.MaterialToolbar;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The legacy library's newspaper and zine folders open a screen listing the publisher's editions the member has. */
public class LegacySyncedEditionsTest extends StandInTest {
    /**
     * Handed to DownloadEditionTest.signInAndBind, which fills it. download waits for its size to
     * grow, so each new entry marks one more download result.
     */
    private final List<Intent> results = new ArrayList<>();
    /**
     * Set by tab and read by open, so open only works after a tab call on the same test.
     */
    private LibraryActivity library;

    @Before
    public void signIn() {
        // Picasso gets its context from this provider, so it is registered under the app's
        // authority for cover images to load under Robolectric.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        DownloadEditionTest.signInAndBind(store, results);
    }

    /**
     * The sku doubles as the title. The cover URL is built from the type, so ZINE with id 403
     * gives baseUrl + "covers/zine/403". The size taken before the call lets the wait notice
     * exactly one more result, even if earlier downloads already added some.
     */
    private void download(String table, long id, String sku, long client, String publisher) throws Exception {
        LibraryData data = new LibraryData(table);
        data.id = id;
        data.sku = data.title = sku;
        data.client_id = client;
        data.client_name = publisher;
        data.thumb_url = server.baseUrl() + "covers/" + (table.equals(LibraryData.ZINE) ? "zine/" : "newspaper/") + id;
        int before = results.size();
        DownloadQueue.startDownload(data, false, false);
        waitFor(() -> results.size() > before);
    }

    private RecyclerView tab(int index) throws Exception {
        // The index is stored as a string before the activity is built, so the library opens on
        // that page: 0 for the newspapers tab, 1 for the zines tab in these tests.
        PrefUtil.putString("librarySelectedIndex", String.valueOf(index));
        library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        // The tag follows FragmentPagerAdapter's "android:switcher:<pager id>:<position>" naming,
        // so this finds the page fragment that the pager created for the index.
        RecyclerView list = library.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.library_view_pager + ":" + index)
                .getView().findViewById(R.id.frag_lib_recycle_view);
        // Rows appear after setup, and findViewHolderForAdapterPosition(0) in the tests returns
        // null until at least one child is laid out.
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    private RecyclerView open(Class<? extends android.app.Activity> screen) throws Exception {
        // Consumes the intent that the folder click started. If the click started nothing, this is
        // null and the build below fails.
        Intent intent = shadowOf(library).getNextStartedActivity();
        RecyclerView editions = Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.library_detail_recycle_view);
        // The folder screen fills its list after setup, so the first item is read only once the
        // adapter has one.
        waitFor(() -> editions.getAdapter().getItemCount() > 0);
        return editions;
    }

    @Test
    public void newspaperFolderListsThePublishersEditions() throws Exception {
        download(LibraryData.NEWSPAPER, 303, "HP-20240103", 11, "Harian Pagi");
        RecyclerView list = tab(0);
        ((NewspaperViewHolder) list.findViewHolderForAdapterPosition(0)).holder.performClick();
        RecyclerView editions = open(LibraryNewspaperActivity.class);
        assertEquals(303, ((app.library.NewspaperAdapter) editions.getAdapter()).newspapers.get(0).id);
    }

    @Test
    public void zineFolderListsThePublishersEditions() throws Exception {
        download(LibraryData.ZINE, 403, "MK-2024-03", 12, "Majalah Kita");
        RecyclerView list = tab(1);
        ((SubscriptionItemViewHolder) list.findViewHolderForAdapterPosition(0)).container.performClick();
        RecyclerView editions = open(LibraryZineActivity.class);
        assertEquals(403, ((app.library.LibraryZineAdapter) editions.getAdapter()).items.get(0).id);
    }

    @Test
    public void zineFolderByMonthListsALateDayEdition() throws Exception {
        // 31 March 2024, 18:00 UTC is 1 April, 01:00 in Jakarta (UTC+7), the month the library files it under.
        LibraryData zine = new LibraryData(LibraryData.ZINE);
        zine.id = 403;
        zine.sku = zine.title = "MK-2024-03";
        zine.client_id = 12;
        zine.client_name = "Majalah Kita";
        zine.pub_date = 1711908000L;
        zine.thumb_url = server.baseUrl() + "covers/zine/403";
        DownloadQueue.startDownload(zine, false, false);
        // This test calls DownloadQueue itself rather than download. results starts empty, so any
        // entry means this download reported.
        waitFor(() -> !results.isEmpty());
        // commit writes synchronously, so the screen built next already reads the flag as false.
        app().getSharedPreferences("com.bravemex", 0).edit().putBoolean("tag_library_zine_publisher", false).commit();

        LibraryZineActivity screen = Robolectric.buildActivity(LibraryZineActivity.class,
                new Intent(app(), LibraryZineActivity.class).putExtra("dataZine", zine)).setup().get();
        RecyclerView editions = screen.findViewById(R.id.library_detail_recycle_view);
        assertEquals("April 2024", ((MaterialToolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(403, ((app.library.LibraryZineAdapter) editions.getAdapter()).items.get(0).id);
    }
}
