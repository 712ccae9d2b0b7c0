/*
 * Animation listener for the PDF reader that hides one of its two control bars when the animation
 * it is attached to finishes. The activity's binding is read at that moment, and mode picks the
 * bar; start and repeat events do nothing.
 */
package app.pdf;

import android.view.View;
import android.view.animation.Animation;

import com.bravemex.android.revamp.ui.pdf.PdfReaderActivity;

public final class HideViewListener implements Animation.AnimationListener {
    public final PdfReaderActivity activity;
    /**
     * 0 selects the top bar; any other value, for example 1 or 7, selects the bottom bar.
     */
    public final int mode;

    public HideViewListener(PdfReaderActivity pdfReaderActivity, int mode) {
        this.mode = mode;
        this.activity = pdfReaderActivity;
    }

    private void onShowStart(Animation animation) {
    }

    private void onShowEnd(Animation animation) {
    }

    private void onHideStart(Animation animation) {
    }

    private void onHideEnd(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE, so the bar also stops taking layout space. Hiding at the end keeps it
        // visible while it animates.
        switch (this.mode) {
            case 0:
                this.activity.getBinding().readerControl.readerTopBar.setVisibility(View.GONE);
                return;
            default:
                this.activity.getBinding().readerControl.readerBottomBar.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (this.mode) {
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Nothing changes at start, so the bar keeps its current visibility until the end callback
        // runs.
        switch (this.mode) {
            default:
                return;
        }
    }
}
