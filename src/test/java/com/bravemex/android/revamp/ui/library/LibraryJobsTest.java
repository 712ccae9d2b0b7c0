package com.bravemex.android.revamp.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;
import app.core3.DownloadUtils;
import app.core3.FileCacheUtils;
import app.library.data.LibraryApi;
import app.library.request.LibraryRequest;
import app.welbetec.RemoteLibraryRepository;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.library.DownloadEditionTest;
import com.bravemex.android.revamp.entity.Publisher;
import com.bravemex.android.revamp.ui.library.fragment.deletelibrary.LibraryDeleteBottomSheetFragment;
import com.bravemex.android.revamp.ui.library.fragment.lastread.LibraryLastReadFragment;
import com.bravemex.android.revamp.ui.library.fragment.librarydownload.LibraryDownloadFragment;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.LibraryBookFragment;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinepublisher.LibraryZinePublisherDownloadActivity;
import com.bravemex.android.revamp.ui.pdf.PdfReaderActivity;
import com.bravemex.db.LibraryData;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Reading history, delete from the library, the downloads tab and the download catalogue by publisher. */
public class LibraryJobsTest extends StandInTest {
    private final List<Intent> results = new ArrayList<>();

    @Before
    public void signIn() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        DownloadEditionTest.signInAndBind(store, results);
    }

    private static LibraryActivity library(int position) {
        Intent intent = new Intent(app(), LibraryActivity.class).putExtra("position", position);
        return Robolectric.buildActivity(LibraryActivity.class, intent).setup().get();
    }

    private static <T extends Fragment> T find(LibraryActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String opened(LibraryActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void lastReadTabListsWhatTheMemberReadAndATapOpensIt() throws Exception {
        DownloadEditionTest.download(server.baseUrl(), results, 501);
        // As the reader records it.
        new RemoteLibraryRepository(app(), ApiClient.INSTANCE.createRetrofit().create(LibraryApi.class))
                .getRemoteHistory(new LibraryRequest(501, "book")).blockingGet();
        LibraryActivity activity = library(0);
        LibraryLastReadFragment tab = find(activity, LibraryLastReadFragment.class);
        waitFor(() -> tab.getAdapter() != null && !tab.getAdapter().getDataList().isEmpty());
        assertEquals(501, tab.getAdapter().getDataList().get(0).getLibrary().id);

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tab.getBinding().frgLibRecycleView.getChildAt(0).performClick();
        assertEquals(PdfReaderActivity.class.getName(), opened(activity));
    }

    @Test
    public void deleteFromTheLibraryRemovesTheFileAndTheRecord() throws Exception {
        DownloadEditionTest.download(server.baseUrl(), results, 501);
        LibraryData saved = DownloadUtils.getDb().getLibraryData(LibraryData.BOOK, 501, false);
        LibraryActivity activity = library(2);
        LibraryBookFragment tab = find(activity, LibraryBookFragment.class);
        waitFor(() -> tab.getBinding().fragLibRecycleView.getChildCount() == 1);
        tab.getBinding().fragLibRecycleView.getChildAt(0).performLongClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        LibraryDeleteBottomSheetFragment sheet = find(activity, LibraryDeleteBottomSheetFragment.class);
        waitFor(() -> sheet.getBinding().removeEditionButton.getVisibility() == View.VISIBLE);

        sheet.getBinding().removeEditionButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(FileCacheUtils.getPdfFile(saved).exists());
        assertFalse(DownloadUtils.getDb().getLibraryData(LibraryData.BOOK, 501, false).is_complete);
        waitFor(() -> tab.getAdapter().getItemCount() == 0);
    }

    @Test
    public void downloadsTabListsTheMembersEditionsAndATapDownloadsAndOpensOne() throws Exception {
        LibraryActivity activity = library(5);
        LibraryDownloadFragment downloads = find(activity, LibraryDownloadFragment.class);
        // A day header, then the book.
        waitFor(() -> downloads.getAdapter().getItemCount() == 2);
        RecyclerView list = downloads.getBinding().recyclerviewDownloadList;
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        waitFor(() -> !results.isEmpty());
        assertTrue(DownloadUtils.getDb().getLibraryData(LibraryData.BOOK, 501, false).is_complete);
        assertEquals(PdfReaderActivity.class.getName(), opened(activity));
    }

    @Test
    public void zinePublishersAreListedAndATapAsksForTheirEditions() throws Exception {
        LibraryZinePublisherDownloadActivity screen = Robolectric.buildActivity(LibraryZinePublisherDownloadActivity.class).setup().get();
        waitFor(() -> screen.adapterData.getItemCount() == 2);
        assertEquals("Majalah Kita", screen.adapterData.getPublisherLibrary().get(0).getName());
        RecyclerView list = screen.findViewById(R.id.recycler_view_library);
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        Publisher chosen = shadowOf(screen).getNextStartedActivity().getParcelableExtra("extra_data");
        assertEquals(14, chosen.getId());
    }
}
