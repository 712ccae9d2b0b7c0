/*
 * Exercises the newspapers browsing screens under Robolectric. The shown and has helpers poll the
 * main screen's fragments: attached with a view, and listing a given edition id. Tests seed member
 * 1001's subscribed and favourite publishers in the store and switch tabs by index. They pick a
 * calendar day, search publishers and mark one as a favourite, open a publisher's editions grouped
 * by month, and follow a read article's tag to the list of articles carrying it.
 */
package com.bravemex.android.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bravemex.android.R;
import com.bravemex.android.SearchActivity;
import com.bravemex.android.StandInTest;
import com.bravemex.android.newspaper.fragment.NewspaperFragment;
import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.model.newspaper.NewspaperPublisher;

import app.newspaper.NewspaperListViewHolder;
import app.newspaper.BookmarkViewHolder;
import com.bravemex.android.newspaper.fragment.NewspaperHistoryFragment;
import com.bravemex.reader.activity.HotspotArticleActivity;
import stubs.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Newspapers against the stand-in: browse the editions by tab, the publishers (a favourite made), a publisher's editions by month, articles by the tag under an article read. */
public class NewspaperTest extends StandInTest {

    @Test
    public void timelineTabListsTheEditionsUnderDateHeaders() throws Exception {
        NewspaperActivity newspapers = Robolectric.buildActivity(NewspaperActivity.class,
                new Intent(app(), NewspaperActivity.class)).setup().get();
        // Waits until the timeline fragment is attached and has loaded edition 303 before checking
        // for edition 301.
        waitFor(() -> shown(newspapers.timelineFragment) && has(newspapers.timelineFragment, 303));
        assertTrue(has(newspapers.timelineFragment, 301));
        // Each day opens with a header row: an item with id 0 whose title is the date.
        assertTrue(newspapers.timelineFragment.getItems().get(0).id == 0);
    }

    @Test
    public void subscriberWalksTheSubscribedFavouriteAndByDateTabs() throws Exception {
        signIn(store, 1001, null);
        com.google.gson.JsonArray pubs = new com.google.gson.JsonArray();
        pubs.add(11);
        // Publisher 11 is both followed and a favourite, so the subscribe and favourite tabs each
        // list its editions.
        store.member(1001).add("ns_subscribed", pubs);
        // A deep copy is stored, so the two members do not share one JsonArray.
        store.member(1001).add("ns_favourite", pubs.deepCopy());
        // As following a publisher leaves it: the subscribe tab comes first.
        app.core3.PrefUtil.putString("newspaper_subscribe", "1");
        NewspaperActivity newspapers = Robolectric.buildActivity(NewspaperActivity.class,
                new Intent(app(), NewspaperActivity.class)).setup().get();
        waitFor(() -> shown(newspapers.subscribeFragment) && has(newspapers.subscribeFragment, 301));
        // Tab 2 is the favourites tab and tab 1 the by-date timeline.
        newspapers.tabLayout.getTabAt(2).select();
        waitFor(() -> shown(newspapers.favouriteFragment) && has(newspapers.favouriteFragment, 303));
        newspapers.tabLayout.getTabAt(1).select();
        waitFor(() -> shown(newspapers.timelineFragment) && has(newspapers.timelineFragment, 303));
        // A day picked on the calendar lists only that day's edition.
        new app.newspaper.listener.NewspaperCalendarListener(newspapers, 0).onSelectedDayChange(null, 2024, 0, 2);
        waitFor(() -> has(newspapers.timelineFragment, 302) && !has(newspapers.timelineFragment, 303));
    }

