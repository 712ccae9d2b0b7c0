/*
 * Exercises the inside of one edition under Robolectric. Most tests open the edition screen by id
 * and wait until its detail fragment has the publisher loaded. They then switch the bottom
 * navigation: item2 for articles by segment, item3 for online news, item1 to leave a tab. Each
 * waits on the lists the fragments fill asynchronously. Two tests check that a tab's fragment,
 * once removed and added back, rebuilds its pages from the data it already holds. Others follow
 * started intents into the focus, contents and search screens, and place the about page directly.
 */
package com.bravemex.android.newspaper;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.newspaper.fragment.NewspaperAboutFragment;
import com.bravemex.android.newspaper.fragment.NewspaperArticleFragment;
import com.bravemex.android.newspaper.fragment.NewspaperOnlineArticleFragment;
import com.bravemex.android.newspaper.fragment.NewspaperOnlineFragment;
import com.bravemex.android.newspaper.fragment.NewspaperSegmentArticleFragment;
import com.bravemex.model.newspaper.Index;
import com.bravemex.model.newspaper.Segment;
import com.bravemex.model.newspaper.SegmentNewspaper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Inside one edition against the stand-in: its articles by segment, online news, about page, contents, focus articles and the search among its articles. */
public class NewspaperArticlesTest extends StandInTest {

    /**
     * Unlike NewspaperDetailTest.open, this helper does not wait for the detail fragment's view,
     * only for its loaded publisher.
     */
    private NewspaperDetailNavActivity open(long id) throws Exception {
        Intent intent = new Intent(app(), NewspaperDetailNavActivity.class).putExtra("nsd_extra_ns_id", id);
        NewspaperDetailNavActivity activity = Robolectric.buildActivity(NewspaperDetailNavActivity.class, intent).setup().get();
        // A non-null publisher is taken as the sign that the edition's data arrived, since the
        // fragment exists before loading ends.
        waitFor(() -> activity.detailFragment != null && activity.detailFragment.newspaper.publisher != null);
        return activity;
    }

    @Test
    public void articlesTabListsTheArticlesOfEachSegment() throws Exception {
        NewspaperDetailNavActivity activity = open(301);
        activity.bottomNav.setSelectedItemId(R.id.action_item2);
        NewspaperArticleFragment articles = activity.articleFragment;
        // fragments stays null until the segments load. Two pages match the two segments of
        // edition 301.
        waitFor(() -> articles.fragments != null && articles.fragments.size() == 2);
        assertEquals("Ekonomi", ((Segment) articles.segments.get(0)).getSegment_name());
        NewspaperSegmentArticleFragment first = (NewspaperSegmentArticleFragment) articles.fragments.get(0);
        // Each segment page loads its own articles after the parent has built its pages, so it
        // needs a second wait.
        waitFor(() -> first.articles != null && first.articles.size() == 1);
        assertEquals(3011, ((SegmentNewspaper) first.articles.get(0)).getArticleId());
    }

    @Test
    public void articlesTabShowsItsSegmentsAgainAfterAnotherTab() throws Exception {
        NewspaperDetailNavActivity activity = open(301);
        activity.bottomNav.setSelectedItemId(R.id.action_item2);
        NewspaperArticleFragment articles = activity.articleFragment;
        // The pager adapter must be attached before leaving the tab, or the later tab count would
        // not show that the pages were rebuilt.
        waitFor(() -> articles.fragments != null && articles.fragments.size() == 2 && articles.viewPager.getAdapter() != null);
        activity.bottomNav.setSelectedItemId(R.id.action_item1);
        // Not added means selecting item1 removed the fragment, so returning to item2 must create
        // its view again on the same instance.
        waitFor(() -> !articles.isAdded());
        activity.bottomNav.setSelectedItemId(R.id.action_item2);
        waitFor(() -> articles.getView() != null);
        // Two tabs again show the new view re-attached the segments kept from the first load
        // instead of leaving the tab strip empty.
        assertEquals(2, articles.tabLayout.getTabCount());
        NewspaperSegmentArticleFragment first = (NewspaperSegmentArticleFragment) articles.fragments.get(0);
        // The first page must also recreate its view and still hold its one article.
        waitFor(() -> first.getView() != null && first.articles != null && first.articles.size() == 1);
    }

