package com.bravemex.android.revamp.ui.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.core3.DownloadUtils;
import com.bravemex.android.StandInTest;
import com.bravemex.android.library.DownloadEditionTest;
import com.bravemex.android.revamp.ui.library.fragment.librarydownload.LibraryDownloadFragment;
import com.bravemex.android.revamp.ui.pdf.PdfReaderActivity;
import com.bravemex.db.LibraryData;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The downloads tab lists the member's editions; a tap downloads one and opens it. */
public class LibraryDownloadTabTest extends StandInTest {

    @Test
    public void downloadsTabListsTheMembersEditionsAndATapDownloadsAndOpensOne() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        List<Intent> results = new ArrayList<>();
        DownloadEditionTest.signInAndBind(store, results);
        Intent intent = new Intent(app(), LibraryActivity.class).putExtra("position", 5);
        LibraryActivity activity = Robolectric.buildActivity(LibraryActivity.class, intent).setup().get();
        LibraryDownloadFragment downloads = LibraryHistoryTest.find(activity, LibraryDownloadFragment.class);
        waitFor(() -> downloads.getAdapter().getItemCount() == 2);
        assertEquals(501, downloads.getAdapter().getLibraryDatas().get(1).id);

        RecyclerView list = downloads.getBinding().recyclerviewDownloadList;
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        waitFor(() -> !results.isEmpty());
        assertTrue(DownloadUtils.getDb().getLibraryData(LibraryData.BOOK, 501, false).is_complete);
        assertEquals(PdfReaderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
