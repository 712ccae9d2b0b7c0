/*
 * List adapter for the spread preview strip. Row 0 is a hidden spacer and row n shows single page
 * index n-1, so the count is the core's single-page total plus one. Even page indices are aligned
 * left and odd ones right, and labels name spreads such as "2 - 3", with the first and last pages
 * labelled alone. Each visible row starts a ThumbnailTask for its page and first shows a
 * PreviewDrawable of the placeholder that points to the task, so recycled rows can reuse or cancel
 * it. reader, pageSize, cacheDir, cookie and placeholder have no setter here and are assigned from
 * outside before the list is shown.
 */
package app.reader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravemex.android.R;
import com.bravemex.reader.core.ReaderCore;

import java.lang.ref.WeakReference;

import app.alvinor.member.IndexedClickListener;
import model.ReaderView;

public final class PreviewAdapter extends BaseAdapter {

    /**
     * Passed to the core on each page draw by ThumbnailTask.
     */
    public ReaderCore.Cookie cookie;
    /**
     * Thumbnail size in pixels, used both for the image's layout and for the rendered bitmap.
     */
    public Point pageSize;
    /**
     * Path prefix that ThumbnailTask combines with the page index and ".jpg" to name each cached
     * thumbnail.
     */
    public String cacheDir;

    /**
     * Maps a page index to its thumbnail bitmap; ThumbnailTask fills it.
     */
    public SparseArray cache;
    public ReaderView reader;

    /**
     * Bitmap shown while a thumbnail loads.
     */
    public Bitmap placeholder;

    @Override
    public int getCount() {
        // The extra one is the spacer row at position 0.
        return reader.getCoreCall().totalPageSingle() + 1;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ThumbnailTask t;
        PreviewViewHolder holder;
        if (convertView == null) {
            convertView = ((LayoutInflater) reader.getContextCall().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.reader_preview, parent, false);

            holder = new PreviewViewHolder();
            holder.image = convertView.findViewById(R.id.Preview_ImageView);
            holder.label = convertView.findViewById(R.id.Preview_TextView);
            holder.container = convertView.findViewById(R.id.Preview_Layout);
            convertView.setTag(holder);
        } else
            holder = (PreviewViewHolder) convertView.getTag();

        // The first row is a hidden spacer
        if (position == 0)
            holder.container.setVisibility(View.GONE);
        else {
            holder.container.setVisibility(View.VISIBLE);
            // From here on, position is the zero-based page index; for example, row 3 shows page
            // index 2.
            position--;

            if (holder.image != null) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(pageSize.x, pageSize.y);
                // Even indices sit on the left of the row and odd ones on the right, forming
                // spreads.
                if ((position % 2) == 0)
                    lp.gravity = Gravity.LEFT;
                else
                    lp.gravity = Gravity.RIGHT;

                holder.image.setLayoutParams(lp);
            }

            if (holder.label != null) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(pageSize.x,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.RIGHT;
                // With 10 pages, index 0 is labelled "1" and aligned left, index 1 gets "2 - 3",
                // index 2 is empty, and index 9 gets "10". Each odd index in between carries the
                // label for its spread.
                if ((position != 0) && (position < (reader.getCoreCall()
                        .totalPageSingle() - 1)))
                    if ((position % 2) != 0)
                        holder.label.setText(String.valueOf(position + 1)
                                + " - " + String.valueOf(position + 2));
                    else
                        holder.label.setText("");

                else {
                    holder.label.setText(String.valueOf(position + 1));
                    if (position == 0)
                        lp.gravity = Gravity.LEFT;

                }
                holder.label.setLayoutParams(lp);
            }

            // The listener gets the zero-based page index, not the row position.
            holder.container.setOnClickListener
                    (new IndexedClickListener(this, position, 4));

            if (holder.image != null) {
                Drawable d = holder.image.getDrawable();
                if (d instanceof PreviewDrawable) {
                    final PreviewDrawable pd =
                            (PreviewDrawable) d;
                    t = pd.getPreviewWorkerTask();
                } else
                    t = null;
            } else
                t = null;

            // A task already loading this page keeps running and the row is returned as it is; any
            // other task is cancelled before the row is rebound.
            if (t != null) {
                if (t.pageIndex == position)
                    return convertView;
                else
                    t.cancel();
            }

            t = new ThumbnailTask(this, holder, position);

            // Create placeholder thumbnail drawable
            PreviewDrawable pd = new PreviewDrawable(
                    reader.getContextCall().getResources(),
                    placeholder);

            // Weak, so the drawable does not keep the task alive; the link lets later getView
            // calls find the task.
            pd.taskRef = new WeakReference(t);

            if (holder.image != null)
                holder.image.setImageDrawable(pd);

            t.execute(new Integer[0]);
        }

        return convertView;
    }
}
