/*
 * Exercises the edition screen and its Saved tab under Robolectric. Tests seed member 1001
 * directly in the store's JSON: bookmarks through memberSaved and history as arrays. Server-side
 * effects are checked with Store.holds, such as following publisher 11, removing a bookmark or
 * recording a read. The static open helper here is also used by the other newspaper tests. It
 * returns only once the detail fragment has a view and a loaded publisher. On the Saved tab
 * (item4) the pager holds History at page 0 and Bookmark at page 1. Its drawer lists year and
 * month rows, and pick taps them to filter either page.
 */
package com.bravemex.android.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.ui.edisi.newspaper.replica.NewspaperReplicaDetailActivity;
import com.bravemex.android.revamp.ui.edisi.newspaper.replica.NewspaperReplicaDetailFragment;

import app.newspaper.BookmarkViewHolder;
import app.ui.base.CategoryAdapter;
import app.ui.base.CategoryViewHolder;
import androidx.recyclerview.widget.RecyclerView;
import com.bravemex.android.newspaper.fragment.NewspaperBookmarkFragment;
import com.bravemex.android.newspaper.fragment.NewspaperHistoryFragment;
import com.bravemex.android.newspaper.fragment.NewspaperNavSavedFragment;
import com.bravemex.model.Category;
import com.bravemex.reader.activity.HotspotArticleActivity;
import com.bravemex.model.newspaper.NewspaperBookmark;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubs.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** An edition's screen against the stand-in: opened by id it shows its detail tab; its publisher followed and left (also from the replica); its Saved tab's History page lists the articles the member read and its Bookmark page her saved articles, each with the years and months to pick and filtered by the month picked; a saved article removed. */
public class NewspaperDetailTest extends StandInTest {

    @Test
    public void editionOpenedByIdShowsItsDetailWithTheDownloadButton() throws Exception {
        // As a notification or link starts it: only the edition's id.
        NewspaperDetailNavActivity activity = open(303);
        // item1 is the detail tab, selected by default when only an id is passed.
        assertEquals(R.id.action_item1, activity.bottomNav.getSelectedItemId());
        assertTrue(activity.newspaper.title.length() > 0);
        // The loader is hidden once the edition has loaded, since open already waited for its
        // publisher.
        assertEquals(View.GONE, activity.loader.getVisibility());
        assertEquals(View.VISIBLE, activity.detailFragment.buyButton.getVisibility());
    }

    @Test
    public void replicaEditionOpenedByIdShowsItsReadButton() throws Exception {
        // As the newspapers tab opens a replica edition: only its id.
        Intent intent = new Intent(app(), NewspaperReplicaDetailActivity.class).putExtra("nsd_extra_ns_id", 303L);
        NewspaperReplicaDetailActivity activity = Robolectric.buildActivity(NewspaperReplicaDetailActivity.class, intent).setup().get();
        // The replica fragment sets its newspaper only after loading, so the binding is read after
        // that.
        waitFor(() -> activity.fragment.getNewspaper() != null);
        assertEquals(View.VISIBLE, activity.fragment.getBinding().nsdBuyButton.getVisibility());
        // For edition 303 the button shows the free label rather than a price.
        assertEquals(activity.getString(R.string.free), activity.fragment.getBinding().nsdBuyButton.getText().toString());
    }

