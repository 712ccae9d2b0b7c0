package com.bravemex.android.revamp.ui.library.pustaka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LibraryDownloadBinding;
import app.core3.DownloadUtils;
import app.library4.LibraryAdapter;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.library.DownloadEditionTest;
import com.bravemex.android.revamp.ui.library.fragment.deletelibrary.LibraryDeleteBottomSheetFragment;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.librarybookdownload.LibraryBookDownloadActivity;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.book.librarybookpublisher.LibraryBookPublisherDownloadActivity;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.librarynewspaperdownload.LibraryNewspaperDownloadActivity;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.newspaper.librarynewspaperpublisher.LibraryNewspaperPublisherDownloadActivity;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinedownload.LibraryZineDownloadActivity;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.zine.libraryzinepublisher.LibraryZinePublisherDownloadActivity;
import com.bravemex.db.LibraryData;
import com.bravemex.model.Category;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The download catalogue: a publisher, then its editions (all, or one month's), then one of them downloaded. */
public class DownloadCatalogueTest extends StandInTest {
    private final List<Intent> results = new ArrayList<>();

    @Before
    public void signIn() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        DownloadEditionTest.signInAndBind(store, results);
    }

    /** Taps the publisher row at position on a publisher screen and opens the screen it asks for. */
    private static <T extends Activity> T choose(Activity publishers, int rows, int position, Class<T> next) throws Exception {
        RecyclerView list = publishers.findViewById(R.id.recycler_view_library);
        waitFor(() -> list.getChildCount() == rows);
        list.getChildAt(position).performClick();
        Intent intent = shadowOf(publishers).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        // The month screens measure their display, which only an activity's own context has here.
        System.setProperty("robolectric.createActivityContexts", "true");
        try {
            return Robolectric.buildActivity(next, intent).setup().get();
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
    }

    /** Taps the edition row titled title, then the sheet's download button, and waits for the file. */
    private void download(androidx.appcompat.app.AppCompatActivity screen, LibraryAdapter adapter, String title) throws Exception {
        RecyclerView list = ((LibraryDownloadBinding) ((app.base.BaseActivity) screen).getBinding()).recyclerViewLibrary;
        int position = -1;
        for (int i = 0; i < adapter.getDataList().size(); i++) if (title.equals(adapter.getDataList().get(i).title)) position = i;
        int row = position;
        list.scrollToPosition(row);
        waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        LibraryDeleteBottomSheetFragment sheet = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof LibraryDeleteBottomSheetFragment) sheet = (LibraryDeleteBottomSheetFragment) f;
        }
        LibraryDeleteBottomSheetFragment shown = sheet;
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
        Activity publishers = Robolectric.buildActivity(LibraryBookPublisherDownloadActivity.class).setup().get();
        LibraryBookDownloadActivity books = choose(publishers, 1, 0, LibraryBookDownloadActivity.class);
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
        Activity publishers = Robolectric.buildActivity(LibraryZinePublisherDownloadActivity.class).setup().get();
        LibraryZineDownloadActivity zines = choose(publishers, 2, 0, LibraryZineDownloadActivity.class);
        waitFor(() -> titles(zines.adapterData).size() == 3);
        // Semua, 2024, Januari, Februari, Maret.
        RecyclerView drawer = ((LibraryDownloadBinding) zines.getBinding()).nsCatRecyclerView;
        waitFor(() -> drawer.getChildCount() == 5);
        drawer.getChildAt(4).findViewById(R.id.rc_category_layout).performClick();
        waitFor(() -> titles(zines.adapterData).equals(List.of("Majalah Kita Maret 2024")));

        download(zines, zines.adapterData, "Majalah Kita Maret 2024");
        assertTrue(DownloadUtils.getDb().getLibraryData(LibraryData.ZINE, 403, false).is_complete);
    }

    @Test
    public void newspaperPublisherThenItsEditionsThenDownloadOne() throws Exception {
        Activity publishers = Robolectric.buildActivity(LibraryNewspaperPublisherDownloadActivity.class).setup().get();
        LibraryNewspaperDownloadActivity papers = choose(publishers, 1, 0, LibraryNewspaperDownloadActivity.class);
        waitFor(() -> titles(papers.adapterData).size() == 3);
        assertEquals("Harian Pagi 3 Januari 2024", titles(papers.adapterData).get(0));

        download(papers, papers.adapterData, "Harian Pagi 3 Januari 2024");
        assertTrue(DownloadUtils.getDb().getLibraryData(LibraryData.NEWSPAPER, 303, false).is_complete);
    }
}
