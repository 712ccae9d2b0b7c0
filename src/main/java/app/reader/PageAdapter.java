/*
 * List adapter that supplies one PageView per displayed page of the core document. Every PageView
 * it creates draws into one bitmap shared by all of them, sized to the parent and recreated when
 * the parent's size changes. Page sizes are fetched once per page by a PageSizeTask and kept in
 * pageSizes. Until a page's size is known, its view is cleared and shown white, and the task
 * applies the size when it arrives.
 */
package app.reader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravemex.reader.core.ReaderCore;

import view.PageView;

public final class PageAdapter extends BaseAdapter {

    public final Context context;
    public final ReaderCore core;
    /**
     * Holds only the most recently started size task.
     */
    public PageSizeTask currentTask;
    public final PageCallback pageCallback;
    /**
     * Maps a page index to its PointF display size; PageSizeTask fills it.
     */
    public final SparseArray pageSizes = new SparseArray();
    public Bitmap sharedBitmap;

    public PageAdapter(Context context, ReaderCore core, PageCallback pageCallback) {
        this.context = context;
        this.core = core;
        this.pageCallback = pageCallback;
    }

    @Override
    public int getCount() {
        return this.core.totalPageDisplay();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return (long) 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PageView pageView;
        // Recycled views are reused as they are, keeping the shared bitmap they were built with.
        if (convertView != null) {
            pageView = (PageView) convertView;
        } else {
            Bitmap bitmap = this.sharedBitmap;
            // Recreate the shared page bitmap when the parent size changed
            if (bitmap == null || (bitmap.getWidth() != parent.getWidth() && parent.getWidth() > 0) || (this.sharedBitmap.getHeight() != parent.getHeight() && parent.getHeight() > 0)) {
                // When the parent's width or height is 0, that dimension alone does not trigger
                // recreation, but a missing bitmap is always created at the parent's current size.
                this.sharedBitmap = Bitmap.createBitmap(parent.getWidth(), parent.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Point point = new Point(parent.getWidth(), parent.getHeight());
            pageView = new PageView(this.context, this.core, point, this.sharedBitmap, this.pageCallback);
        }

        PointF size = (PointF) this.pageSizes.get(position);
        if (size != null) {
            // A cached size lets the page render at once, with no task.
            pageView.setPage(position, size);
        } else {
            pageView.clear();
            // The page index is set before the task starts, so the task can tell whether this view
            // still shows the page when it finishes.
            pageView.page = position;
            pageView.setBackgroundColor(Color.WHITE);
            this.currentTask = new PageSizeTask(this, position, pageView);
            this.currentTask.execute(new Void[]{null});
        }
        return pageView;
    }
}
