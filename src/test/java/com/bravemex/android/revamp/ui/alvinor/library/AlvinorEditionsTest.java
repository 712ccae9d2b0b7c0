package com.bravemex.android.revamp.ui.alvinor.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.library.lastread.LastReadAdapter;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.ui.alvinor.AlvinorActivity;
import com.bravemex.android.library.DownloadEditionTest;
import com.bravemex.android.revamp.ui.library.LibraryActivity;
import com.bravemex.android.revamp.ui.library.fragment.pustaka.alvinor.LibraryAlvinorFragment;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.prefs.PrefsHelper;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The editions Rina borrowed from her library (the stand-in lends her book 501): my library's membership tab and the prime library screen. */
public class AlvinorEditionsTest extends StandInTest {
    @Before
    public void signIn() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        DownloadEditionTest.signInAndBind(store, new ArrayList<>());
        // The app's start reads the member's config, which tells that she belongs to a library.
        startApp();
    }

    private static void assertBorrowed(LastReadAdapter adapter) throws InterruptedException {
        waitFor(() -> !adapter.getDataList().isEmpty());
        assertEquals(501, adapter.getDataList().get(0).getLibrary().id);
    }

    @Test
    public void membershipTabListsTheBorrowedEditions() throws Exception {
        Intent intent = new Intent(app(), LibraryActivity.class).putExtra("position", 1);
        ActivityController<LibraryActivity> screen = Robolectric.buildActivity(LibraryActivity.class, intent).setup();
        LibraryActivity activity = screen.get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        LibraryAlvinorFragment tab = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LibraryAlvinorFragment) tab = (LibraryAlvinorFragment) f;
        }
        assertBorrowed(tab.getAdapter());
        // The first cover loads and marks the download guide seen (once per install), here and not in the next test.
        waitFor(() -> PrefsHelper.getSharedPrefs(app()).getBoolean("tag_onboarding_library_download", false));
        // Closed, its other tabs' replies still on the way reach no screen.
        screen.pause().stop().destroy();
    }

    @Test
    public void primeLibraryListsTheBorrowedEditions() throws Exception {
        // The library home's menu offers the shelf of borrowed editions.
        AlvinorActivity home = Robolectric.buildActivity(AlvinorActivity.class, new Intent(app(), AlvinorActivity.class)).setup().get();
        assertTrue(home.getBinding().toolbar.getMenu().findItem(R.id.menu_prime_library).isVisible());
        home.getBinding().toolbar.getMenu().performIdentifierAction(R.id.menu_prime_library, 0);
        AlvinorPrimeLibraryActivity activity = Robolectric.buildActivity(AlvinorPrimeLibraryActivity.class,
                org.robolectric.Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        assertBorrowed(activity.adapterData);
        // Over the first edition's cover an onboarding tip tells where to download; a tap closes it.
        waitFor(() -> org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow() != null);
        android.widget.PopupWindow tip = org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow();
        android.widget.TextView text = (android.widget.TextView) tip.getContentView();
        assertEquals("Kamu dapat mengunduh edisimu di sini", text.getText().toString());
        text.performClick();
        assertEquals(false, tip.isShowing());
    }
}
