package com.bravemex.android.revamp.ui.library.pustaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LibraryDownloadBinding;
import app.core3.DownloadUtils;
import app.library4.LibraryAdapter;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.library.DownloadEditionTest;
import com.bravemex.android.revamp.ui.library.LibraryActivity;
import com.bravemex.android.revamp.ui.library.fragment.deletelibrary.LibraryDeleteBottomSheetFragment;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.librarybookdownload.LibraryBookDownloadActivity;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.librarybookpublisher.LibraryBookPublisherDownloadActivity;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.librarynewspaperdownload.LibraryNewspaperDownloadActivity;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.librarynewspaperpublisher.LibraryNewspaperPublisherDownloadActivity;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinedownload.LibraryZineDownloadActivity;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinepublisher.LibraryZinePublisherDownloadActivity;
import com.bravemex.db.LibraryData;
import com.bravemex.model.Category;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StandInServer;

/** The download catalogue, from a library tab's toolbar item: a publisher, then its editions (all, or one month's), then one of them downloaded. */
public class DownloadCatalogueTest extends StandInTest {
    private final List<Intent> results = new ArrayList<>();

    @Before
    public void signIn() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        DownloadEditionTest.signInAndBind(store, results);
    }

    /** On the library's tab (its intent position) titled label, taps the toolbar item, then a publisher, and opens the screen it asks for. */
    private static <T extends Activity> T choose(int tab, int label, Class<? extends Activity> screen, int rows, Class<T> next) throws Exception {
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class,
                new Intent(app(), LibraryActivity.class).putExtra("position", tab)).setup().get();
        MaterialToolbar bar = library.findViewById(R.id.toolbar);
        waitFor(() -> library.getString(label).contentEquals(bar.getTitle()));
        bar.getMenu().performIdentifierAction(R.id.menu_library_reload, 0);
        Intent open = shadowOf(library).getNextStartedActivity();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        Activity publishers = Robolectric.buildActivity(screen, open).setup().get();
        RecyclerView list = publishers.findViewById(R.id.recycler_view_library);
        waitFor(() -> list.getChildCount() == rows);
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(publishers).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return launchWithDisplay(next, intent);
    }

    /** Taps an edition, then the sheet's download button, and waits for the file. */
    private void download(app.base.BaseActivity screen, LibraryAdapter adapter, String title) throws Exception {
        RecyclerView list = ((LibraryDownloadBinding) screen.getBinding()).recyclerViewLibrary;
        int row = 0;
        while (!title.equals(adapter.getDataList().get(row).title)) row++;
        int at = row;
        list.scrollToPosition(at);
        waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
        list.findViewHolderForAdapterPosition(at).itemView.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        LibraryDeleteBottomSheetFragment shown = (LibraryDeleteBottomSheetFragment)
                screen.getSupportFragmentManager().findFragmentByTag("delete library");
        waitFor(() -> shown.getBinding().removeEditionButton.getVisibility() == View.VISIBLE);
        int before = results.size();
        shown.getBinding().removeEditionButton.performClick();
        waitFor(() -> results.size() > before);
        assertTrue(results.get(before).getBooleanExtra("success", false));
    }

    private static List<String> titles(LibraryAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (LibraryData d : adapter.getDataList()) if (!d.asHeader) out.add(d.title);
        return out;
    }

    @Test
    public void bookPublisherThenOneMonthThenDownloadOne() throws Exception {
        LibraryBookDownloadActivity books = choose(2, R.string.label_book, LibraryBookPublisherDownloadActivity.class, 1, LibraryBookDownloadActivity.class);
        waitFor(() -> books.adapterData.getItemCount() == 3);
        // March 2023, as the category drawer hands it over.
        Category march = new Category(3, "Maret");
        march.items = 2023;
        march.serial = 3;
        books.onCategorySelected(march);
        waitFor(() -> titles(books.adapterData).equals(List.of("Cerita Pendek Pilihan")));

        download(books, books.adapterData, "Cerita Pendek Pilihan");
        assertTrue(DownloadUtils.getDb().getLibraryData(LibraryData.BOOK, 503, false).is_complete);
    }

    @Test
    public void zinePublisherThenAMonthFromTheDrawerThenDownloadOne() throws Exception {
        store.seedList("zine_hotspots").add(JsonParser.parseString("{\"id\": 9401, \"edition_id\": 403, \"page\": 2,"
                + " \"page_width\": 600, \"page_height\": 800, \"top\": 10, \"left\": 20, \"width\": 30, \"height\": 40,"
                + " \"pub_type\": \"zine\", \"article\": {\"title\": \"Sampul\"}}"));
        LibraryZineDownloadActivity zines = choose(3, R.string.label_zine, LibraryZinePublisherDownloadActivity.class, 2, LibraryZineDownloadActivity.class);
        waitFor(() -> titles(zines.adapterData).size() == 3);
        // Semua, 2024, Januari, Februari, Maret.
        RecyclerView drawer = ((LibraryDownloadBinding) zines.getBinding()).nsCatRecyclerView;
        waitFor(() -> drawer.getChildCount() == 5);
        drawer.getChildAt(4).findViewById(R.id.rc_category_layout).performClick();
        waitFor(() -> titles(zines.adapterData).equals(List.of("Majalah Kita Maret 2024")));

        download(zines, zines.adapterData, "Majalah Kita Maret 2024");
        assertTrue(DownloadUtils.getDb().getLibraryData(LibraryData.ZINE, 403, false).is_complete);
        // The edition's hotspots are kept where the reader reads them when offline.
        waitFor(() -> DownloadUtils.getDb().getHotspotDatas(403, "zine").size() == 1);
        assertEquals("Sampul", DownloadUtils.getDb().getHotspotDatas(403, "zine").get(0).color);
    }

    @Test
    public void zineEditionsOfOneMonthOverTwoPagesKeepOneHeader() throws Exception {
        // 20 more of March 2024: the first page of 20 is theirs, the second starts with the seeded March one.
        for (int i = 0; i < 20; i++) {
            store.seedList("zines").add(JsonParser.parseString("{\"id\": " + (9410 + i) + ", \"sku\": \"MK-M" + i + "\","
                    + " \"title\": \"Majalah Kita Maret " + i + "\", \"publisher_id\": 12, \"category_id\": 22,"
                    + " \"pub_date\": " + (1709337600 + i * 3600) + ", \"page_count\": 2, \"price\": 25000,"
                    + " \"price_orig\": 30000, \"is_free\": false, \"preview_enabled\": true, \"pdf\": \"pdf/edition-a.pdf\"}"));
        }
        LibraryZineDownloadActivity zines = choose(3, R.string.label_zine, LibraryZinePublisherDownloadActivity.class, 2, LibraryZineDownloadActivity.class);
        waitFor(() -> titles(zines.adapterData).size() == 20);
        RecyclerView list = ((LibraryDownloadBinding) zines.getBinding()).recyclerViewLibrary;
        list.scrollToPosition(zines.adapterData.getItemCount() - 1);
        waitFor(() -> titles(zines.adapterData).size() == 23);
        List<String> headers = new ArrayList<>();
        for (LibraryData d : zines.adapterData.getDataList()) if (d.asHeader) headers.add(d.day);
        // March, February and January, each once.
        assertEquals(3, headers.size());
    }

    @Test
    public void zinePublishersPageThatFailedComesOnTheNextScroll() throws Exception {
        // 48 more zine publishers: a full first page of 48 and a second of 2.
        for (int i = 0; i < 48; i++) {
            store.seedList("publishers").add(JsonParser.parseString("{\"id\": " + (9500 + i) + ", \"name\": \"Penerbit " + i + "\", \"type\": \"zine\"}"));
        }
        LibraryZinePublisherDownloadActivity publishers = launchWithDisplay(LibraryZinePublisherDownloadActivity.class,
                new Intent(app(), LibraryZinePublisherDownloadActivity.class));
        RecyclerView list = publishers.findViewById(R.id.recycler_view_library);
        waitFor(() -> publishers.adapterData.getItemCount() == 48);
        // The network drops while the second page is asked for.
        int port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
        server.stop();
        list.scrollToPosition(47);
        // Asked for (a second request) and failed.
        zine.ZineDownloadPresenter presenter = (zine.ZineDownloadPresenter) publishers.getPresenter();
        waitFor(() -> presenter.disposables.size() == 2 && !publishers.getRefreshing());
        assertEquals(48, publishers.adapterData.getItemCount());
        // Back online, the next scroll brings the second page.
        server = new StandInServer(store).start(port);
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        list.scrollToPosition(47);
        waitFor(() -> publishers.adapterData.getItemCount() == 50);
    }

    @Test
    public void newspaperPublisherThenItsEditionsThenDownloadOne() throws Exception {
        store.seedList("newspaper_hotspots").add(JsonParser.parseString("{\"id\": 9303, \"edition_id\": 303, \"page\": 1,"
                + " \"page_width\": 600, \"page_height\": 800, \"top\": 10, \"left\": 20, \"width\": 30, \"height\": 40,"
                + " \"pub_type\": \"newspaper\", \"article\": {\"title\": \"Utama\"}}"));
        LibraryNewspaperDownloadActivity papers = choose(4, R.string.label_newspaper, LibraryNewspaperPublisherDownloadActivity.class, 1, LibraryNewspaperDownloadActivity.class);
        waitFor(() -> titles(papers.adapterData).size() == 3);

        download(papers, papers.adapterData, "Harian Pagi 3 Januari 2024");
        assertTrue(DownloadUtils.getDb().getLibraryData(LibraryData.NEWSPAPER, 303, false).is_complete);
        // As a zine's, the newspaper's hotspots are kept for the reader.
        waitFor(() -> DownloadUtils.getDb().getHotspotDatas(303, "newspaper").size() == 1);
        assertEquals("Utama", DownloadUtils.getDb().getHotspotDatas(303, "newspaper").get(0).color);
    }
}
