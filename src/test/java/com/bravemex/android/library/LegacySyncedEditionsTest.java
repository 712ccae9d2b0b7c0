package com.bravemex.android.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.core3.DownloadQueue;
import app.core3.PrefUtil;
import app.library.NewspaperViewHolder;
import app.library.SubscriptionItemViewHolder;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.db.LibraryData;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The legacy library's newspaper and zine folders open a screen listing the publisher's editions the member has. */
public class LegacySyncedEditionsTest extends StandInTest {
    private final List<Intent> results = new ArrayList<>();
    private LibraryActivity library;

    @Before
    public void signIn() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        DownloadEditionTest.signInAndBind(store, results);
    }

    private void download(String table, long id, String sku, long client, String publisher) throws Exception {
        LibraryData data = new LibraryData(table);
        data.id = id;
        data.sku = data.title = sku;
        data.client_id = client;
        data.client_name = publisher;
        data.pub_date = 1704240000L;
        data.thumb_url = server.baseUrl() + "covers/" + (table.equals(LibraryData.ZINE) ? "zine/" : "newspaper/") + id;
        int before = results.size();
        DownloadQueue.startDownload(data, false, false);
        waitFor(() -> results.size() > before);
    }

    /** The legacy library on tab index, its list once it shows rows. */
    private RecyclerView tab(int index) throws Exception {
        PrefUtil.putString("librarySelectedIndex", String.valueOf(index));
        library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        RecyclerView list = library.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.library_view_pager + ":" + index)
                .getView().findViewById(R.id.frag_lib_recycle_view);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void newspaperFolderListsThePublishersEditions() throws Exception {
        download(LibraryData.NEWSPAPER, 303, "HP-20240103", 11, "Harian Pagi");
        RecyclerView list = tab(0);
        ((NewspaperViewHolder) list.findViewHolderForAdapterPosition(0)).holder.performClick();
        Intent intent = shadowOf(library).getNextStartedActivity();
        LibraryNewspaperActivity papers = Robolectric.buildActivity(LibraryNewspaperActivity.class, intent).setup().get();
        RecyclerView editions = papers.findViewById(R.id.library_detail_recycle_view);
        waitFor(() -> editions.getAdapter().getItemCount() > 0);
        assertEquals(303, ((app.library.NewspaperAdapter) editions.getAdapter()).newspapers.get(0).id);
    }

    @Test
    public void zineFolderListsThePublishersEditions() throws Exception {
        download(LibraryData.ZINE, 403, "MK-2024-03", 12, "Majalah Kita");
        RecyclerView list = tab(1);
        ((SubscriptionItemViewHolder) list.findViewHolderForAdapterPosition(0)).container.performClick();
        Intent intent = shadowOf(library).getNextStartedActivity();
        LibraryZineActivity zines = Robolectric.buildActivity(LibraryZineActivity.class, intent).setup().get();
        RecyclerView editions = zines.findViewById(R.id.library_detail_recycle_view);
        waitFor(() -> editions.getAdapter().getItemCount() > 0);
        assertEquals(403, ((app.library.LibraryZineAdapter) editions.getAdapter()).items.get(0).id);
    }
}
