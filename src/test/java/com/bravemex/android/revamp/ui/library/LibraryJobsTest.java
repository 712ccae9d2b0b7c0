/*
 * Exercises the member's library screen against the test server. It covers the last-read tab's
 * listing, paging and removal from history, deleting a downloaded book, and the downloads tab's
 * download-and-open and reload. It also covers the zine tab's menu item that lists publishers.
 * Before each test the Picasso provider is registered, and DownloadEditionTest.signInAndBind signs
 * the member in and collects download result intents into results. libraryFromHome and find are
 * public and static, so other test classes can use them too.
 */
package com.bravemex.android.revamp.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;
import app.core3.DownloadUtils;
import app.core3.FileCacheUtils;
import app.library.data.LibraryApi;
import app.library.request.LibraryRequest;
import app.prefs.PrefsHelper;
import app.welbetec.RemoteLibraryRepository;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.library.DownloadEditionTest;
import com.bravemex.android.revamp.entity.Publisher;
import com.bravemex.android.revamp.entity.WelbeTec;
import com.bravemex.android.revamp.ui.home.MainActivity;
import com.bravemex.android.revamp.ui.library.fragment.deletelibrary.LibraryDeleteBottomSheetFragment;
import com.bravemex.android.revamp.ui.library.fragment.lastread.LibraryLastReadFragment;
import com.bravemex.android.revamp.ui.library.fragment.librarydownload.LibraryDownloadFragment;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.LibraryFragment;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.LibraryBookFragment;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinepublisher.LibraryZinePublisherDownloadActivity;
import com.bravemex.android.revamp.ui.pdf.PdfReaderActivity;
import com.bravemex.db.LibraryData;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Reading history, delete from the library, the downloads tab and the download catalogue by publisher. */
public class LibraryJobsTest extends StandInTest {
    /**
     * Download result intents collected through signInAndBind; tests wait on this list growing to
     * know a download has ended.
     */
    private final List<Intent> results = new ArrayList<>();

    @Before
    public void signIn() {
        // Registers Picasso's provider under this authority before any library screen loads
        // covers.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        DownloadEditionTest.signInAndBind(store, results);
    }

    /**
     * Opens LibraryActivity on the tab given by the position extra; in this class 0 is last read,
     * 2 books and 5 downloads.
     */
    private static LibraryActivity library(int position) {
        Intent intent = new Intent(app(), LibraryActivity.class).putExtra("position", position);
        return Robolectric.buildActivity(LibraryActivity.class, intent).setup().get();
    }

