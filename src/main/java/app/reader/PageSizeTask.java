/*
 * Background job that asks the core for one page's display size. When it finishes, it stores the
 * size in the adapter's pageSizes and applies it to the PageView, but only if that view still
 * shows the same page.
 */
package app.reader;

import android.graphics.PointF;

import app.task.AsyncTask2;
import view.PageView;

public final class PageSizeTask extends AsyncTask2 {

    public final PageAdapter adapter;
    public final int pageIndex;
    public final PageView pageView;

    public PageSizeTask(PageAdapter ad, int index, PageView pageView) {
        this.adapter = ad;
        this.pageIndex = index;
        this.pageView = pageView;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        PageAdapter adapter = this.adapter;
        // Gives null when the core is missing or the task was cancelled before the lookup.
        PointF pageSizeDisplay = (adapter.core == null || isCancelled.get()) ? null : adapter.core.getPageSizeDisplay(this.pageIndex);
        return pageSizeDisplay;
    }

    @Override
    public final void onPostExecute(Object o) {
        PointF result = (PointF) o;

        try {
            // A cancelled task leaves both the size cache and the view untouched.
            if (!isCancelled.get()) {
                this.adapter.pageSizes.put(this.pageIndex, result);
                // The view may have been recycled for another page in the meantime, so only a
                // matching page gets the size.
                if (this.pageView.getPage() == this.pageIndex) {
                    this.pageView.setPage(this.pageIndex, result);
                }
            }
        } catch (Exception e) {
            // Any exception while applying the size is printed and swallowed.
            e.printStackTrace();
        }
    }
}
