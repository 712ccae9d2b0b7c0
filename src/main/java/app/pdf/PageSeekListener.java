/*
 * Seek bar listener for the reader's page slider. While the user drags, it updates the page number
 * label and restarts the controls timer; the pager itself only moves once the drag ends.
 */
package app.pdf;

import android.os.Handler;
import android.widget.SeekBar;

import com.bravemex.android.revamp.ui.pdf.PdfReaderActivity;

public final class PageSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PdfReaderActivity activity;

    public PageSeekListener(PdfReaderActivity pdfReaderActivity) {
        this.activity = pdfReaderActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            PdfReaderActivity pdfReaderActivity = this.activity;
            if (pdfReaderActivity.getAdapter().getItemCount() > 0) {
                // Progress is zero-based, so progress 4 shows "5".
                pdfReaderActivity.getBinding().readerControl.readerPageNumber.setText(String.valueOf(progress + 1));
            }
            Handler handler = pdfReaderActivity.controlsHandler;
            // A null token clears every pending callback and message on this handler, so repeated
            // drags do not stack timers.
            handler.removeCallbacksAndMessages(null);
            if (pdfReaderActivity.controlsVisible) {
                // Reposted after 3000 ms on each user move, but only while the controls are shown.
                handler.postDelayed(new PdfReaderRunnable(pdfReaderActivity, 0), 3000);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar != null) {
            int progress = seekBar.getProgress();
            // Animated page change to the slider position; a null seek bar does nothing.
            this.activity.getBinding().pdfViewPager.setCurrentItem(progress, true);
        }
    }
}
