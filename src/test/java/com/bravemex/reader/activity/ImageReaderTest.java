/*
 * Launches the full-screen image screen with the title and caption extras the article reader
 * sends, then checks both texts. It then double-taps the photo view twice. The first double tap
 * zooms to the maximum scale and hides the top bar, and the second returns to the minimum scale
 * and shows the bar again.
 */
package com.bravemex.reader.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The full-screen image of an article, opened with the extras HotspotClickListener sends. */
public class ImageReaderTest extends StandInTest {

    @Test
    public void showsTheImageTextsAndDoubleTapZoomsInAndHidesTheHeader() {
        Intent intent = new Intent(app(), FullScreenImageArticleFragment.class)
                .putExtra("title_intent", "Pasar pagi kembali ramai")
                .putExtra("tumbnail_intent", "Foto: Dewi Santoso");
        // FullScreenImageArticleFragment is launched as an activity, so buildActivity drives it
        // through create, start and resume.
        FullScreenImageArticleFragment reader =
                Robolectric.buildActivity(FullScreenImageArticleFragment.class, intent).setup().get();
        assertEquals("Pasar pagi kembali ramai", ((TextView) reader.findViewById(R.id.title)).getText().toString());
        assertEquals("Foto: Dewi Santoso", ((TextView) reader.findViewById(R.id.tumbnail)).getText().toString());

        doubleTap(reader.photoView);
        // The scales are floats, so they are compared within 0.001.
        assertEquals(reader.photoView.getMaximumScale(), reader.photoView.getScale(), 0.001f);
        assertEquals(View.GONE, reader.holderTop.getVisibility());

        doubleTap(reader.photoView);
        assertEquals(reader.photoView.getMinimumScale(), reader.photoView.getScale(), 0.001f);
        assertEquals(View.VISIBLE, reader.holderTop.getVisibility());
    }

    /**
     * Sends two taps 60 ms apart at the same point (10, 10), each a down followed by an up 20 ms
     * later. Both taps share one base time, so the pair counts as a single double tap.
     */
    private static void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        for (long at : new long[] {t, t + 60}) {
            view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 10, 10, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(at, at + 20, MotionEvent.ACTION_UP, 10, 10, 0));
        }
    }
}
