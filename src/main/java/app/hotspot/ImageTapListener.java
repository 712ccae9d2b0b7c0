/*
 * Tap handler for the full-screen image view. A single tap toggles the top holder and the
 * thumbnail strip with slide animations, using fragment.ready as the toggle state. A double tap
 * switches the PhotoView between its minimum and maximum scale, using fragment.loaded as the
 * toggle state.
 */
package app.hotspot;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.github.chrisbanes.photoview.PhotoView;
import com.bravemex.android.R;
import com.bravemex.reader.activity.FullScreenImageArticleFragment;

public final class ImageTapListener implements GestureDetector.OnDoubleTapListener {
    public final FullScreenImageArticleFragment fragment;

    public ImageTapListener(FullScreenImageArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        FullScreenImageArticleFragment fragment = this.fragment;
        // ready true means the bars are hidden: a tap shows them and clears the flag, and the next
        // tap hides them and sets it again. The first tap's effect depends on the flag's initial
        // value.
        if (fragment.ready) {
            fragment.ready = false;
            fragment.holderTop.startAnimation(AnimationUtils.loadAnimation(fragment, R.anim.enter_from_top));
            fragment.holderTop.setVisibility(View.VISIBLE);
            fragment.thumbnailView.startAnimation(AnimationUtils.loadAnimation(fragment, R.anim.enter_from_bottom));
            fragment.thumbnailView.setVisibility(View.VISIBLE);
        } else {
            fragment.ready = true;
            fragment.holderTop.startAnimation(AnimationUtils.loadAnimation(fragment, R.anim.exit_to_top));
            fragment.holderTop.setVisibility(View.GONE);
            fragment.thumbnailView.startAnimation(AnimationUtils.loadAnimation(fragment, R.anim.exit_to_bottom));
            fragment.thumbnailView.setVisibility(View.GONE);
        }

        // Returning false leaves the event unconsumed by this listener.
        return false;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        FullScreenImageArticleFragment fragment = this.fragment;
        // loaded true means zoomed in, so a double tap returns to minimum scale. For example, a
        // first double tap with loaded false jumps to maximum scale and sets loaded.
        if (fragment.loaded) {
            fragment.loaded = false;
            PhotoView photoView = fragment.photoView;
            photoView.setScale(photoView.getMinimumScale());
        } else {
            fragment.loaded = true;
            PhotoView photoView = fragment.photoView;
            photoView.setScale(photoView.getMaximumScale());
        }

        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent event) {
        // Events that occur within a double tap are not handled here.
        return false;
    }
}