    @Test
    public void onlineTabShowsItsPagesAgainAfterAnotherTab() throws Exception {
        NewspaperDetailNavActivity activity = open(301);
        activity.bottomNav.setSelectedItemId(R.id.action_item3);
        NewspaperOnlineFragment online = activity.onlineFragment;
        // One online page is expected, and the page fills its adapter separately.
        waitFor(() -> online.fragments != null && online.fragments.size() == 1);
        NewspaperOnlineArticleFragment page = (NewspaperOnlineArticleFragment) online.fragments.get(0);
        waitFor(() -> page.adapter != null && page.adapter.getItemCount() == 1);
        activity.bottomNav.setSelectedItemId(R.id.action_item1);
        // Same removal check as the articles tab: the online fragment is taken off when item1 is
        // selected.
        waitFor(() -> !online.isAdded());
        activity.bottomNav.setSelectedItemId(R.id.action_item3);
        waitFor(() -> online.getView() != null);
        // getCount is the ViewPager adapter's page count, which must be 1 again after the view is
        // rebuilt.
        assertEquals(1, online.viewPager.getAdapter().getCount());
        waitFor(() -> page.getView() != null && page.adapter.getItemCount() == 1);
    }

    @Test
    public void focusScreenShowsItsTitleAndArticles() throws Exception {
        // Only the article id is passed. The focus screen loads its title and articles from it.
        Intent intent = new Intent(app(), NewspaperFocusActivity.class).putExtra("extra_id_article", 3011);
        NewspaperFocusActivity focus = Robolectric.buildActivity(NewspaperFocusActivity.class, intent).setup().get();
        // Two items are expected; the assertion below reads the one at index 1.
        waitFor(() -> focus.items.size() == 2);
        assertEquals("Harga pangan awal tahun", focus.focusTitleView.getText().toString());
        assertEquals(3012, ((SegmentNewspaper) focus.items.get(1)).getArticleId());
    }

    @Test
    public void onlineTabListsThePublishersOnlineNews() throws Exception {
        NewspaperDetailNavActivity activity = open(301);
        activity.bottomNav.setSelectedItemId(R.id.action_item3);
        NewspaperOnlineFragment online = activity.onlineFragment;
        // The filter list is awaited together with the pages, one filter with one page here.
        waitFor(() -> online.fragments != null && online.fragments.size() == 1 && online.filters.size() == 1);
        NewspaperOnlineArticleFragment page = (NewspaperOnlineArticleFragment) online.fragments.get(0);
        waitFor(() -> page.adapter != null && page.adapter.getItemCount() == 1);
        assertEquals("Kereta cepat tambah jadwal", ((SegmentNewspaper) page.adapter.items.get(0)).getTitle());
    }

    @Test
    public void aboutPageShowsThePublisher() throws Exception {
        NewspaperDetailNavActivity activity = open(301);
        // The about page is not reached through the bottom navigation in this test, so it is
        // placed with the activity's static replaceFragment.
        NewspaperAboutFragment about = new NewspaperAboutFragment();
        NewspaperDetailNavActivity.replaceFragment(activity, about);
        // Runs the pending fragment transaction on the main looper so about.getView() is non-null
        // before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Info Harian Pagi", ((android.widget.TextView) about.getView().findViewById(R.id.tv_aboutPub)).getText().toString());
    }

    @Test
    public void contentsButtonOpensTheEditionsTableOfContents() throws Exception {
        NewspaperDetailNavActivity activity = open(301);
        // The button label is compared with the string resource, so the check holds in any app
        // language.
        assertEquals(activity.getString(R.string.daftar_isi), activity.detailFragment.daftarIsiButton.getText().toString());
        activity.detailFragment.daftarIsiButton.performClick();
        // The click starts the contents screen, which is built from that exact intent so it gets
        // the edition's extras.
        Intent started = shadowOf(activity).getNextStartedActivity();
        NewspaperDaftarIsiActivity contents = Robolectric.buildActivity(NewspaperDaftarIsiActivity.class, started).setup().get();
        // The contents load asynchronously, and two index groups are expected for edition 301.
        waitFor(() -> contents.indexes.size() == 2);
        assertEquals("Ekonomi", ((Index) contents.indexes.get(0)).getKelompok_berita());
    }

    @Test
    public void searchInsideTheNewspaperFindsItsArticleByTitle() throws Exception {
        NewspaperDetailNavActivity activity = open(301);
        activity.bottomNav.setSelectedItemId(R.id.action_item2);
        // searchButton is only set once the articles fragment has inflated its view after the tab
        // switch.
        waitFor(() -> activity.articleFragment.searchButton != null);
        activity.articleFragment.searchButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        NewspaperArticleSearchActivity search = Robolectric.buildActivity(NewspaperArticleSearchActivity.class, started).setup().get();
        // Passing true submits the query as pressing search would, so the results load without
        // another action.
        search.getSearchView().setQuery("banjir", true);
        waitFor(() -> search.getSearchResults().size() == 1);
        assertEquals(3012, search.getSearchResults().get(0).getArticleId());
    }
}
