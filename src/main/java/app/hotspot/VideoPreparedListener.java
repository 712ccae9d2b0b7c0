/*
 * Starts playback through the static startPlayback of VideoReaderActivity once the MediaPlayer
 * reports that it is prepared.
 */
package app.hotspot;

import android.media.MediaPlayer;

import com.bravemex.reader.activity.VideoReaderActivity;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoReaderActivity activity;

    public VideoPreparedListener(VideoReaderActivity videoReaderActivity) {
        this.activity = videoReaderActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoReaderActivity.startPlayback(this.activity);
    }
}
