package com.bravemex.android.zine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.ui.edisi.zine.fragment.ZineHomeTimelineFragment;
import com.bravemex.android.zine.fragment.ZineFragmentArticle;
import com.bravemex.android.zine.fragment.ZineSubscribedFragment;
import com.bravemex.android.zine.fragment.ZineTimelineFragment;

import app.catalog.ui.ZineGridAdapter;
import app.core3.PrefUtil;
import com.bravemex.model.zine.Zine;
import com.bravemex.model.zine.ZineArticle;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The legacy magazine screen against the stand-in: a category tab lists its issues, the subscribed tab a member's. */
public class ZineLegacyTest extends StandInTest {

    @Test
    public void homeSeeAllListsTheCategoryIssues() throws Exception {
        // The platform starts the app's content providers (Picasso's among them) with the process.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        // setup() takes the activity through create, start and resume, so its first fragment is
        // attached before the casts below.
        ZineActivity zines = Robolectric.buildActivity(ZineActivity.class,
                new Intent(app(), ZineActivity.class)).setup().get();
        waitFor(() -> !zines.getCategories().isEmpty());
        ZineTimelineFragment timeline = (ZineTimelineFragment) zines.findCurrentFragment(zines.getSupportFragmentManager());
        // It opens on Beranda: the home timeline, whose section's "see all" picks that category.
        ZineHomeTimelineFragment home = (ZineHomeTimelineFragment) timeline.getChildFragmentManager().findFragmentById(R.id.legacy_timeline_home);
        // The home list holds exactly one section here, and the row at position 0 is the one whose
        // see-all is clicked.
        waitFor(() -> home.getAdapter().getItemCount() == 1);
        assertTrue(home.requireView().isShown());
        RecyclerView sections = home.getBinding().recyclerViewTab;
        // A RecyclerView creates view holders only during layout, so the list is measured and laid
        // out by hand at 1080 by 4000 pixels. Without this, findViewHolderForAdapterPosition(0)
        // returns null.
        sections.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        sections.layout(0, 0, 1080, 4000);
        sections.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_see_all_new_release).performClick();
        // See-all moves the bottom navigation to the general tab at once, but the category's
        // issues arrive later. That is why the test waits for issue 404 before checking the chosen
        // category 1400.
        assertEquals(R.id.general, zines.getBottomTabs().getSelectedItemId());
        waitFor(() -> has(timeline.getZineAdapter(), 404));
        assertEquals(1400, zines.getCategoryId());
        assertTrue(has(timeline.getZineAdapter(), 401));
    }

    @Test
    public void subscribedTabListsTheFollowedPublishersIssues() throws Exception {
        signIn(store, 1001, null);
        // The preference is written before launch, so the activity opens on the subscribed
        // fragment and the cast below succeeds.
        PrefUtil.d("zine_subscribe", "1");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        ZineActivity zines = Robolectric.buildActivity(ZineActivity.class,
                new Intent(app(), ZineActivity.class)).setup().get();
        ZineSubscribedFragment subscribed = (ZineSubscribedFragment) zines.findCurrentFragment(zines.getSupportFragmentManager());
        // The adapter can still be null until the fragment builds it, so the null check runs first
        // in the poll. Issues 401 and 403 must be listed, while 404, which the category timeline
        // shows, must not.
        waitFor(() -> subscribed.getAdapter() != null && has(subscribed.getAdapter(), 401));
        assertTrue(has(subscribed.getAdapter(), 403));
        assertTrue(!has(subscribed.getAdapter(), 404));
    }

    @Test
    public void articlesTabListsTheMembersFavouriteArticles() throws Exception {
        signIn(store, 1001, null);
        ZineActivity zines = Robolectric.buildActivity(ZineActivity.class,
                new Intent(app(), ZineActivity.class)).setup().get();
        // Tab index 2 is the articles tab. The fragment swap is not immediate, so the test waits
        // until the current fragment is a ZineFragmentArticle.
        zines.getTabLayout().getTabAt(2).select();
        waitFor(() -> zines.findCurrentFragment(zines.getSupportFragmentManager()) instanceof ZineFragmentArticle);
        ZineFragmentArticle articles = (ZineFragmentArticle) zines.findCurrentFragment(zines.getSupportFragmentManager());
        waitFor(() -> {
            for (Object o : articles.adapter.items) if (((ZineArticle) o).id == 4011) return true;
            return false;
        });
        // The to-top button, shown once the list is scrolled, takes it back to its top and hides.
        articles.toTopButton.setVisibility(android.view.View.VISIBLE);
        articles.toTopButton.performClick();
        assertEquals(android.view.View.GONE, articles.toTopButton.getVisibility());
    }

    /**
     * Scans the adapter's issue list for an id and returns false on an empty list.
     */
    private static boolean has(ZineGridAdapter adapter, long id) {
        for (Zine z : adapter.getZineList()) if (z.id == id) return true;
        return false;
    }
}
