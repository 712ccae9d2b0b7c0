package com.bravemex.android.wishlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.zine.ZineDetailActivity;
import com.bravemex.model.zine.Zine;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Wishlist an edition from its detail menu, find it on the wishlist screen, then take it off. */
public class WishlistTest extends StandInTest {

    @Test
    public void aZineWishlistedFromItsDetailShowsInTheZineTabUntilRemoved() throws Exception {
        signIn(store, 1002, "budi@example.com");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        ZineDetailActivity detail = Robolectric.buildActivity(ZineDetailActivity.class,
                new Intent(app(), ZineDetailActivity.class).putExtra("extra_zine_id", 401L)).setup().get();
        waitFor(() -> "Majalah Kita Januari 2024".contentEquals(((TextView) detail.findViewById(R.id.text9)).getText()));
        Toolbar toolbar = detail.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_zd_wishlist, 0);
        waitFor(() -> wishlisted(401));

        detail.openWishlistActivity(null);
        Intent open = shadowOf(app()).getNextStartedActivity();
        assertEquals(WishlistActivity.class.getName(), open.getComponent().getClassName());
        WishlistActivity wishlist = Robolectric.buildActivity(WishlistActivity.class, open).setup().get();
        assertEquals(3, wishlist.tabLayout.getTabCount());
        wishlist.viewPager.setCurrentItem(1, false);
        waitFor(() -> wishlist.zineFragment.getAdapter() != null && wishlist.zineFragment.getAdapter().getItemCount() == 1);
        assertEquals(401, ((Zine) wishlist.zineFragment.getAdapter().zines.get(0)).id);

        toolbar.getMenu().performIdentifierAction(R.id.menu_zd_wishlist, 0);
        waitFor(() -> !wishlisted(401));
        wishlist.zineFragment.loadPage(0);
        waitFor(() -> wishlist.zineFragment.getAdapter().getItemCount() == 0);
        assertTrue(wishlist.zineFragment.emptyView.isShown());
    }

    private boolean wishlisted(long id) {
        return stubs.server.Store.holds(store.member(1002), "wishlist_zine", id);
    }
}
