/*
 * Posted task that either hides the reader controls (kind 0) or, for any other kind, scrolls the
 * page pager to the view model's current page once the pager is ready.
 */
package app.pdf;

import com.bravemex.android.revamp.ui.pdf.PdfReaderActivity;

public final class PdfReaderRunnable implements Runnable {
    public final PdfReaderActivity activity;
    public final int kind;

    public PdfReaderRunnable(PdfReaderActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PdfReaderActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.hideControls();
                return;
            default:
                if (!activity.pagerReady) {
                    return;
                }
                // A null current page counts as page 0; a page at or past the adapter's item
                // count, such as 5 with 3 items, does nothing.
                Integer currentPage = activity.getPdfReaderViewModel().getCurrentPage().getValue();
                int page = 0;
                if (currentPage != null) {
                    page = currentPage;
                }
                if (page < activity.getAdapter().getItemCount()) {
                    activity.getBinding().pdfViewPager.post(new PageScrollTask(activity, page, 0));
                    return;
                }
                return;
        }
    }
}
