/*
 * Plays one video file full screen on a SurfaceView, showing an uncancellable loading dialog until
 * startPlayback runs. The activity is its own MediaController.MediaPlayerControl: each control
 * call goes straight to the single MediaPlayer, pausing is allowed, and seeking is reported as
 * unavailable. onCreate sets up the player, controller and surface, registers a SurfaceCallback on
 * the holder, and ends with lockOrientation, which also performs the superclass onCreate and pins
 * the screen to its current orientation. startPlayback starts the player, sizes the surface to the
 * video's aspect ratio, and seeks to the stored position.
 */
package com.bravemex.reader.activity;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.MediaController;

import com.bravemex.android.R;
import com.bravemex.android.revamp.viewmodel.ActionRunnable;

import app.hotspot.ArticleBaseFragment;
import hotspot.SurfaceCallback;

public class VideoReaderActivity extends ArticleBaseFragment implements MediaController.MediaPlayerControl {

    public static final int DEFAULT_ID = 0;

    public String videoPath;
    public SurfaceHolder surfaceHolder;
    public SurfaceView surfaceView;

    public int playbackPosition;

    public MediaPlayer mediaPlayer;
    public ProgressDialog progressDialog;

    public MediaController mediaController;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout is set before the superclass onCreate, which runs only at the end, inside
        // lockOrientation.
        setContentView(R.layout.reader_activity_video);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        // The dialog cannot be dismissed by the user and stays up until startPlayback cancels it.
        progressDialog.show();

        videoPath = getIntent().getExtras().getString("video_path_key");
        // Without the key, playback starts from position 0.
        if (getIntent().getExtras().containsKey("playback_position_key")) {
            playbackPosition = getIntent().getExtras().getInt("playback_position_key");
        } else {
            playbackPosition = 0;
        }

        mediaPlayer = new MediaPlayer();
        mediaController = new MediaController(this);
        surfaceView = (SurfaceView) findViewById(R.id.surface_frame);
        surfaceView.setOnTouchListener((view, event) -> {
            // A touch on the picture brings up the playback controls.
            mediaController.show();
            // Returning false leaves the touch unconsumed, so other handling still sees it.
            return false;
        });
        surfaceHolder = surfaceView.getHolder();
        // Keeps the display awake for as long as this surface is shown.
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.addCallback(new SurfaceCallback(this));

        // This call also runs super.onCreate, so it has to stay in onCreate. Calling it anywhere
        // else would run the superclass creation again.
        lockOrientation(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        if (mediaPlayer != null) {
            // Frees the player's native resources when the activity is destroyed.
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // Releases the player and calls finish before the default back handling.
        finish();
        super.onBackPressed();
    }

    @Override
    public final void start() {
        this.mediaPlayer.start();
    }

    @Override
    public final void pause() {
        this.mediaPlayer.pause();
    }

    @Override
    public int getDuration() {
        return this.mediaPlayer.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return this.mediaPlayer.getCurrentPosition();
    }

    @Override
    public final void seekTo(int pos) {
        this.mediaPlayer.seekTo(pos);
    }

    @Override
    public final boolean isPlaying() {
        return this.mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // Reports 0 buffered, so the controller shows no buffer progress.
        return 0;
    }

    @Override
    public final boolean canPause() {
        return true;
    }

    @Override
    public final boolean canSeekBackward() {
        // With both seek directions reported unavailable, the standard MediaController disables
        // its rewind and fast-forward buttons.
        return false;
    }

    @Override
    public final boolean canSeekForward() {
        return false;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    /**
     * Runs the superclass onCreate, then locks the screen to whatever orientation it has right
     * now, so rotating the device does not recreate the activity during playback.
     */
    public final void lockOrientation(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics metrics = new DisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // The natural orientation is inferred from the rotation and the current size. A phone at
        // ROTATION_0 measuring 1080x2340 is natural portrait. A tablet at ROTATION_90 measuring
        // 1600x2560 fails both tests, so it is natural landscape and locks to REVERSE_PORTRAIT.
        int rotation = display.getRotation();
        // if the device's natural orientation is portrait:
        boolean naturalPortrait = (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width
                || (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height;

        int orientation;
        if (naturalPortrait) {
            // Natural Portrait

            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }

        } else {
            // Natural Landscape
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }
        // Lock orientation
        setRequestedOrientation(orientation);
    }

    /**
     * Cancels and clears the loading dialog (so a repeat call skips it), starts the player, fits
     * the surface to the video, seeks to playbackPosition, and binds the controller to this
     * activity anchored on the surface.
     */
    public static void startPlayback(VideoReaderActivity activity) {
        if (activity.progressDialog != null) {
            activity.progressDialog.cancel();
            activity.progressDialog = null;
        }

        activity.mediaPlayer.start();

        // fit the video into the surface, keeping its aspect ratio
        int width = activity.surfaceView.getWidth();
        int height = activity.surfaceView.getHeight();
        float videoWidth = activity.mediaPlayer.getVideoWidth();
        float videoHeight = activity.mediaPlayer.getVideoHeight();
        float videoRatio = videoWidth / videoHeight;
        // The side with less room sets the scale. For example, a 1920x1080 surface and a 640x480
        // video give ratios 3 and 2.25, so width becomes 1080 * 1.333 = 1440 and the surface is
        // 1440x1080. A 1080x1920 surface with a 1920x1080 video gives 0.5625 and 1.78, so height
        // becomes 1080 / 1.78 = 607.
        if ((float) width / videoWidth > (float) height / videoHeight) {
            width = (int) (height * videoRatio);
        } else {
            height = (int) (width / videoRatio);
        }
        activity.surfaceHolder.setFixedSize(width, height);

        // seek to the recent postion
        activity.mediaPlayer.seekTo(activity.playbackPosition);

        // getMediaPlayerControl returns this activity, so the controller's buttons call the
        // overrides above.
        activity.mediaController.setMediaPlayer(activity.getMediaPlayerControl());
        activity.mediaController.setAnchorView(activity.surfaceView);

        Handler handler = new Handler();
        handler.post(new ActionRunnable(activity, 17));
    }

    private MediaController.MediaPlayerControl getMediaPlayerControl() {
        return this;
    }
}
