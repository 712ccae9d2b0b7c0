/*
 * Moves the reader's pager to a page without animation in two passes. Mode 0 jumps and posts a
 * mode 1 task to run 100 ms later; mode 1 jumps again only if the pager sits on another page, then
 * clears the activity's jumpInProgress flag.
 */
package app.pdf;

import com.bravemex.android.revamp.ui.pdf.PdfReaderActivity;

public final class PageScrollTask implements Runnable {
    public final PdfReaderActivity activity;
    public final int mode;
    public final int pageIndex;

    public PageScrollTask(PdfReaderActivity pdfReaderActivity, int pageIndex, int mode) {
        this.mode = mode;
        this.activity = pdfReaderActivity;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void run() {
        int pageIndex = this.pageIndex;
        PdfReaderActivity pdfReaderActivity = this.activity;
        switch (this.mode) {
            case 0: {
                pdfReaderActivity.getBinding().pdfViewPager.setCurrentItem(pageIndex, false);
                // Re-checks the page shortly after the jump
                pdfReaderActivity.getBinding().pdfViewPager.postDelayed(new PageScrollTask(pdfReaderActivity, pageIndex, 1), 100);
                return;
            }
            default: {
                // For example, with pageIndex 12 and the pager reporting 11 after layout, it is
                // set to 12 again; if it already shows 12, nothing is redone.
                if (pdfReaderActivity.getBinding().pdfViewPager.getCurrentItem() != pageIndex) {
                    pdfReaderActivity.getBinding().pdfViewPager.setCurrentItem(pageIndex, false);
                }
                pdfReaderActivity.jumpInProgress = false;
                return;
            }
        }
    }
}
