package com.bravemex.android.zine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.bravemex.android.StandInTest;
import com.bravemex.model.zine.Zine;
import com.bravemex.model.zine.ZinePublisher;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A magazine publisher's issues against the stand-in. */
public class ZinePublisherTest extends StandInTest {

    @Test
    public void monthlyPublisherListsItsIssuesUnderMonthHeaders() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        ZinePublisher publisher = new ZinePublisher();
        publisher.id = 12;
        publisher.name = "Majalah Kita";
        publisher.release_time = 1;
        Intent intent = new Intent(app(), ZinePublisherActivity.class).putExtra("zp_publisher", publisher);
        ZinePublisherActivity activity = Robolectric.buildActivity(ZinePublisherActivity.class, intent).setup().get();
        // zineAdapter exists only once data has arrived, so the poll checks it for null before
        // counting.
        waitFor(() -> activity.zineAdapter != null && activity.zineAdapter.getItemCount() == 6);
        // Issues of one year only: that year is picked and no year drawer is offered.
        assertEquals(2024L, activity.categoryId);
        assertEquals(View.GONE, activity.flyingMenuView.getVisibility());
        // Position 0 holds an entry with id 0 rather than an issue, which the test name reads as a
        // month header. The first issue, 403, follows at position 1.
        Zine first = activity.zineAdapter.getZineList().get(0);
        assertEquals(0L, first.id);
        assertEquals(403L, activity.zineAdapter.getZineList().get(1).id);
    }
}
