package hotspot;

import android.view.SurfaceHolder;

import app.hotspot.VideoPreparedListener;
import com.bravemex.reader.activity.VideoReaderActivity;

import java.io.IOException;

/**
 * Starts the video once the reader's surface exists: the player draws on it, reads the video path
 * and prepares in the background; VideoPreparedListener starts playback when it is ready.
 */
public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final VideoReaderActivity activity;

    public SurfaceCallback(VideoReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        try {
            activity.mediaPlayer.setDisplay(holder);
            activity.mediaPlayer.setDataSource(activity.videoPath);
            activity.mediaPlayer.setOnPreparedListener(new VideoPreparedListener(activity));
            activity.mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            android.util.Log.e("VideoActivity", "Cannot play " + activity.videoPath, e);
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
    }
}