    @Test
    public void memberFollowsThePublisherForFreeAndStopsFollowing() throws Exception {
        signIn(store, 1001, null);
        NewspaperDetailNavActivity first = open(303);
        assertEquals(View.VISIBLE, first.detailFragment.subscribeButton.getVisibility());
        first.detailFragment.subscribeButton.performClick();
        // The follow is checked on the store, publisher 11 of the member's ns_subscribed array.
        // The screen state is checked next.
        waitFor(() -> Store.holds(store.member(1001), "ns_subscribed", 11));
        // Both the local subscribed flag and the confirmation dialog must be present before the
        // dialog is closed.
        waitFor(() -> first.detailFragment.newspaper.subscribed && ShadowDialog.getLatestDialog() != null);
        // Its confirmation closed, the header shows the publisher followed.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> first.detailFragment.subscribedButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, first.detailFragment.subscribeButton.getVisibility());

        // Opened again, the edition shows its publisher followed; stopping asks first.
        NewspaperDetailNavActivity again = open(303);
        // A fresh screen reads the follow back from the store, so this shows it persisted rather
        // than lingering in the first screen.
        assertEquals(View.VISIBLE, again.detailFragment.subscribedButton.getVisibility());
        again.detailFragment.subscribedButton.performClick();
        // Clicking the followed button only opens a dialog; the unfollow runs after its positive
        // button.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The member's ns_subscribed no longer holds 11 once the confirmed request reaches the
        // store.
        waitFor(() -> !Store.holds(store.member(1001), "ns_subscribed", 11));
        waitFor(() -> again.detailFragment.subscribeButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.detailFragment.subscribedButton.getVisibility());
    }

    @Test
    public void replicaEditionFollowsItsPublisherAndStops() throws Exception {
        signIn(store, 1001, null);
        Intent intent = new Intent(app(), NewspaperReplicaDetailActivity.class).putExtra("nsd_extra_ns_id", 303L);
        NewspaperReplicaDetailFragment replica = Robolectric.buildActivity(NewspaperReplicaDetailActivity.class, intent).setup().get().fragment;
        waitFor(() -> replica.getNewspaper() != null);
        // In the replica this button follows directly, and its confirmation appears afterwards.
        replica.getBinding().nsdBuySubscribe.performClick();
        waitFor(() -> Store.holds(store.member(1001), "ns_subscribed", 11) && ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> replica.getBinding().nsdBuySubscribed.getVisibility() == View.VISIBLE);
        // No dialog is answered here: the test expects the replica's stop button to remove the
        // follow from the store straight away.
        replica.getBinding().nsdBuySubscribed.performClick();
        waitFor(() -> !Store.holds(store.member(1001), "ns_subscribed", 11));
    }

    /**
     * Shared with NewspaperEditionTest, NewspaperEditorialTest and NewspaperTest. Waiting for the
     * detail fragment's view as well lets callers use its buttons at once.
     */
    static NewspaperDetailNavActivity open(long id) throws Exception {
        Intent intent = new Intent(app(), NewspaperDetailNavActivity.class).putExtra("nsd_extra_ns_id", id);
        NewspaperDetailNavActivity activity = Robolectric.buildActivity(NewspaperDetailNavActivity.class, intent).setup().get();
        waitFor(() -> activity.detailFragment != null && activity.detailFragment.getView() != null
                && activity.detailFragment.newspaper.publisher != null);
        return activity;
    }

    /** Logs member 1001 in with the given article among her bookmarks. */
    void memberSaved(long articleId) {
        signIn(store, 1001, null);
        JsonArray saved = new JsonArray();
        saved.add(articleId);
        // JsonObject.add replaces any existing ns_bookmarks member, so the member ends up with
        // exactly this one bookmark.
        store.member(1001).add("ns_bookmarks", saved);
    }

    @Test
    public void bookmarkTabListsTheMembersSavedArticles() throws Exception {
        memberSaved(3011);
        NewspaperDetailNavActivity activity = open(303);
        activity.bottomNav.setSelectedItemId(R.id.action_item4);
        // The Saved fragment and its pager are created only after item4 is selected.
        waitFor(() -> activity.savedFragment != null && activity.savedFragment.viewPager != null);
        // Page 1 is the Bookmark page. false skips the scroll animation so the page switch is
        // immediate.
        activity.savedFragment.viewPager.setCurrentItem(1, false);
        NewspaperBookmarkFragment bookmarks = (NewspaperBookmarkFragment) activity.savedFragment.fragments.get(1);
        waitFor(() -> bookmarks.bookmarks != null && bookmarks.bookmarks.size() == 1);
        assertEquals(3011, ((NewspaperBookmark) bookmarks.bookmarks.get(0)).getArticle_id());
    }

