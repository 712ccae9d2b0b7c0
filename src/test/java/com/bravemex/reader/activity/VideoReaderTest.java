/*
 * Checks that VideoReaderActivity starts playing from the given position only once its SurfaceView
 * reports a surface. The test registers media info for an empty temp file and builds the activity.
 * It then calls each surfaceCreated callback by hand and runs the main looper before it reads the
 * playing state, the progress dialog and the media controller.
 */
package com.bravemex.reader.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import java.io.File;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A hotspot's video plays from its file once the reader's surface is there, its controls shown (revamp ActionRunnable kind 17). */
public class VideoReaderTest extends StandInTest {

    @Test
    public void playsTheVideoFromTheGivenPositionOnceTheSurfaceExists() throws Exception {
        String path = File.createTempFile("hotspot", ".mp4").getPath();
        // Registers a 60,000 ms duration and no preparation delay for the temp file, so
        // Robolectric's media player can prepare it although the file is empty.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Intent intent = new Intent(app(), VideoReaderActivity.class)
                .putExtra("video_path_key", path)
                .putExtra("playback_position_key", 12_000);
        VideoReaderActivity reader = Robolectric.buildActivity(VideoReaderActivity.class, intent).setup().get();

        SurfaceView surface = reader.findViewById(R.id.surface_frame);
        SurfaceHolder holder = surface.getHolder();
        // Robolectric never makes a real surface. Each registered callback is therefore told by
        // hand, as the platform would tell it once a surface exists.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        ShadowLooper.idleMainLooper();

        assertTrue(reader.isPlaying());
        // This uses >= rather than ==, because playback may have moved past the 12,000 ms start by
        // the time the position is read.
        assertTrue(reader.getCurrentPosition() >= 12_000);
        assertNull(reader.progressDialog);
        assertTrue(reader.mediaController.isShowing());
    }
}
