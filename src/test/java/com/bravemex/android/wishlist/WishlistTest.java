/*
 * Follows wishlist entries between detail screens and WishlistActivity for member 1002. A detail's
 * wishlist menu item toggles the entry, and each change is confirmed in the member's wishlist_
 * arrays in the store. WishlistActivity has three tabs; these tests use index 1 for zines and
 * index 2 for newspapers. After a removal, the tests call loadPage(0) before checking that a tab
 * is empty. The held and wishlisted helpers read member 1002 only, so tests that use them must
 * sign in as that member.
 */
package com.bravemex.android.wishlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.book.BookDetailActivity;
import com.bravemex.android.newspaper.NewspaperDetailNavActivity;
import com.bravemex.android.zine.ZineDetailActivity;
import com.bravemex.model.zine.Zine;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import app.newspaper.NewspaperListViewHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Wishlist an edition from its detail menu, find it on the wishlist screen, then take it off (from the detail, or from its tab). */
public class WishlistTest extends StandInTest {

    @Test
    public void aZineWishlistedFromItsDetailShowsInTheZineTabUntilRemoved() throws Exception {
        signIn(store, 1002, "budi@example.com");
        // Registers Picasso's provider under this authority before the detail activity is built.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        ZineDetailActivity detail = Robolectric.buildActivity(ZineDetailActivity.class,
                new Intent(app(), ZineDetailActivity.class).putExtra("extra_zine_id", 401L)).setup().get();
        // The text9 view showing the issue title marks the detail as loaded, so the menu acts on
        // issue 401.
        waitFor(() -> "Majalah Kita Januari 2024".contentEquals(((TextView) detail.findViewById(R.id.text9)).getText()));
        Toolbar toolbar = detail.findViewById(R.id.toolbar);
        // The first tap of this item adds the issue; the same call later removes it.
        toolbar.getMenu().performIdentifierAction(R.id.menu_zd_wishlist, 0);
        waitFor(() -> wishlisted(401));

        // Opens the wishlist from the detail, checks that the started Intent targets
        // WishlistActivity, then builds the screen from it.
        detail.openWishlistActivity(null);
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(WishlistActivity.class.getName(), open.getComponent().getClassName());
        WishlistActivity wishlist = Robolectric.buildActivity(WishlistActivity.class, open).setup().get();
        assertEquals(3, wishlist.tabLayout.getTabCount());
        // Switches to tab index 1, the zine tab, without smooth scrolling.
        wishlist.viewPager.setCurrentItem(1, false);
        // The adapter exists only after the fragment loads, so it is null-checked before its count
        // is read.
        waitFor(() -> wishlist.zineFragment.getAdapter() != null && wishlist.zineFragment.getAdapter().getItemCount() == 1);
        assertEquals(401, ((Zine) wishlist.zineFragment.getAdapter().zines.get(0)).id);