    @Test
    public void savedTabShowsItsPagesAgainAfterAnotherTab() throws Exception {
        memberSaved(3011);
        NewspaperDetailNavActivity activity = open(303);
        activity.bottomNav.setSelectedItemId(R.id.action_item4);
        waitFor(() -> activity.savedFragment != null && activity.savedFragment.viewPager != null);
        NewspaperNavSavedFragment saved = activity.savedFragment;
        activity.bottomNav.setSelectedItemId(R.id.action_item1);
        // Switching to item1 removes the Saved fragment, so returning must rebuild its view on the
        // same instance.
        waitFor(() -> !saved.isAdded());
        // Back on the Saved tab, its new pager shows the History and Bookmark pages again.
        activity.bottomNav.setSelectedItemId(R.id.action_item4);
        waitFor(() -> saved.getView() != null);
        // Two tabs mean the rebuilt pager shows both History and Bookmark again.
        assertEquals(2, saved.tabLayout.getTabCount());
        NewspaperHistoryFragment history = (NewspaperHistoryFragment) saved.fragments.get(0);
        waitFor(() -> history.getView() != null);
    }

    @Test
    public void savedTabListsTheYearsAndMonthsOfTheHistoryAndBookmarks() throws Exception {
        memberSaved(3011);
        // History is seeded as a JSON array holding article 901.
        store.member(1001).add("ns_history", com.google.gson.JsonParser.parseString("[901]"));
        NewspaperDetailNavActivity activity = open(303);
        activity.bottomNav.setSelectedItemId(R.id.action_item4);
        // Both lists reach three entries: "Semua", the year, then its month.
        waitFor(() -> activity.savedFragment != null && activity.savedFragment.historyCategories.size() == 3
                && activity.savedFragment.bookmarkCategories.size() == 3);
        // "Semua", the one year, its one month.
        assertEquals("2024", ((com.bravemex.model.Category) activity.savedFragment.historyCategories.get(1)).title);
        // Index 2 is the month row of the bookmarks list, and the test expects its serial to be 1.
        assertEquals(1, ((com.bravemex.model.Category) activity.savedFragment.bookmarkCategories.get(2)).serial);
    }

    @Test
    public void savedArticleIsRemovedFromTheMembersBookmarksAfterAsking() throws Exception {
        memberSaved(3011);
        // Edition 301 and tag 71 are passed as extras, and the tag's screen lists the member's
        // bookmarks carrying the tag.
        Intent intent = new Intent(app(), NewspaperArticleByTagActivity.class)
                .putExtra("newspaper", 301).putExtra("id_tag", 71).putExtra("name_tag", "Ekonomi daerah");
        NewspaperArticleByTagActivity tag = Robolectric.buildActivity(NewspaperArticleByTagActivity.class, intent).setup().get();
        // The row must be bound before its delete button can be clicked.
        waitFor(() -> tag.bookmarkRecyclerView.findViewHolderForAdapterPosition(0) != null);
        ((BookmarkViewHolder) tag.bookmarkRecyclerView.findViewHolderForAdapterPosition(0)).deleteButton.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removal reaches the store only after the confirmation's positive button.
        waitFor(() -> !Store.holds(store.member(1001), "ns_bookmarks", 3011));
    }

    @Test
    public void historyTabListsTheArticleTheMemberRead() throws Exception {
        memberSaved(3011);
        // Opening article 901 as a newspaper article is what records the read. The activity is not
        // kept because only its effect on the store matters.
        Intent read = new Intent(app(), HotspotArticleActivity.class).putExtra("x_id", 901).putExtra("x_pub_type", "newspaper");
        Robolectric.buildActivity(HotspotArticleActivity.class, read).setup();
        // History is written asynchronously, so the edition is opened only after the store holds
        // 901.
        waitFor(() -> Store.holds(store.member(1001), "ns_history", 901));
        NewspaperDetailNavActivity activity = open(303);
        activity.bottomNav.setSelectedItemId(R.id.action_item4);
        waitFor(() -> activity.savedFragment != null && activity.savedFragment.viewPager != null);
        NewspaperHistoryFragment history = (NewspaperHistoryFragment) activity.savedFragment.fragments.get(0);
        waitFor(() -> history.articles != null && history.articles.size() == 1);
        assertEquals(901, ((NewspaperBookmark) history.articles.get(0)).getArticle_id());
    }

