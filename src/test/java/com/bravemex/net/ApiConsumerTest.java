package com.bravemex.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core3.AppUtils;
import app.core3.DownloadUtils;
import com.bravemex.android.StandInTest;
import com.bravemex.db.LibraryData;
import stubs.server.Store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The library sync and the favourites, as ApiConsumer sends them to the server. */
public class ApiConsumerTest extends StandInTest {
    /**
     * JUnit builds a new test instance for each test, so this list starts empty every time.
     */
    private final List<Intent> synced = new ArrayList<>();

    @Before
    public void signIn() {
        signIn(store, 1001, "rina@example.com");
        // Clears the static database field before the test touches the library, so whatever an
        // earlier test left there is dropped.
        DownloadUtils.database = null;
        AppUtils.updateConnectionStatus();
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                synced.add(intent);
            }
        }, new IntentFilter("com.bravemex.library_sync"));
    }

    /** The server's list is the whole library: what it lists is stored, what it no longer lists goes. */
    @Test
    public void syncAllMirrorsTheServerLibrary() throws Exception {
        // A book the server does not list is stored first, so the sync has something to remove.
        LibraryData gone = new LibraryData(LibraryData.BOOK);
        gone.id = 999;
        gone.title = "Dropped";
        gone.saveToDatabase();
        ApiConsumer.syncAll();
        // The sync sends three broadcasts here, and every one must report success. Afterwards book
        // 501 alone remains and id 999 is gone.
        waitFor(() -> synced.size() == 3);
        for (Intent i : synced) assertTrue(i.getBooleanExtra("success", false));
        assertEquals(Collections.singleton(501L), DownloadUtils.getDb().getLibraryDataIds(LibraryData.BOOK));
    }

    @Test
    public void favouriteBookIsSetAndCleared() throws Exception {
        ApiConsumer.favBook(502, true);
        // The favourite call works in the background, so both the set and the clear are polled on
        // member 1001's record.
        waitFor(() -> Store.holds(store.member(1001), "fav_book", 502));
        ApiConsumer.favBook(502, false);
        waitFor(() -> !Store.holds(store.member(1001), "fav_book", 502));
    }
}