    /** The library as the start, then home's top-bar navigation, opens it for a member outside the club. */
    public static ActivityController<LibraryActivity> libraryFromHome() throws InterruptedException {
        PrefsHelper.INSTANCE.setDoneWelcomeScreen(app());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, startApp()).setup().get();
        MaterialToolbar homeBar = home.findViewById(R.id.topAppBar);
        // The toolbar's navigation button has no id here, so it is found by type: every
        // ImageButton child of the toolbar is clicked.
        for (int i = 0; i < homeBar.getChildCount(); i++) {
            if (homeBar.getChildAt(i) instanceof ImageButton) homeBar.getChildAt(i).performClick();
        }
        // The intent the home started is built as LibraryActivity and returned as a controller at
        // setup, so callers can pause and resume it.
        return Robolectric.buildActivity(LibraryActivity.class, shadowOf(app()).getNextStartedActivity()).setup();
    }

    /**
     * Returns the first fragment of the type in the activity's top-level fragment list, which also
     * holds the bottom sheets shown here; fragments in a child manager are not seen, and a miss
     * fails with the class name.
     */
    public static <T extends Fragment> T find(LibraryActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Pops the next started intent, so two calls read two starts; if nothing was started the null
     * intent makes this throw.
     */
    private static String opened(LibraryActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void lastReadTabListsWhatTheMemberReadAndATapOpensIt() throws Exception {
        DownloadEditionTest.download(server.baseUrl(), results, 501);
        // As the reader records it.
        new RemoteLibraryRepository(app(), ApiClient.INSTANCE.createRetrofit().create(LibraryApi.class))
                .getRemoteHistory(new LibraryRequest(501, "book")).blockingGet();
        // Position 0 is the last-read tab, which lists the history recorded just above.
        LibraryActivity activity = library(0);
        LibraryLastReadFragment tab = find(activity, LibraryLastReadFragment.class);
        // Both the adapter and its data arrive asynchronously, so the wait checks both.
        waitFor(() -> tab.getAdapter() != null && !tab.getAdapter().getDataList().isEmpty());
        assertEquals(501, tab.getAdapter().getDataList().get(0).getLibrary().id);

        // A second of main-looper time lets the rows lay out before getChildAt(0) is clicked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tab.getBinding().frgLibRecycleView.getChildAt(0).performClick();
        assertEquals(PdfReaderActivity.class.getName(), opened(activity));
    }

    /** Puts book id in Rina's library, last read at the given time ("" for never). */
    private void read(long id, String when) {
        // Appends a library row for member 1001 straight into the store; an empty last_read counts
        // as not read, as the history-removal test shows.
        JsonObject row = new JsonObject();
        row.addProperty("type", "book");
        row.addProperty("id", id);
        row.addProperty("last_read", when);
        row.addProperty("last_page", 1);
        store.member(1001).getAsJsonArray("library").add(row);
    }

    @Test
    public void lastReadPagesByItemsWithoutRepeatingARow() throws Exception {
        // Fifty books read, more than the tab's page of 48.
        for (int i = 0; i < 50; i++) {
            // Each copy of book 503 gets id 5100 + i and minute i, so for i = 49 the id is 5149
            // and it is the latest read.
            JsonObject book = store.find("books", 503).deepCopy();
            book.addProperty("id", 5100 + i);
            store.seedList("books").add(book);
            read(5100 + i, String.format("2024-02-01 10:%02d:00", i));
        }
        LibraryActivity activity = library(0);
        LibraryLastReadFragment tab = find(activity, LibraryLastReadFragment.class);
        // The first page stops at 48 rows; scrolling to index 47 asks for the next page, which
        // brings the remaining 2.
        waitFor(() -> shown(tab).size() == 48);
        tab.getBinding().frgLibRecycleView.scrollToPosition(47);
        waitFor(() -> shown(tab).size() >= 50);
        // The short second page was the last: nothing more is asked for.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(50, shown(tab).size());
        // The ids put in a set must still number 50, so no row was added twice across the two
        // pages.
        assertEquals(50, new HashSet<>(shown(tab)).size());
        // Newest read first: id 5149, read at minute 49, heads the list.
        assertEquals(5149L, (long) shown(tab).get(0));
    }

    /** The editions the last-read tab lists, less the blanks that fill its last row. */
    private static List<Long> shown(LibraryLastReadFragment tab) {
        // Rows whose getLibrary() is null are the blank fillers of the last row and are skipped.
        List<Long> ids = new ArrayList<>();
        for (WelbeTec h : tab.getAdapter().getDataList()) if (h.getLibrary() != null) ids.add(h.getLibrary().id);
        return ids;
    }

    @Test
    public void fromHomeAnEntryIsRemovedFromTheReadingHistory() throws Exception {
        // Rina's book, read but not downloaded on this device, as the app stores its white label.
        store.member(1001).getAsJsonArray("library").get(0).getAsJsonObject().addProperty("last_read", "2024-02-01 10:00:00");
        PrefsHelper.setWhiteLabel(app(), "bravemex");
        ActivityController<LibraryActivity> screen = libraryFromHome();
        LibraryLastReadFragment tab = find(screen.get(), LibraryLastReadFragment.class);
        // Only book 501 shows, since the first library row is the only one given a last_read.
        waitFor(() -> shown(tab).equals(List.of(501L)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A long press opens the delete bottom sheet; the looper is idled so find can see it in
        // the fragment manager.
        tab.getBinding().frgLibRecycleView.getChildAt(0).performLongClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        LibraryDeleteBottomSheetFragment sheet = find(screen.get(), LibraryDeleteBottomSheetFragment.class);
        waitFor(() -> sheet.getBinding().removeHistoryButton.getVisibility() == View.VISIBLE);
        assertEquals("Hapus dari riwayat baca", sheet.getBinding().removeHistoryButton.getText().toString());

        sheet.getBinding().removeHistoryButton.performClick();
        // Success is read from the store: the row's last_read becomes an empty string.
        waitFor(() -> store.member(1001).getAsJsonArray("library").get(0).getAsJsonObject().get("last_read").getAsString().isEmpty());
        // Back on the tab, the history is empty.
        sheet.dismiss();
        // The pause and resume bring the tab back to the front, and the wait then expects its list
        // to be empty.
        screen.pause().resume();
        waitFor(() -> shown(tab).isEmpty());
    }

    @Test
    public void deleteFromTheLibraryRemovesTheFileAndTheRecord() throws Exception {
        DownloadEditionTest.download(server.baseUrl(), results, 501);
        // The record is read before deleting so its PDF path can still be checked afterwards.
        LibraryData saved = DownloadUtils.getDb().getLibraryData(LibraryData.BOOK, 501, false);
        LibraryActivity activity = library(2);
        LibraryBookFragment tab = find(activity, LibraryBookFragment.class);
        // Waits for the one downloaded book to be laid out as a row.
        waitFor(() -> tab.getBinding().fragLibRecycleView.getChildCount() == 1);
        tab.getBinding().fragLibRecycleView.getChildAt(0).performLongClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        LibraryDeleteBottomSheetFragment sheet = find(activity, LibraryDeleteBottomSheetFragment.class);
        waitFor(() -> sheet.getBinding().removeEditionButton.getVisibility() == View.VISIBLE);

        sheet.getBinding().removeEditionButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The file is removed while the record stays with is_complete false, and the book tab then
        // lists nothing.
        assertFalse(FileCacheUtils.getPdfFile(saved).exists());
        assertFalse(DownloadUtils.getDb().getLibraryData(LibraryData.BOOK, 501, false).is_complete);
        waitFor(() -> tab.getAdapter().getItemCount() == 0);
    }

    @Test
    public void downloadsTabListsTheMembersEditionsAndATapDownloadsAndOpensOne() throws Exception {
        // Position 5 opens the downloads tab.
        LibraryActivity activity = library(5);
        LibraryDownloadFragment downloads = find(activity, LibraryDownloadFragment.class);
        // Each under its day: the yearbook, then the book.
        waitFor(() -> downloads.getAdapter().getItemCount() == 4);
        RecyclerView list = downloads.getBinding().recyclerviewDownloadList;
        // The four items are day header, yearbook, day header, book, so position 3 is the book;
        // scrolling there first makes its view holder exist.
        list.scrollToPosition(3);
        waitFor(() -> list.findViewHolderForAdapterPosition(3) != null);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The tap downloads before opening, so a result intent arriving marks the download done.
        waitFor(() -> !results.isEmpty());
        assertTrue(DownloadUtils.getDb().getLibraryData(LibraryData.BOOK, 501, false).is_complete);
        assertEquals(PdfReaderActivity.class.getName(), opened(activity));

        // The toolbar's item on this tab reloads the list: a book Rina got meanwhile shows.
        read(503, "");
        MaterialToolbar bar = activity.findViewById(R.id.toolbar);
        // The title switches to the downloaded label once this tab is current, which is when the
        // reload item acts on this list.
        waitFor(() -> activity.getString(R.string.label_downloaded).contentEquals(bar.getTitle()));
        // The count before reloading is kept so the wait accepts any growth.
        int before = downloads.getAdapter().getItemCount();
        bar.getMenu().performIdentifierAction(R.id.menu_library_reload, 0);
        waitFor(() -> downloads.getAdapter().getItemCount() > before);
    }

    @Test
    public void fromHomeTheZineTabIsNamedAndItsMenuItemListsThePublishersToDownloadFrom() throws Exception {
        LibraryActivity activity = libraryFromHome().get();
        // Zines, newspapers and downloads are the last three tabs.
        TabLayout tabs = find(activity, LibraryFragment.class).getBinding().tabs;
        // The zine tab is the third from last, whatever tabs come before it.
        tabs.getTabAt(tabs.getTabCount() - 3).select();
        MaterialToolbar bar = activity.findViewById(R.id.toolbar);
        waitFor(() -> activity.getString(R.string.label_zine).contentEquals(bar.getTitle()));

        // On the zine tab the same menu id starts the publisher download list instead of
        // reloading.
        bar.getMenu().performIdentifierAction(R.id.menu_library_reload, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LibraryZinePublisherDownloadActivity.class.getName(), next.getComponent().getClassName());
        LibraryZinePublisherDownloadActivity screen = Robolectric.buildActivity(LibraryZinePublisherDownloadActivity.class, next).setup().get();
        // Two publishers come back from the server, and the first is named as asserted below.
        waitFor(() -> screen.adapterData.getItemCount() == 2);
        assertEquals("Majalah Kita", screen.adapterData.getPublisherLibrary().get(0).getName());
        RecyclerView list = screen.findViewById(R.id.recycler_view_library);
        waitFor(() -> list.getChildCount() == 2);
        // Clicking the second row passes its Publisher as extra_data; id 14 shows the row maps to
        // the second publisher.
        list.getChildAt(1).performClick();
        Publisher chosen = shadowOf(screen).getNextStartedActivity().getParcelableExtra("extra_data");
        assertEquals(14, chosen.getId());
    }
}
