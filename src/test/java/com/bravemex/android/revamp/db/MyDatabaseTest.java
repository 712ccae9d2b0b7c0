/*
 * Opens the revamp Room database through LibraryDatabaseHolder and checks three things: that
 * reading-history rows come back ordered by their third field, highest first; that the opened
 * schema validates; and that the member query errors when the table is empty. Each DAO call
 * returns an Rx Completable or Single that runs on the io scheduler and is blocked on, because
 * Room by default refuses queries on the main thread.
 */
package com.bravemex.android.revamp.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.EmptyResultSetException;
import androidx.window.layout.SharedCallback;

import com.bravemex.android.revamp.db.welbetec.WelbeTecDao;
import com.bravemex.android.revamp.entity.WelbeTec;

import database.LibraryDatabaseHolder;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The revamp Room database opens with its schema and its DAOs store and read back. */
@RunWith(RobolectricTestRunner.class)
public class MyDatabaseTest {

    @Test
    public void readingHistoryIsStoredAndReadBackNewestFirst() {
        MyDatabase db = LibraryDatabaseHolder.getDatabase(RuntimeEnvironment.getApplication());
        WelbeTecDao history = db.getWelbeTecDao();

        // Rows go in out of order, two in one batch and one alone, so the read below shows the
        // query sorts instead of keeping insertion order.
        history.insertLibraryHistories(Arrays.asList(new WelbeTec(5L, 0, 1000L), new WelbeTec(7L, 2, 3000L)))
                .subscribeOn(Schedulers.io()).blockingAwait();
        history.insertWelbeTec(new WelbeTec(9L, 1, 2000L)).subscribeOn(Schedulers.io()).blockingAwait();

        List<WelbeTec> read = history.getAllWelbeTec().subscribeOn(Schedulers.io()).blockingGet();
        // The expected order is 3000, 2000, 1000 by the third constructor argument, and the list
        // comparison uses WelbeTec's equals.
        assertEquals(Arrays.asList(new WelbeTec(7L, 2, 3000L), new WelbeTec(9L, 1, 2000L), new WelbeTec(5L, 0, 1000L)), read);
        // The schema of the opened database must pass validateSchema.
        assertTrue(SharedCallback.validateSchema(db.getOpenHelper().getWritableDatabase()).isValid);

        // No member row stored yet: the cached-member query fails instead of giving null.
        db.getMiscDao().getMember().subscribeOn(Schedulers.io()).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
                .assertError(EmptyResultSetException.class);
    }
}