    @Test
    public void searchListsThePublishersAndOneIsMadeAFavourite() throws Exception {
        signIn(store, 1001, null);
        NewspaperActivity newspapers = Robolectric.buildActivity(NewspaperActivity.class,
                new Intent(app(), NewspaperActivity.class)).setup().get();
        // The search action starts SearchActivity, whose content fragment lists publishers.
        newspapers.toolbar.getMenu().performIdentifierAction(R.id.menu_ns_search, 0);
        Intent search = shadowOf(newspapers).getNextStartedActivity();

        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        NewspaperFragment publishers = (NewspaperFragment) activity.getContentFragment();
        // A row per publisher.
        waitFor(() -> publishers.getView() != null && publishers.getItems().size() == 1
                && publishers.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Harian Pagi", publishers.getItems().get(0).publisher.name);

        ((NewspaperListViewHolder) publishers.recyclerView.findViewHolderForAdapterPosition(0)).iconView.performClick();
        // Tapping the icon should add publisher 11 to the member's ns_favourite in the store.
        waitFor(() -> Store.holds(store.member(1001), "ns_favourite", 11));
    }

    @Test
    public void publisherListsItsEditionsWithTheMonthsToPickFrom() throws Exception {
        // As the edition's detail screen starts it: the publisher and the edition open.
        NewspaperPublisher publisher = new NewspaperPublisher();
        publisher.id = 11;
        publisher.name = "Harian Pagi";
        Newspaper edition = new Newspaper();
        edition.id = 303;
        edition.publisher = publisher;
        Intent intent = new Intent(app(), NewspaperPublisherActivity.class)
                .putExtra("nsp_extra_pub", publisher).putExtra("nsp_extra_newspaper", edition);
        NewspaperPublisherActivity activity = Robolectric.buildActivity(NewspaperPublisherActivity.class, intent).setup().get();
        // Four list items and two category rows: the month header with three editions, then the
        // year and its month.
        waitFor(() -> activity.newspaperAdapter.getItemCount() == 4 && activity.categories.size() == 2);
        // One month header, then the three January editions, newest first.
        assertTrue(((Newspaper) activity.newspaperAdapter.items.get(0)).id == 0);
        assertTrue(((Newspaper) activity.newspaperAdapter.items.get(1)).id == 303);
        // A single year lists flat: the year, then its months.
        assertTrue("2024".equals(activity.categories.get(0).title));
    }

    @Test
    public void tagUnderAReadArticleListsThePublishersArticlesCarryingIt() throws Exception {
        // Rina read article 901 of edition 301: her history there opens it, and its tag "Ekonomi" (71) the tag's list.
        app.core3.AppUtils.updateConnectionStatus(); // as AppLoader does at the start
        signIn(store, 1001, null);
        store.member(1001).add("ns_history", com.google.gson.JsonParser.parseString("[901]"));
        NewspaperDetailNavActivity edition = NewspaperDetailTest.open(301);
        edition.bottomNav.setSelectedItemId(R.id.action_item4);
        waitFor(() -> edition.savedFragment != null && edition.savedFragment.viewPager != null);
        NewspaperHistoryFragment history = (NewspaperHistoryFragment) edition.savedFragment.fragments.get(0);
        // The history row must be bound before its article holder is clicked.
        waitFor(() -> history.recyclerView.findViewHolderForAdapterPosition(0) != null);
        ((BookmarkViewHolder) history.recyclerView.findViewHolderForAdapterPosition(0)).articleHolder.performClick();
        // The article is opened from the intent that the history click started.
        HotspotArticleActivity reader = Robolectric.buildActivity(HotspotArticleActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        // Two tag views are expected, and the first one is clicked.
        waitFor(() -> reader.articleFragment != null && reader.articleFragment.tagViews.size() == 2);
        ((View) reader.articleFragment.tagViews.get(0)).performClick();

        NewspaperArticleByTagActivity activity = Robolectric.buildActivity(NewspaperArticleByTagActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        // Two tagged articles are expected, along with more than one category row.
        waitFor(() -> activity.bookmarkAdapter.getItemCount() == 2 && activity.categories.size() > 1);
        assertTrue(((com.bravemex.model.newspaper.NewspaperBookmark) activity.bookmarks.get(0)).getArticle_id() == 3011);
        // "Semua", then the one year with its month.
        assertTrue("Semua".equals(activity.categories.get(0).title));
    }

    private static boolean shown(NewspaperFragment f) {
        // A fragment that is not added has no activity, so the check stops here before
        // requireActivity could throw.
        if (!f.isAdded()) return false;
        // Only the activity's top-level fragments are scanned, so a fragment nested under another
        // would count as not shown.
        for (Fragment shown : f.requireActivity().getSupportFragmentManager().getFragments()) {
            if (shown == f) return f.getView() != null;
        }
        return false;
    }

    private static boolean has(NewspaperFragment f, long id) {
        // Linear scan by id over the fragment's current items, false when the list is empty.
        for (Newspaper n : f.getItems()) {
            if (n.id == id) return true;
        }
        return false;
    }
}
