/*
 * Shows images full screen as a slideshow. onCreate reads the play settings and the image path
 * from the intent extras, builds an ImagePagerView by hand over a SlideImageSource, and adds it to
 * the slide_show_full layout. When auto play is requested, it is started by posting a TaskRunnable
 * on a Handler kept in the handler field, delayed by the play_delay_key value in milliseconds.
 */
package com.bravemex.reader.activity;

import app.ui.TaskRunnable;

import image.SlideImageSource;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bravemex.android.R;
import com.bravemex.android.revamp.viewmodel.ActionRunnable;

import app.hotspot.ArticleBaseFragment;

import layout.PagerLayoutListener;

import pager.ImagePagerView;

public class SlideShowReaderActivity extends ArticleBaseFragment {

    public ImagePagerView slideShowView;

    public Handler handler;
    public int playDelay;

    public int initialPosition = 0;
    public boolean transition = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reader_activity_sideshow);

        LinearLayout slideShowRoot = (LinearLayout) findViewById(R.id.slide_show_full);

        // The intent must carry extras, since getExtras() is dereferenced directly. Missing int
        // keys read as 0 and missing boolean keys as false.
        playDelay = getIntent().getExtras().getInt("play_delay_key");
        transition = getIntent().getExtras().getBoolean("transition_key");
        boolean autoPlay = getIntent().getExtras().getBoolean("auto_play_key");
        int bgColor = getIntent().getExtras().getInt("bg_color_key");
        String fullPath = getIntent().getExtras().getString("full_path_key");

        initialPosition = getIntent().getExtras().getInt("initial_slide_position");

        ImagePagerView pagerView = new ImagePagerView(this);
        // The pager's bgColor is fixed to black, while the view's own background is set further
        // down from bg_color_key. A missing key gives 0, which is transparent.
        pagerView.bgColor = Color.BLACK;
        pagerView.transition = transition;
        pagerView.context = this;
        pagerView.imageSource = new SlideImageSource(fullPath);
        pagerView.inflater = (LayoutInflater) getSystemService("layout_inflater");
        // Inflating with attachToRoot true makes the layout's children part of the pager, so the
        // progress view can then be found inside it.
        pagerView.inflater.inflate(R.layout.reader_image_pager, pagerView, true);
        pagerView.progressView = pagerView.findViewById(R.id.image_pager_progress);
        // The global layout listener is registered before the view is attached, so it sees the
        // first layout pass.
        pagerView.getViewTreeObserver().addOnGlobalLayoutListener(new PagerLayoutListener(pagerView, 2));
        slideShowView = pagerView;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        slideShowView.setLayoutParams(params);
        slideShowView.post(new ActionRunnable(this, 16));
        if (autoPlay) {
            handler = new Handler();
            // The handler is kept in a field rather than a local.
            handler.postDelayed(new TaskRunnable(this, 9), playDelay);
        }

        slideShowView.setBackgroundColor(bgColor);

        slideShowRoot.addView(slideShowView);

    }
}
