package com.bravemex.android.revamp.ui.article;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.core3.AppUtils;
import app.core3.DownloadUtils;
import app.core3.FileCacheUtils;

import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.ui.pdf.PdfReaderActivity;
import com.bravemex.android.revamp.ui.pdf.PdfReaderViewModel;
import com.bravemex.db.LibraryData;

import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A yearbook's article against the stand-in, opened by its hotspot in the reader: the member's page with her impression and event photos. */
public class BookYearArticleTest extends StandInTest {

    @Test
    public void aYearbookHotspotShowsTheMembersPage() throws Exception {
        LibraryData yearbook = new LibraryData(LibraryData.YEARBOOK);
        yearbook.id = 61;
        yearbook.title = "ED-61";
        yearbook.file_id = "ED-61";
        signIn(store, 1001, "rina@example.com");
        // A new process holds no library database an earlier test opened; the start checks the network (DelayedLaunch).
        DownloadUtils.database = null;
        AppUtils.updateConnectionStatus();
        Files.write(FileCacheUtils.getPdfFile(yearbook).toPath(), store.file("pdf/edition-a.pdf"));
        Activity library = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openPdfReader(library, yearbook, -1, false);
        PdfReaderActivity reader = Robolectric.buildActivity(PdfReaderActivity.class, shadowOf(library).getNextStartedActivity()).setup().get();
        PdfReaderViewModel model = reader.getPdfReaderViewModel();
        waitFor(() -> model.getPages().getValue() != null && model.getPages().getValue().size() == 2
                && model.getPages().getValue().get(0).getHotspots().size() == 1);
        reader.getAdapter().getOnHotspotClick().invoke(model.getPages().getValue().get(0).getHotspots().get(0));
        Intent open = shadowOf(reader).getNextStartedActivity();
        assertEquals(BookYearArticleActivity.class.getName(), open.getComponent().getClassName());

        BookYearArticleActivity article = Robolectric.buildActivity(BookYearArticleActivity.class, open).setup().get();
        waitFor(() -> article.getBinding().rvEventPhotos.getAdapter() != null);
        assertEquals("Rina Wulandari", article.getBinding().toolbar.getTitle().toString());
        assertEquals("Tiga tahun yang tak terlupakan.", article.getBinding().tvImpression.getText().toString());
        assertEquals("2024-06-01", article.getBinding().tvReleaseDate.getText().toString());
        assertEquals(1, article.getBinding().rvEventPhotos.getAdapter().getItemCount());
        assertEquals(View.GONE, article.getBinding().layoutNoInternet.getVisibility());
    }
}
