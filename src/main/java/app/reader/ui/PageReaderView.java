/*
 * Page view for the reader. On tap it toggles the reader's control overlay, and on page changes it
 * updates reader.currentPage and the progress display.
 */
package app.reader.ui;

import android.content.Context;

import app.task.DefaultHolder;

import com.bravemex.reader.MyReader;

import pageview.PageViewBase;

public final class PageReaderView extends PageViewBase {

    private final MyReader reader;

    public PageReaderView(MyReader myReader, Context context) {
        super(context);
        this.reader = myReader;
    }

    @Override
    public final void onTap() {
        if (this.reader.controlsVisible) {
            this.reader.hideControls();
        } else {
            this.reader.showControls();
        }
    }

    @Override
    public final void onPageChanged(int position) {
        DefaultHolder.get();
        // In two-page mode the position counts spreads after a single first page, so position p
        // above 0 becomes page 2p−1; for example, position 2 becomes page 3 and position 0 stays
        // 0.
        if (!this.reader.readerCore.isSingleView() && position != 0) {
            position = (position * 2) - 1;
        }
        if (position != this.reader.currentPage) {
            // Negative positions are clamped to 0, and the progress UI is refreshed only when the
            // page actually changes.
            this.reader.currentPage = Math.max(position, 0);
            this.reader.updateProgressUi();
        }
    }
}
