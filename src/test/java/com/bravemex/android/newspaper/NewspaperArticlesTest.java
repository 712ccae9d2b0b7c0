package com.bravemex.android.newspaper;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.newspaper.fragment.NewspaperArticleFragment;
import com.bravemex.android.newspaper.fragment.NewspaperSegmentArticleFragment;
import com.bravemex.model.newspaper.Segment;
import com.bravemex.model.newspaper.SegmentNewspaper;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Inside one edition against the stand-in: its articles by segment and its focus articles. */
public class NewspaperArticlesTest extends StandInTest {

    private NewspaperDetailNavActivity open(long id) throws Exception {
        Intent intent = new Intent(app(), NewspaperDetailNavActivity.class).putExtra("nsd_extra_ns_id", id);
        NewspaperDetailNavActivity activity = Robolectric.buildActivity(NewspaperDetailNavActivity.class, intent).setup().get();
        waitFor(() -> activity.detailFragment != null && activity.detailFragment.newspaper.publisher != null);
        return activity;
    }

    @Test
    public void articlesTabListsTheArticlesOfEachSegment() throws Exception {
        NewspaperDetailNavActivity activity = open(301);
        activity.bottomNav.setSelectedItemId(R.id.action_item2);
        NewspaperArticleFragment articles = activity.articleFragment;
        waitFor(() -> articles.fragments != null && articles.fragments.size() == 2);
        assertEquals("Ekonomi", ((Segment) articles.segments.get(0)).getSegment_name());
        NewspaperSegmentArticleFragment first = (NewspaperSegmentArticleFragment) articles.fragments.get(0);
        waitFor(() -> first.articles != null && first.articles.size() == 1);
        assertEquals(3011, ((SegmentNewspaper) first.articles.get(0)).getArticleId());
    }

    @Test
    public void focusScreenShowsItsTitleAndArticles() throws Exception {
        Intent intent = new Intent(app(), NewspaperFocusActivity.class).putExtra("extra_id_article", 3011);
        NewspaperFocusActivity focus = Robolectric.buildActivity(NewspaperFocusActivity.class, intent).setup().get();
        waitFor(() -> focus.items.size() == 2);
        assertEquals("Harga pangan awal tahun", focus.focusTitleView.getText().toString());
        assertEquals(3012, ((SegmentNewspaper) focus.items.get(1)).getArticleId());
    }
}
