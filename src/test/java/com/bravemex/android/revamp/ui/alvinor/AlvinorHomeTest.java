/*
 * Drives the library home screen under Robolectric, once for member 1001, who belongs to one
 * library, and once for member 1003, who belongs to two. Each test waits on asynchronous loads
 * with waitFor, then reads the pager's fragments to check tab visibility, titles, list sizes and
 * the intents that taps start. The static page helpers measure and lay out the ViewPager before
 * looking up fragments, because its page fragments appear only once the pager has a size. The
 * one-library opener and page(home) are also called from the wishlist test, so any change to their
 * waits or lookup rule affects that test too.
 */
package com.bravemex.android.revamp.ui.alvinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The library home as the program opens it: for Rina (1001), a member of library 701 only, and for 1003, a member of 701 and 702. */
public class AlvinorHomeTest extends StandInTest {

    @Test
    public void myOnlyLibraryShowsItsBannersCollectionsAndPopularFirst() throws Exception {
        // Signing in must come before the activity is built, since the home loads the signed-in
        // member's libraries when it is created.
        signIn(store, 1001, null);
        // setup() runs create, start and resume, and visible() attaches the window, so later
        // measure, layout and click calls act on real views.
        ActivityController<AlvinorActivity> c =
                Robolectric.buildActivity(AlvinorActivity.class, new Intent(app(), AlvinorActivity.class)).setup().visible();
        AlvinorActivity home = c.get();

        // One library: no tab strip, its name is the title, and its home is the pager's page.
        waitFor(() -> home.getAdapter() != null);
        // The tab strip is checked only after the adapter exists because the library list arrives
        // asynchronously. With a single library the strip is GONE and the library name becomes the
        // toolbar title.
        assertEquals(View.GONE, home.getBinding().tab.getVisibility());
        assertEquals("Perpustakaan Kota", String.valueOf(home.getBinding().toolbar.getTitle()));
        // All of the counts are required in one condition: 3 collections, 3 popular and 1 banner.
        // Checking them one at a time could pass on a page that is still partly loaded.
        waitFor(() -> page(home) != null && page(home).getAdapter().getItemCount() == 3
                && page(home).getAdapterPopuler().getItemCount() == 3 && page(home).getAdapterBanner().getItemCount() == 1);

        // The page is fetched again after the wait because page(home) re-lays out the pager and
        // returns null until a fragment has its view.
        AlvinorFragment page = page(home);
        assertEquals("Koleksi (3)", page.getBinding().alvinorAll.tvTitle.getText().toString());
        // The copy lent and queued for (802) is the most wanted.
        assertEquals(802, page.getAdapterPopuler().getCurrentList().get(0).getCollectionId());

        // The library's information banner opens its page.
        RecyclerView banners = page.getBinding().banner.bannerRecycler;
        // The banner RecyclerView creates its child rows only after measure and layout. Without
        // these calls, getChildAt(0) returns null.
        banners.measure(0, 0);
        banners.layout(0, 0, 1000, 400);
        banners.getChildAt(0).performClick();
        // getNextStartedActivity removes the recorded intent, so the next call returns only the
        // intent started by the see-all tap.
        Intent info = shadowOf(home).getNextStartedActivity();
        assertEquals(AlvinorInfoBannerActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("Jam buka", info.getStringExtra("info_title"));

        // "See all" of the popular section opens that library's popular list.
        page.getBinding().alvinorPopular.buttonSeeAllNewRelease.performClick();
        Intent all = shadowOf(home).getNextStartedActivity();
        assertEquals(AlvinorCollectionActivity.class.getName(), all.getComponent().getClassName());
        // The default of 0 makes the check fail if the library_id extra is missing, rather than
        // passing on a default value.
        assertEquals(701, all.getIntExtra("library_id", 0));
        // The false default means this assertion holds only if the popular flag was actually sent.
        assertTrue(all.getBooleanExtra("is_popular", false));
    }

    @Test
    public void eachOfMyLibrariesHasATabAndTheSecondTabShowsItsOwnHome() throws Exception {
        // Member 1003 belongs to 701 and 702.
        signIn(store, 1003, null);
        // The activity is set up and made visible in one chain, so its views can be laid out when
        // the tab is selected.
        AlvinorActivity home = Robolectric.buildActivity(AlvinorActivity.class, new Intent(app(), AlvinorActivity.class)).setup().visible().get();
        waitFor(() -> home.getAdapter() != null);
        TabLayout tabs = home.getBinding().tab;
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // The tabs follow the order the test asserts, 701 first and 702 second, which the
        // tab-index checks below rely on.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Perpustakaan Kota", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("Perpustakaan Sekolah", String.valueOf(tabs.getTabAt(1).getText()));

        // Selecting tab 1 moves the pager to position 1, whose fragment page(home, 1) finds by its
        // tag.
        tabs.getTabAt(1).select();
        // The second library has one collection, so the wait ends once that page's adapter holds
        // exactly one item.
        waitFor(() -> page(home, 1) != null && page(home, 1).getAdapter().getItemCount() == 1);
        AlvinorFragment second = page(home, 1);
        assertEquals(1, home.getBinding().bookViewPager.getCurrentItem());
        // The expected value is boxed so assertEquals compares objects with equals against the
        // boxed library id.
        assertEquals(Integer.valueOf(702), second.getTab().getLibraryId());
        // Library 702 shows no banner, unlike 701.
        assertEquals(0, second.getAdapterBanner().getItemCount());
        assertEquals(804, second.getAdapter().getCurrentList().get(0).getCollectionId());

        // Search from the second tab searches that library.
        home.getBinding().toolbar.getMenu().performIdentifierAction(R.id.menu_search, 0);
        // The search intent must carry the selected tab's library under "libraryId". The -1
        // default makes a missing extra fail.
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(AlvinorSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(702, search.getIntExtra("libraryId", -1));
    }

    /** The page at position once the pager has laid it out, with its view. */
    static AlvinorFragment page(AlvinorActivity home, int position) {
        // Measuring and laying out the pager lets it attach the fragment for the requested
        // position before the lookup.
        home.getBinding().bookViewPager.measure(0, 0);
        home.getBinding().bookViewPager.layout(0, 0, 1000, 2000);
        // FragmentStateAdapter adds each page with the tag "f" followed by its item id, which by
        // default is the position.
        Fragment f = home.getSupportFragmentManager().findFragmentByTag("f" + position);
        // The method returns null while the fragment is absent or has no view yet, so a caller's
        // waitFor keeps polling instead of failing on a null view.
        return f instanceof AlvinorFragment && f.getView() != null ? (AlvinorFragment) f : null;
    }

    /** Rina signed in and her library's home open with its collections loaded. */
    static AlvinorActivity openAsRina(stubs.server.Store store) throws InterruptedException {
        signIn(store, 1001, null);
        AlvinorActivity home = Robolectric.buildActivity(AlvinorActivity.class, new Intent(app(), AlvinorActivity.class)).setup().visible().get();
        // The wait requires both the collection list and the popular list to hold 3 items each;
        // unlike the first test, it does not check the banner.
        waitFor(() -> page(home) != null && page(home).getAdapter().getItemCount() == 3 && page(home).getAdapterPopuler().getItemCount() == 3);
        return home;
    }

    static AlvinorFragment page(AlvinorActivity home) {
        // The layout call comes first for the same reason as in the positional lookup: pages exist
        // only after the pager has a size.
        home.getBinding().bookViewPager.measure(0, 0);
        home.getBinding().bookViewPager.layout(0, 0, 1000, 2000);
        // The method returns the first AlvinorFragment with a view in fragment-manager order. With
        // several tabs, that fragment may not be the selected page.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlvinorFragment && f.getView() != null) return (AlvinorFragment) f;
        }
        // Returning null keeps waiting callers polling until a page is ready.
        return null;
    }
}