        // The same menu item on the still-open detail toggles the issue back off.
        toolbar.getMenu().performIdentifierAction(R.id.menu_zd_wishlist, 0);
        waitFor(() -> !wishlisted(401));
        // Reloads the first page so the tab reflects the removal; the empty view must then be
        // shown.
        wishlist.zineFragment.loadPage(0);
        waitFor(() -> wishlist.zineFragment.getAdapter().getItemCount() == 0);
        assertTrue(wishlist.zineFragment.emptyView.isShown());
    }

    @Test
    public void aBookAndANewspaperEditionShowInTheirTabsAndLeaveWhenRemovedFromThere() throws Exception {
        signIn(store, 1002, "budi@example.com");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        BookDetailActivity book = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(app(), BookDetailActivity.class).putExtra("book_id", 501L)).setup().get();
        // getBook is non-null once book 501 has loaded, so the menu then acts on that book.
        waitFor(() -> book.getBook() != null);
        book.getToolbar().getMenu().performIdentifierAction(R.id.menu_zd_wishlist, 0);
        waitFor(() -> held("book", 501));
        // Opens newspaper edition 302 through edition, which waits for the detail fragment and its
        // publisher.
        NewspaperDetailNavActivity paper = edition(new Intent(app(), NewspaperDetailNavActivity.class).putExtra("nsd_extra_ns_id", 302L));
        paper.detailFragment.toolbar.getMenu().performIdentifierAction(R.id.menu_nsd_wishlist, 0);
        waitFor(() -> held("newspaper", 302));

        paper.openWishlistActivity(null);
        WishlistActivity wishlist = Robolectric.buildActivity(WishlistActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        WishlistBookFragment books = wishlist.bookFragment;
        waitFor(() -> books.getAdapter() != null && books.getAdapter().getItemCount() == 1);
        // Tapping the book row starts its detail, which must load with is_wishlist set before its
        // menu removes the book.
        books.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        BookDetailActivity fromTab = Robolectric.buildActivity(BookDetailActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        waitFor(() -> fromTab.getBook() != null && fromTab.getBook().is_wishlist);
        fromTab.getToolbar().getMenu().performIdentifierAction(R.id.menu_zd_wishlist, 0);
        waitFor(() -> !held("book", 501));
        books.loadPage(0);
        waitFor(() -> books.getAdapter().getItemCount() == 0);

        // Tab index 2 is the newspaper tab.
        wishlist.viewPager.setCurrentItem(2, false);
        WishlistNewspaperFragment papers = wishlist.newspaperFragment;
        waitFor(() -> papers.getAdapter() != null && papers.getAdapter().getItemCount() == 1);
        ((NewspaperListViewHolder) papers.recyclerView.findViewHolderForAdapterPosition(0)).coverView.performClick();
        NewspaperDetailNavActivity paperFromTab = edition(shadowOf(app()).getNextStartedActivity());
        paperFromTab.detailFragment.toolbar.getMenu().performIdentifierAction(R.id.menu_nsd_wishlist, 0);
        waitFor(() -> !held("newspaper", 302));
        papers.loadPage(0);
        waitFor(() -> papers.getAdapter().getItemCount() == 0);
    }

    @Test
    public void theWishlistOpensOnTheTabLastChosen() throws Exception {
        signIn(store, 1002, "budi@example.com");
        ActivityController<WishlistActivity> first = Robolectric.buildActivity(WishlistActivity.class).setup();
        // Choosing tab 2 and then destroying the activity must be enough for a new
        // WishlistActivity to open on that tab, in both the pager and the tab layout.
        first.get().tabLayout.getTabAt(2).select();
        first.pause().stop().destroy();

        WishlistActivity again = Robolectric.buildActivity(WishlistActivity.class).setup().get();
        assertEquals(2, again.viewPager.getCurrentItem());
        assertEquals(2, again.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void aBoughtZineOffersNoWishlist() throws Exception {
        // Member 1001 gets zine 401 in its library before the detail opens, so the detail sees the
        // issue as bought.
        signIn(store, 1001, "rina@example.com");
        JsonObject bought = new JsonObject();
        bought.addProperty("type", "zine");
        bought.addProperty("id", 401);
        bought.addProperty("last_read", "");
        bought.addProperty("last_page", 0);
        store.member(1001).getAsJsonArray("library").add(bought);
        ZineDetailActivity detail = Robolectric.buildActivity(ZineDetailActivity.class,
                new Intent(app(), ZineDetailActivity.class).putExtra("extra_zine_id", 401L)).setup().get();
        waitFor(() -> "Majalah Kita Januari 2024".contentEquals(((TextView) detail.findViewById(R.id.text9)).getText()));
        Toolbar toolbar = detail.findViewById(R.id.toolbar);
        // For a bought issue the wishlist item must be hidden.
        assertFalse(toolbar.getMenu().findItem(R.id.menu_zd_wishlist).isVisible());
    }

    /**
     * Builds a newspaper detail and waits until its detail fragment has a view and its newspaper
     * has a publisher, before the caller uses the fragment's toolbar.
     */
    private static NewspaperDetailNavActivity edition(Intent intent) throws Exception {
        NewspaperDetailNavActivity screen = Robolectric.buildActivity(NewspaperDetailNavActivity.class, intent).setup().get();
        waitFor(() -> screen.detailFragment != null && screen.detailFragment.getView() != null
                && screen.detailFragment.newspaper.publisher != null);
        return screen;
    }

    /**
     * True when member 1002's wishlist_ array for kind holds id; for example, held("book", 501)
     * reads wishlist_book.
     */
    private boolean held(String kind, long id) {
        return stubs.server.Store.holds(store.member(1002), "wishlist_" + kind, id);
    }

    /**
     * Same check as held("zine", id).
     */
    private boolean wishlisted(long id) {
        return stubs.server.Store.holds(store.member(1002), "wishlist_zine", id);
    }
}