    @Test
    public void savedTabsListOnlyTheMonthPickedInTheDrawer() throws Exception {
        // Edition 300 of December 2023 with an article she saved (3001) and one she read (900), beside January 2024's.
        copy("newspapers", 301, 300, "pub_date", 1702598400L);
        // Article 3001 is a copy of 3012 moved to edition 300.
        copy("newspaper_articles", 3012, 3001, "newspaper_id", 300);
        // Read article 900 is a copy of 901 moved to edition 300.
        copy("articles", 901, 900, "newspaper_id", 300);
        memberSaved(3011);
        // Appended to the array memberSaved just created, so the bookmarks are 3011 and 3001.
        store.member(1001).getAsJsonArray("ns_bookmarks").add(3001);
        // Replaces any history with reads from both months: 900 in December 2023 and 901 in
        // January 2024.
        store.member(1001).add("ns_history", com.google.gson.JsonParser.parseString("[900, 901]"));
        NewspaperDetailNavActivity activity = open(303);
        activity.bottomNav.setSelectedItemId(R.id.action_item4);
        // With a second month present, both drawer lists are expected to hold four rows.
        waitFor(() -> activity.savedFragment != null && activity.savedFragment.historyCategories.size() == 4
                && activity.savedFragment.bookmarkCategories.size() == 4);
        NewspaperNavSavedFragment saved = activity.savedFragment;
        NewspaperHistoryFragment history = (NewspaperHistoryFragment) saved.fragments.get(0);
        NewspaperBookmarkFragment bookmarks = (NewspaperBookmarkFragment) saved.fragments.get(1);
        // The month title is taken from the app's configured locale. getMonths is zero-based, so
        // index 11 is December in whatever language the drawer uses.
        String december = new java.text.DateFormatSymbols(com.bravemex.util.MyConfig.locale).getMonths()[11];

        // The Bookmark tab is selected before its drawer rows are picked: year first, then month.
        saved.tabLayout.getTabAt(1).select();
        pick(saved, saved.bookmarkCategoryList, "2023");
        pick(saved, saved.bookmarkCategoryList, december);
        // Only the December bookmark 3001 should remain after the month filter.
        waitFor(() -> bookmarks.bookmarks.size() == 1 && ((NewspaperBookmark) bookmarks.bookmarks.get(0)).getArticle_id() == 3001);

        // The History page is filtered the same way, leaving only the December read 900.
        saved.tabLayout.getTabAt(0).select();
        pick(saved, saved.historyCategoryList, "2023");
        pick(saved, saved.historyCategoryList, december);
        waitFor(() -> history.articles.size() == 1 && ((NewspaperBookmark) history.articles.get(0)).getArticle_id() == 900);
    }

    /** Adds a copy of a seeded row under a new id, with one field changed. */
    private void copy(String list, long from, long id, String key, long value) {
        // deepCopy keeps the seeded source row unchanged while the id and the one field are
        // overwritten on the copy.
        JsonObject row = store.find(list, from).deepCopy();
        row.addProperty("id", id);
        row.addProperty(key, value);
        // The copy is appended to the seeded list, so both the source and the copy are served.
        store.seedList(list).add(row);
    }

    /** Opens the drawer from the flying menu and taps the row of the tab's list with that title. */
    private static void pick(NewspaperNavSavedFragment saved, RecyclerView list, String title) throws Exception {
        saved.flyingMenu.performClick();
        // The adapter's raw category list is scanned for the first row whose title matches.
        java.util.List rows = ((CategoryAdapter) list.getAdapter()).categories;
        int at = 0;
        while (!((Category) rows.get(at)).title.equals(title)) at++;
        // Copied into an effectively final local so the lambda below can capture it.
        int row = at;
        // The drawer's list lays out after opening, so the row's view holder is awaited before it
        // is clicked.
        waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        ((CategoryViewHolder) list.findViewHolderForAdapterPosition(row)).layout.performClick();
    }
}
