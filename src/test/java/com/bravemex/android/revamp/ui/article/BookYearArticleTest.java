/*
 * Follows a downloaded yearbook from home to its article screen. DownloadEditionTest.signInAndBind
 * signs in, and LibraryJobsTest.libraryFromHome opens the library. In the last tab's download
 * list, the yearbook sits at row 1. Tapping it must leave the edition complete in DownloadUtils'
 * database and start the PDF reader, whose view model loads two pages with one hotspot on the
 * first. Invoking that hotspot starts BookYearArticleActivity. That screen is built and checked
 * for the title, impression, release date, one event photo and a hidden no-internet layout.
 */
package com.bravemex.android.revamp.ui.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core3.DownloadUtils;
import com.bravemex.android.StandInTest;
import com.bravemex.android.library.DownloadEditionTest;
import com.bravemex.android.revamp.ui.library.LibraryActivity;
import com.bravemex.android.revamp.ui.library.LibraryJobsTest;
import com.bravemex.android.revamp.ui.library.fragment.librarydownload.LibraryDownloadFragment;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.LibraryFragment;
import com.bravemex.android.revamp.ui.pdf.PdfReaderActivity;
import com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel;
import com.bravemex.db.LibraryData;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A yearbook's article against the stand-in: downloaded from the library, its hotspot in the reader opens the member's page with her impression and event photos. */
public class BookYearArticleTest extends StandInTest {

    @Test
    public void fromHomeTheDownloadedYearbooksHotspotShowsTheMembersPage() throws Exception {
        List<Intent> results = new ArrayList<>();
        // results collects the intents the download flow reports. This test only hands the list
        // on.
        DownloadEditionTest.signInAndBind(store, results);
        LibraryActivity library = LibraryJobsTest.libraryFromHome().get();
        // Downloads is the last tab: Rina's yearbook, the newest of her editions, under its day.
        TabLayout tabs = LibraryJobsTest.find(library, LibraryFragment.class).getBinding().tabs;
        // Selecting by tab count minus one keeps the test on the last tab, however many tabs come
        // before it.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        // Polls the fragment list until a LibraryDownloadFragment is attached, and only then looks
        // it up.
        waitFor(() -> library.getSupportFragmentManager().getFragments().stream().anyMatch(LibraryDownloadFragment.class::isInstance));
        LibraryDownloadFragment downloads = LibraryJobsTest.find(library, LibraryDownloadFragment.class);
        RecyclerView list = downloads.getBinding().recyclerviewDownloadList;
        // Index 0 is the day header, so at least two children must be bound before index 1 is read
        // and clicked.
        waitFor(() -> list.getChildCount() > 1);
        assertEquals("Buku Tahunan SMA Harapan 2024", downloads.getAdapter().getLibraryDatas().get(1).title);
        list.getChildAt(1).performClick();
        // Downloaded, it opens in the reader.
        waitFor(() -> shadowOf(library).peekNextStartedActivity() != null);
        // The yearbook is stored under LibraryData.YEARBOOK with id 61. It must already be
        // complete when the reader has been started.
        assertTrue(DownloadUtils.getDb().getLibraryData(LibraryData.YEARBOOK, 61, false).is_complete);
        PdfReaderActivity reader = Robolectric.buildActivity(PdfReaderActivity.class, shadowOf(library).getNextStartedActivity()).setup().get();
        PdfReaderViewModel model = reader.getPdfReaderViewModel();
        // Waits for the asynchronous page load: two pages, with exactly one hotspot on the first.
        // The null check covers the LiveData before its first value.
        waitFor(() -> model.getPages().getValue() != null && model.getPages().getValue().size() == 2
                && model.getPages().getValue().get(0).getHotspots().size() == 1);
        // The adapter's hotspot callback is invoked directly with the first hotspot instead of
        // through a touch on the page. It must start the article screen.
        reader.getAdapter().getOnHotspotClick().invoke(model.getPages().getValue().get(0).getHotspots().get(0));
        Intent open = shadowOf(reader).getNextStartedActivity();
        assertEquals(BookYearArticleActivity.class.getName(), open.getComponent().getClassName());

        BookYearArticleActivity article = Robolectric.buildActivity(BookYearArticleActivity.class, open).setup().get();
        // Waiting for the event photo adapter keeps the text checks from running against an
        // unbound screen.
        waitFor(() -> article.getBinding().rvEventPhotos.getAdapter() != null);
        assertEquals("Rina Wulandari", article.getBinding().toolbar.getTitle().toString());
        assertEquals("Tiga tahun yang tak terlupakan.", article.getBinding().tvImpression.getText().toString());
        assertEquals("2024-06-01", article.getBinding().tvReleaseDate.getText().toString());
        assertEquals(1, article.getBinding().rvEventPhotos.getAdapter().getItemCount());
        assertEquals(View.GONE, article.getBinding().layoutNoInternet.getVisibility());
    }
}
