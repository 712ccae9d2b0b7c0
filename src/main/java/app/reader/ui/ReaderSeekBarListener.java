/*
 * Seek bar listener that shows the target page number while the user drags and saves it as the
 * reader's current page when the drag ends.
 */
package app.reader.ui;

import android.view.View;
import android.widget.SeekBar;

import com.bravemex.reader.MyReader;

public final class ReaderSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final MyReader reader;
    /**
     * -1 means no page was chosen by the user since the last save.
     */
    private int progress;

    public ReaderSeekBarListener(MyReader myReader) {
        this.reader = myReader;
        this.progress = -1;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Progress is zero-based and shown one-based, so progress 4 displays "5".
            this.reader.pageNumberText.setText(String.valueOf(progress + 1));
            this.progress = progress;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.reader.pageNumberHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.reader.pageNumberHolder.setVisibility(View.GONE);
        if (this.progress > -1) {
            // Progress 4 sets currentPage to 5 before saving.
            this.reader.currentPage = this.progress + 1;
            this.reader.saveProgress();
            // The reset keeps a later touch without any movement from saving the same page again.
            this.progress = -1;
        }
    }
}
