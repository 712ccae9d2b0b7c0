/*
 * Opens issue 401 in ZineDetailActivity and reaches the similar magazines list, the previous
 * issues row and the toolbar through the activity's view binding. Once both lists have items, the
 * see-all button must start ZinePublisherActivity. The share item must start a chooser whose inner
 * Intent carries the share text.
 */
package com.bravemex.android.zine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

/** An issue's similar magazines, previous issues and share. */
public class ZineDetailMenuTest extends StandInTest {

    @Test
    public void showsSimilarAndPreviousIssuesAndShares() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        ZineDetailActivity detail = Robolectric.buildActivity(ZineDetailActivity.class,
                new Intent(app(), ZineDetailActivity.class).putExtra("extra_zine_id", 401L)).setup().get();
        // Both lists are awaited together, and similar must be visible, before any button is
        // clicked.
        RecyclerView similar = detail.getBinding().recycler;
        RecyclerView previous = detail.getBinding().bannerBinding.recyclerViewNewRelease;
        waitFor(() -> similar.getVisibility() == View.VISIBLE && similar.getAdapter().getItemCount() > 0
                && previous.getAdapter().getItemCount() > 0);

        detail.getBinding().bannerBinding.buttonSeeAllNewRelease.performClick();
        Intent publisher = shadowOf(app()).getNextStartedActivity();
        assertEquals(ZinePublisherActivity.class.getName(), publisher.getComponent().getClassName());

        // Share wraps its text Intent in a chooser, so the text is read from the chooser's
        // EXTRA_INTENT.
        detail.getBinding().toolbar.getMenu().performIdentifierAction(R.id.menu_zd_share, 0);
        Intent share = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        String text = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The text must start with the word Majalah followed by the magazine name Majalah Kita,
        // and end with /zine/401. Passing text as the message shows it if the check fails.
        assertTrue(text, text.startsWith("Majalah Majalah Kita: ") && text.endsWith("/zine/401"));
    }
}
