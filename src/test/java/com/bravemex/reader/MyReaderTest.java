package com.bravemex.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import app.core3.AppUtils;
import app.core3.FileCacheUtils;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.db.LibraryData;
import com.bravemex.reader.fragment.ThumbnailFragment;
import com.bravemex.reader.fragment.TocFragment;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The old reader on a downloaded book: pages, contents, thumbnails and the member's page bookmarks; a locked file needs its password. */
public class MyReaderTest extends StandInTest {

    @Test
    public void downloadedBookShowsPagesContentsThumbnailsAndBookmarks() throws Exception {
        signIn(store, 1001, "rina@example.com");
        LibraryData book = new LibraryData(LibraryData.BOOK);
        book.id = 501;
        book.title = "BK-501";
        book.file_id = "BK-501";
        book.lastPage = 0;
        // The fixture PDF is written to the file the cache assigns to this book, so the reader
        // finds it as a downloaded copy.
        Files.write(FileCacheUtils.getPdfFile(book).toPath(), store.file("pdf/edition-a.pdf"));
        // The reader Intent the library sends (file, password, edition), to this reader.
        Activity library = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openPdfReader(library, book, -1, false);
        // setClass keeps the captured Intent's extras but points it at MyReader, whatever class
        // openPdfReader chose.
        Intent open = shadowOf(library).getNextStartedActivity().setClass(app(), MyReader.class);
        MyReader reader = Robolectric.buildActivity(MyReader.class, open).setup().get();

        // The fixture has two pages. The page label is one-based, so page index 0 shows as "1".
        assertEquals(2, reader.readerCore.totalPageSingle());
        assertEquals("1", reader.pageNumberText.getText().toString());
        // The member's saved page bookmarks arrive from the stand-in.
        waitFor(() -> reader.bookmarkedPages.contains(2));
        // The bookmark button marks the page being read, on the stand-in too, and unmarks it.
        reader.bookmarkButton.performClick();
        // The click adds the current page, index 0, to page 2 already saved on the server, giving
        // {0, 2}.
        assertEquals(new HashSet<>(Arrays.asList(0, 2)), reader.bookmarkedPages);
        // The server copy is compared as the JSON array's text and polled, because the save is
        // asynchronous.
        waitFor(() -> bookmarkedOnStandIn().contains("0"));
        reader.bookmarkButton.performClick();
        waitFor(() -> !bookmarkedOnStandIn().contains("0"));

        // The contents button opens the panel: the PDF's outline and a thumbnail for each page.
        reader.findViewById(R.id.Reader_Taf).performClick();
        waitFor(() -> fragment(reader, TocFragment.class) != null && fragment(reader, ThumbnailFragment.class) != null);
        ListView toc = fragment(reader, TocFragment.class).listView;
        assertEquals(2, toc.getAdapter().getCount());
        assertEquals(3, fragment(reader, ThumbnailFragment.class).gridView.getAdapter().getCount());
        // "Bab 1" turns to page 2 and closes the panel.
        toc.performItemClick(null, 1, 0);
        // currentPage is zero-based while the label is one-based, so index 1 shows as "2".
        assertEquals(1, reader.currentPage);
        assertEquals("2", reader.pageNumberText.getText().toString());
        assertEquals(View.GONE, reader.tocContainer.getVisibility());
    }

    @Test
    public void lockedFileDoesNotOpenWithAWrongPassword() throws Exception {
        LibraryData book = new LibraryData(LibraryData.BOOK);
        book.id = 502;
        book.file_id = "BK-502";
        // This stored key does not match the user password set below, so the reader cannot open
        // the file with it.
        book.pdf_key = "salah";
        try (PDDocument pdf = Loader.loadPDF(store.file("pdf/edition-a.pdf"))) {
            // StandardProtectionPolicy takes the owner password first and the user password
            // second; opening the file needs the user password.
            pdf.protect(new StandardProtectionPolicy("owner", "rahasia", new AccessPermission()));
            pdf.save(FileCacheUtils.getPdfFile(book));
        }
        Activity library = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openPdfReader(library, book, -1, false);
        Intent open = shadowOf(library).getNextStartedActivity().setClass(app(), MyReader.class);
        MyReader reader = Robolectric.buildActivity(MyReader.class, open).setup().get();
        // With the wrong key, the reader finishes during setup and never creates its page view.
        assertTrue(reader.isFinishing());
        assertNull(reader.pageView2);
    }

    private String bookmarkedOnStandIn() {
        return store.list("page_bookmarks").get(0).getAsJsonArray("pages").toString();
    }

    private static <T> T fragment(MyReader reader, Class<T> type) {
        for (Object f : reader.getSupportFragmentManager().getFragments()) {
            // A fragment counts only once its view exists, so callers polling with waitFor wait
            // until the panel has built it. Returns null when no fragment qualifies.
            if (type.isInstance(f) && ((androidx.fragment.app.Fragment) f).getView() != null) return type.cast(f);
        }
        return null;
    }
}
