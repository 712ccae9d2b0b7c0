package com.bravemex.android.library;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.core3.PrefUtil;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The legacy library syncs from the stand-in and lists the downloaded editions. */
public class LegacyLibraryTest extends StandInTest {

    @Test
    public void bookTabListsTheDownloadedBook() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        List<Intent> results = new ArrayList<>();
        DownloadEditionTest.signInAndBind(store, results);
        DownloadEditionTest.download(server.baseUrl(), results, 501);
        // The book tab was the one last open.
        PrefUtil.putString("librarySelectedIndex", "2");
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        assertEquals(3, library.fragments.size());
        LibraryBookFragment tab = (LibraryBookFragment) library.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.library_view_pager + ":2");
        waitFor(() -> tab.adapter.books != null && !tab.adapter.books.isEmpty());
        assertEquals(501, tab.adapter.books.get(0).id);
    }
}
