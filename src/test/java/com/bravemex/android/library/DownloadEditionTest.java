/*
 * Runs book downloads through DownloadQueue and checks the result broadcast, the saved library row
 * and the file on disk. signInAndBind signs member 1001 in, resets the static DownloadUtils
 * database, binds DownloadService by hand and keeps every local broadcast on the download action
 * in a list that the tests poll with waitFor. It is public and static, like download, so that
 * LegacyLibraryTest can reuse both. The cases are an owned book, a resumed partial file, the
 * alarm-driven auto-download and a book the member does not own.
 */
package com.bravemex.android.library;

import stubs.server.Store;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core3.AppUtils;
import app.core3.DownloadQueue;
import app.core3.DownloadServiceConnection;
import app.core3.DownloadUtils;
import app.core3.FileCacheUtils;
import com.bravemex.android.StandInTest;
import com.google.gson.JsonObject;
import com.bravemex.db.LibraryData;
import com.bravemex.receiver.AlarmNotificationReceiver;
import com.bravemex.service.DownloadService;
import com.squareup.picasso.PicassoProvider;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Download an edition: DownloadQueue → DownloadService → request-file → DownloadPdf. */
public class DownloadEditionTest extends StandInTest {
    /**
     * The receiver in signInAndBind fills this list in arrival order, and each test reads its
     * first entry.
     */
    private final List<Intent> results = new ArrayList<>();

    @Before
    public void signInAndBind() {
        signInAndBind(store, results);
    }

    /** Rina signed in, the download service bound, and each download result broadcast kept in results. */
    public static void signInAndBind(Store store, List<Intent> results) {
        // The download saves the cover through Picasso, which takes its context from its provider.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        signIn(store, 1001, "rina@example.com");
        // The static database is reset right after sign-in, so the next getDb call does not start
        // from a value an earlier test left.
        DownloadUtils.database = null;
        AppUtils.updateConnectionStatus();
        DownloadService service = Robolectric.setupService(DownloadService.class);
        // The connection callback is called directly with the service's binder instead of going
        // through bindService.
        new DownloadServiceConnection().onServiceConnected(new ComponentName(app(), DownloadService.class),
                service.onBind(new Intent()));
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent);
            }
        }, new IntentFilter("com.bravemex.download"));
    }

    /** Downloads book id as the library does, waiting for its result. */
    public static void download(String baseUrl, List<Intent> results, long id) throws Exception {
        LibraryData data = new LibraryData(LibraryData.BOOK);
        data.id = id;
        data.sku = data.title = "BK-" + id;
        data.client_name = "Pustaka Nusantara";
        data.thumb_url = baseUrl + "covers/book/" + id;
        // Counting from the size before the start lets download be called many times on one list
        // and check only the new result.
        int before = results.size();
        DownloadQueue.startDownload(data, false, false);
        waitFor(() -> results.size() > before);
        assertTrue(results.get(before).getBooleanExtra("success", false));
    }

    private LibraryData book(long id, String sku) {
        LibraryData data = new LibraryData(LibraryData.BOOK);
        data.id = id;
        data.sku = sku;
        data.title = sku;
        data.client_name = "Pustaka Nusantara";
        data.thumb_url = server.baseUrl() + "covers/book/" + id;
        return data;
    }

    @Test
    public void ownedBookIsSavedWithItsPassword() throws Exception {
        DownloadQueue.startDownload(book(501, "BK-501"), false, false);
        waitFor(() -> !results.isEmpty());
        assertTrue(results.get(0).getBooleanExtra("success", false));
        LibraryData saved = DownloadUtils.getDb().getLibraryData(LibraryData.BOOK, 501, false);
        assertNotNull(saved);
        assertTrue(saved.is_complete);
        assertEquals(16, saved.pdf_key.length());
        assertArrayEquals(store.file("pdf/edition-a.pdf"), Files.readAllBytes(FileCacheUtils.getPdfFile(saved).toPath()));
    }

    @Test
    public void partialFileEndsComplete() throws Exception {
        byte[] pdf = store.file("pdf/edition-a.pdf");
        LibraryData data = book(501, "BK-501");
        // file_id and pdf_size are set by hand so getPdfFile gives the same path the download
        // later completes and the test reads back.
        data.file_id = "BK-501";
        data.pdf_size = pdf.length;
        // Only the first 100 bytes are written, so the download must supply the rest for the file
        // to equal the full PDF.
        Files.write(FileCacheUtils.getPdfFile(data).toPath(), java.util.Arrays.copyOf(pdf, 100));
        DownloadQueue.startDownload(data, false, false);
        waitFor(() -> !results.isEmpty());
        assertTrue(DownloadUtils.getDb().getLibraryData(LibraryData.BOOK, 501, false).is_complete);
        assertArrayEquals(pdf, Files.readAllBytes(FileCacheUtils.getPdfFile(data).toPath()));
    }

    /** What AlarmNotificationReceiver runs: the member's download list, of which today's editions are fetched. */
    @Test
    public void autoDownloadFetchesOnlyTodaysEditions() throws Exception {
        // Setting book 503's pub_date to the current time in seconds makes it today's edition,
        // while book 501 is left alone and must not be fetched.
        store.find("books", 503).addProperty("pub_date", System.currentTimeMillis() / 1000);
        JsonObject row = new JsonObject();
        row.addProperty("type", "book");
        row.addProperty("id", 503);
        row.addProperty("last_read", "");
        row.addProperty("last_page", 0);
        // The row added to member 1001's library array puts book 503 in the list the alarm reads.
        store.member(1001).getAsJsonArray("library").add(row);
        // The auto-download alarm goes off.
        new AlarmNotificationReceiver().onReceive(app(), new Intent());
        waitFor(() -> !results.isEmpty());
        assertEquals(503, ((LibraryData) results.get(0).getParcelableExtra("lib_data")).id);
        assertTrue(DownloadUtils.getDb().getLibraryData(LibraryData.BOOK, 503, false).is_complete);
        assertEquals(null, DownloadUtils.getDb().getLibraryData(LibraryData.BOOK, 501, false));
    }

    @Test
    public void bookNotOwnedIsRefused() throws Exception {
        DownloadQueue.startDownload(book(502, "BK-502"), false, false);
        waitFor(() -> !results.isEmpty());
        // A refused book comes back on the same broadcast with success false and a message extra,
        // and no row is saved for it.
        assertFalse(results.get(0).getBooleanExtra("success", true));
        assertEquals("Anda belum memiliki edisi ini.", results.get(0).getStringExtra("message"));
        assertEquals(null, DownloadUtils.getDb().getLibraryData(LibraryData.BOOK, 502, false));
    }
}
