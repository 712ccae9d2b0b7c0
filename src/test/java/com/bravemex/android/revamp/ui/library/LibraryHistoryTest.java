package com.bravemex.android.revamp.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import api.ApiClient;
import app.core3.DownloadUtils;
import app.core3.FileCacheUtils;
import app.library.data.LibraryApi;
import app.library.request.LibraryRequest;
import app.welbetec.RemoteLibraryRepository;
import com.bravemex.android.StandInTest;
import com.bravemex.android.library.DownloadEditionTest;
import com.bravemex.android.revamp.ui.library.fragment.deletelibrary.LibraryDeleteBottomSheetFragment;
import com.bravemex.android.revamp.ui.library.fragment.lastread.LibraryLastReadFragment;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.LibraryBookFragment;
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

/** Reading history (the library's last-read tab) and deleting an edition from the library. */
public class LibraryHistoryTest extends StandInTest {
    private final List<Intent> results = new ArrayList<>();

    @Before
    public void signInAndDownload() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        DownloadEditionTest.signInAndBind(store, results);
        DownloadEditionTest.download(server.baseUrl(), results, 501);
    }

    private static LibraryActivity library(int position) {
        Intent intent = new Intent(app(), LibraryActivity.class).putExtra("position", position);
        return Robolectric.buildActivity(LibraryActivity.class, intent).setup().get();
    }

    static <T extends Fragment> T find(LibraryActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void lastReadTabListsWhatTheMemberReadAndATapOpensIt() throws Exception {
        // As the reader records it.
        new RemoteLibraryRepository(app(), ApiClient.INSTANCE.createRetrofit().create(LibraryApi.class))
                .getRemoteHistory(new LibraryRequest(501, "book")).blockingGet();
        LibraryActivity activity = library(0);
        LibraryLastReadFragment tab = find(activity, LibraryLastReadFragment.class);
        waitFor(() -> tab.getAdapter() != null && !tab.getAdapter().getDataList().isEmpty());
        assertEquals(501, tab.getAdapter().getDataList().get(0).getLibrary().id);

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        tab.getBinding().frgLibRecycleView.getChildAt(0).performClick();
        assertEquals(PdfReaderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteFromTheLibraryRemovesTheFileAndTheRecord() throws Exception {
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
}
