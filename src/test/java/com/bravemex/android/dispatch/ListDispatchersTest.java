/*
 * Drives two screens through their list listeners and checks what each one does. firstSegmentOf301
 * opens newspaper edition 301, switches to the articles tab and waits until its first segment
 * holds one article. Tests then tap a hand-bound row or scroll the list. magazinesAtoZ opens the
 * search screen with a publication id and waits for four magazine rows. laidOut gives a
 * RecyclerView a 200-pixel width and a chosen height, because a list that was never measured and
 * laid out has no child views to tap or scroll.
 */
package com.bravemex.android.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.android.SearchActivity;
import com.bravemex.android.StandInTest;
import com.bravemex.android.newspaper.NewspaperDetailNavActivity;
import com.bravemex.android.newspaper.fragment.NewspaperSegmentArticleFragment;
import com.bravemex.android.zine.ZineDetailActivity;
import com.bravemex.android.zine.fragment.ZinePublisherFragment;
import com.bravemex.reader.activity.HotspotArticleActivity;
import com.squareup.picasso.PicassoProvider;

import java.util.concurrent.TimeUnit;

import app.catalog.ui.ZineListViewHolder;
import app.newspaper.ArticleViewHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs joined through the list dispatchers: an article tap (ArticleClickListener), the to-top
 * button and the next page on scroll (ScrollVisibilityListener), a magazine row's tap guard
 * (revamp ActionRunnable kind 5).
 */
public class ListDispatchersTest extends StandInTest {

    @Test
    public void articleTapInAnEditionOpensTheArticleReader() throws Exception {
        NewspaperSegmentArticleFragment segment = firstSegmentOf301();
        // The row is created and bound straight from the adapter, so the tap needs no layout pass
        // of the list.
        RecyclerView.ViewHolder row = segment.adapter.onCreateViewHolder(segment.recyclerView, segment.adapter.getItemViewType(0));
        segment.adapter.onBindViewHolder(row, 0);
        ((ArticleViewHolder) row).articleHolder.performClick();
        Intent started = shadowOf(segment.getActivity()).getNextStartedActivity();
        assertEquals(HotspotArticleActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3011, started.getIntExtra("x_id", 0));
        assertEquals(301, started.getIntExtra("x_newspaper_id", 0));
    }

    @Test
    public void scrollingAnEditionsArticlesBringsUpTheToTopButtonForThreeSeconds() throws Exception {
        NewspaperSegmentArticleFragment segment = firstSegmentOf301();
        View toTop = segment.parentArticleFragment.nsdFab;
        assertEquals(View.GONE, toTop.getVisibility());
        // At 30 pixels high the list is short enough for the 5000-pixel scroll to move it and fire
        // the scroll listener.
        RecyclerView list = laidOut(segment.recyclerView, 30);
        list.scrollBy(0, 5000);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, toTop.getVisibility());
        // Moving the looper clock on three seconds runs the delayed hide, after which the button
        // is no longer shown.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(toTop.isShown());
    }

    private static NewspaperSegmentArticleFragment firstSegmentOf301() throws Exception {
        Intent open = new Intent(app(), NewspaperDetailNavActivity.class).putExtra("nsd_extra_ns_id", 301L);
        NewspaperDetailNavActivity activity = Robolectric.buildActivity(NewspaperDetailNavActivity.class, open).setup().get();
        // The articles tab is selected only once the detail fragment has loaded the edition's
        // publisher.
        waitFor(() -> activity.detailFragment != null && activity.detailFragment.newspaper.publisher != null);
        activity.bottomNav.setSelectedItemId(R.id.action_item2);
        waitFor(() -> activity.articleFragment.fragments != null && !activity.articleFragment.fragments.isEmpty());
        NewspaperSegmentArticleFragment segment = (NewspaperSegmentArticleFragment) activity.articleFragment.fragments.get(0);
        // Waiting for loading to clear as well as for one article means the list and its flag have
        // settled before the tests use them.
        waitFor(() -> segment.articles != null && segment.articles.size() == 1 && !segment.loading);
        return segment;
    }

    @Test
    public void scrollingToTheEndOfMagazinesAtoZAsksForTheNextPage() throws Exception {
        ZinePublisherFragment az = magazinesAtoZ();
        // At 60 pixels the four rows cannot all fit, so the scroll reaches the end of the list and
        // asks for the next page.
        RecyclerView list = laidOut(az.getView().findViewById(R.id.zaz_zine_recycler), 60);
        list.scrollBy(0, 5000);
        // Only a later page's request clears hasMore; the stand-in has no fifth magazine.
        waitFor(() -> !az.hasMore && !az.loading);
        assertEquals(4, az.adapter.getItemCount());
    }

    @Test
    public void tappedMagazineRowOpensItsIssueAndTakesTapsAgainASecondLater() throws Exception {
        ZinePublisherFragment az = magazinesAtoZ();
        // A 2000-pixel height lets the first row be laid out, so
        // findViewHolderForAdapterPosition(0) finds it.
        ZineListViewHolder row = (ZineListViewHolder) laidOut(az.getView().findViewById(R.id.zaz_zine_recycler), 2000).findViewHolderForAdapterPosition(0);
        row.holderLayout.performClick();
        Intent started = shadowOf(az.getActivity()).getNextStartedActivity();
        assertEquals(ZineDetailActivity.class.getName(), started.getComponent().getClassName());
        // Right after the tap the row refuses further taps. Moving the clock on one second makes
        // it clickable again.
        assertFalse(row.holderLayout.isClickable());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(row.holderLayout.isClickable());
    }

    private static ZinePublisherFragment magazinesAtoZ() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(app(), SearchActivity.class).putExtra("id_publication", 1)).setup().get();
        ZinePublisherFragment az = (ZinePublisherFragment) search.getContentFragment();
        // Four rows with loading cleared mark the first page as fully shown before any scrolling.
        waitFor(() -> az.adapter != null && az.adapter.getItemCount() == 4 && !az.loading);
        return az;
    }

    private static RecyclerView laidOut(RecyclerView list, int height) {
        list.measure(exactly(200), exactly(height));
        list.layout(0, 0, 200, height);
        return list;
    }

    private static int exactly(int px) {
        // EXACTLY makes measure take px as the size whatever the list's layout params say.
        return View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY);
    }
}
