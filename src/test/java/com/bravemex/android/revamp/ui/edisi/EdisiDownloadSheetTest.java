/*
 * Shows EdisiDownloadBottomFragment over a book detail screen and drives its download. The
 * sheetOver helper signs in, opens the book, builds the sheet's arguments from the loaded book and
 * shows it. The first test clicks the sheet's button and records the subtitle seen during local
 * "com.bravemex.progress" broadcasts below 100. It then expects a successful result, a closed
 * sheet and a complete database row. The second test downloads another book and expects the sheet
 * to stay as it was.
 */
package com.bravemex.android.revamp.ui.edisi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.binding.LibraryDeleteSheetBinding;
import app.core3.DownloadUtils;
import com.bravemex.android.StandInTest;
import com.bravemex.android.library.DownloadEditionTest;
import com.bravemex.android.revamp.ui.edisi.downloadedisi.EdisiDownloadBottomFragment;
import com.bravemex.android.book.BookDetailActivity;
import com.bravemex.db.LibraryData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The download sheet over a book: it shows the edition, downloads it, follows the progress and closes when done. */
public class EdisiDownloadSheetTest extends StandInTest {

    /**
     * Collects the result intents the download flow delivers. Both signInAndBind and download add
     * to it, and the first test waits for it to become non-empty.
     */
    private final List<Intent> results = new ArrayList<>();

    /** Rina's book screen for id, with the download sheet shown over it for that book. */
    private EdisiDownloadBottomFragment sheetOver(long id) throws Exception {
        DownloadEditionTest.signInAndBind(store, results);
        Intent open = new Intent(app(), BookDetailActivity.class).putExtra("book_id", id);
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, open).setup().get();
        // Waits for getBook, because the sheet's "data" argument is the loaded book and would be
        // null before it arrives.
        waitFor(() -> detail.getBook() != null);
        EdisiDownloadBottomFragment sheet = new EdisiDownloadBottomFragment();
        Bundle args = new Bundle();
        // The sheet reads these two arguments: the type "book" and the book itself as a Parcelable
        // under "data".
        args.putString("type", "book");
        args.putParcelable("data", detail.getBook());
        sheet.setArguments(args);
        sheet.show(detail.getSupportFragmentManager(), "download");
        // DialogFragment.show only commits a transaction. Idling the main looper runs it, so the
        // sheet's views and binding exist when the sheet is returned.
        ShadowLooper.idleMainLooper();
        return sheet;
    }

    @Test
    public void sheetDownloadsItsBookShowingProgress() throws Exception {
        EdisiDownloadBottomFragment sheet = sheetOver(501);
        LibraryDeleteSheetBinding binding = sheet.getBinding();
        assertEquals("Unduh Edisi", binding.titleText.getText().toString());
        assertEquals("Unduh", binding.removeEditionButton.getText().toString());
        // The sheet reuses the delete-sheet layout. Its remove-edition button carries the download
        // label, and the remove-history button stays hidden.
        assertEquals(View.GONE, binding.removeHistoryButton.getVisibility());

        // Registered after the sheet's receiver, so each progress broadcast finds the sheet updated.
        List<String> shown = new ArrayList<>();
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Records only frames from mid-download: progress under 100, a visible subtitle
                // and a disabled button. An intent without "progress" defaults to 0 and so also
                // counts as under 100.
                if (intent.getIntExtra("progress", 0) < 100 && binding.subtitleText.getVisibility() == View.VISIBLE
                        && !binding.removeEditionButton.isEnabled()) {
                    shown.add(binding.subtitleText.getText().toString());
                }
            }
        }, new IntentFilter("com.bravemex.progress"));

        binding.removeEditionButton.performClick();
        waitFor(() -> !results.isEmpty());
        assertTrue(results.get(0).getBooleanExtra("success", false));
        assertFalse(shown.isEmpty());
        // The first recorded subtitle must be digits, then "% ", then more text. It is passed as
        // the message so a mismatch shows it.
        assertTrue(shown.get(0), shown.get(0).matches("\\d+% .+"));
        // Runs the sheet's pending dismissal before isAdded is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(sheet.isAdded());
        assertTrue(DownloadUtils.getDb().getLibraryData(LibraryData.BOOK, 501, false).is_complete);
    }

    /** Another edition's download, progress and result alike, leaves the sheet as it was. */
    @Test
    public void otherDownloadsLeaveTheSheetAlone() throws Exception {
        EdisiDownloadBottomFragment sheet = sheetOver(501);
        // Downloads edition 503 through DownloadEditionTest against the server's base URL. That
        // download sends its own progress and result broadcasts.
        DownloadEditionTest.download(server.baseUrl(), results, 503);
        ShadowLooper.idleMainLooper();
        assertTrue(sheet.isAdded());
        assertTrue(sheet.getBinding().removeEditionButton.isEnabled());
        // An empty subtitle and an enabled button show that none of 503's progress reached this
        // sheet.
        assertEquals("", sheet.getBinding().subtitleText.getText().toString());
    }
}
