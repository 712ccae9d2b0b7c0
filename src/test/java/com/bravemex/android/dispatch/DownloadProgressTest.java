/*
 * Opens the issue screen for zine 401 and sends it local progress broadcasts, checking that its
 * download views react only to broadcasts for its own id. Each broadcast goes out through
 * progress, which idles the main looper so the receiver has run before the assertions read the
 * views. A broadcast for another id must leave the bar hidden. A mid-way percent must show the
 * holder, the bar and the text. A complete download must hide the holder and the bar again.
 */
package com.bravemex.android.dispatch;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.zine.ZineDetailActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The download progress an issue screen shows comes through the shared DownloadReceiver (kind 16). */
public class DownloadProgressTest extends StandInTest {

    @Test
    public void issueScreenFollowsItsOwnDownloadOnly() throws Exception {
        // Picasso takes its context from this provider, so the provider is registered before the
        // issue screen is built.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        Intent open = new Intent(app(), ZineDetailActivity.class).putExtra("extra_zine_id", 401L);
        ZineDetailActivity detail = Robolectric.buildActivity(ZineDetailActivity.class, open).setup().get();
        // The broadcasts below only make sense once the screen knows which issue it shows, so the
        // test polls until getZine returns one.
        waitFor(() -> detail.getZine() != null);
        View holder = detail.findViewById(R.id.relative_holder1);
        ProgressBar bar = detail.findViewById(R.id.progress1);

        // The first broadcast is for id 402, which the screen does not follow, so its bar must
        // stay hidden.
        progress(402, 40);
        assertEquals(View.GONE, bar.getVisibility());

        progress(401, 40);
        assertEquals(View.VISIBLE, holder.getVisibility());
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, ((TextView) detail.findViewById(R.id.text7)).getVisibility());

        progress(401, 100);
        assertEquals(View.GONE, holder.getVisibility());
        assertEquals(View.GONE, bar.getVisibility());
    }

    /** What DownloadPdf broadcasts for a full (not preview) zine edition. */
    private static void progress(long id, int percent) {
        // Downloaded is 20 times percent against a total of 2048, so 40 percent gives 800; the
        // assertions read only the progress extra.
        Intent intent = new Intent("com.bravemex.progress").putExtra("type", "bc_zine").putExtra("id", id)
                .putExtra("progress", percent).putExtra("total", 2048L).putExtra("downloaded", 20L * percent)
                .putExtra("is_preview", false);
        LocalBroadcastManager.getInstance(app()).sendBroadcast(intent);
        // LocalBroadcastManager delivers through a main-thread handler, so the looper is idled to
        // run the receiver before progress returns.
        ShadowLooper.idleMainLooper();
    }
}
