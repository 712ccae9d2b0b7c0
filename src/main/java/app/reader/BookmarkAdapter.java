/*
 * List adapter for the reader's bookmarked pages. It keeps the bookmarked page numbers sorted in
 * an int array, and for each row it shows the one-based page number and starts a BookmarkTask for
 * that position. Each row's ImageView first holds an AsyncDrawable of the grey cover bitmap that
 * points at its task. This lets getView leave a running task for the same position alone and
 * cancel one left over from an older position. The constructor builds the per-document cache path,
 * a render cookie and the thumbnail width, then loads the reader's bookmarks, so pages is filled
 * before the list asks for its count.
 */
package app.reader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bravemex.android.R;
import com.bravemex.reader.core.ReaderCore;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import logging.BaseLogger;
import logging.Logger;
import model.ReaderView;
import app.core3.AppUtils;

public final class BookmarkAdapter extends BaseAdapter {

    /**
     * Path of the form app cache dir, slash, reader subfolder, slash, so file names can be
     * appended directly.
     */
    public final String cacheDir;
    /**
     * Stays null if creating it ran out of memory.
     */
    public ReaderCore.Cookie cookie;
    public final Bitmap coverBitmap;
    public int currentPage;
    public final SparseArray cache;
    public int thumbWidth;
    /**
     * Stays null unless assigned from outside; while it is null, getView leaves the image's
     * inflated layout params unchanged.
     */
    public Point thumbSize;

    /**
     * Bookmarked zero-based page numbers in ascending order; a row position indexes into this
     * array.
     */
    public int[] pages;
    public final ReaderView reader;

    public BookmarkAdapter(ReaderView reader) {

        this.cache = new SparseArray();
        this.thumbWidth = 0;
        this.reader = reader;
        StringBuilder sb = new StringBuilder();
        sb.append(this.reader.getContextCall().getCacheDir()).append("/");
        sb.append(this.reader.getSubfolderNameCall()).append("/");
        this.cacheDir = sb.toString();
        try {
            // OutOfMemoryError is caught so the adapter still gets built; the user sees a short
            // toast and the cookie stays null.
            this.cookie = this.reader.getCoreCall().new Cookie();
        } catch (OutOfMemoryError e) {
            Toast.makeText(this.reader.getContextCall(), "Tidak bisa menampilkan pdf, coba ulang kembali", Toast.LENGTH_SHORT).show();
        }
        File file = new File(this.cacheDir);
        // mkdirs runs only when the folder is missing; a failure is only logged, and construction
        // goes on.
        if (!(file.exists() || file.mkdirs())) {
            BaseLogger logger = Logger.INSTANCE;
            logger.tag("d");
            logger.log("Failed to create cache folder.");
        }
        // Casts the reader's context to Activity, so the reader must be backed by an Activity.
        Display display = ((Activity) this.reader.getContextCall()).getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // A quarter of the screen width minus 32dp. For example, a 1080px-wide screen at a density
        // where 32dp is 96px gives 270 - 96 = 174px.
        this.thumbWidth = (point.x / 4) - AppUtils.dpToPx(32.0f);
        this.coverBitmap = BitmapFactory.decodeResource(this.reader.getContextCall().getResources(), R.drawable.cover_grey);
        // Fills pages and notifies observers before the constructor returns.
        setBookmark(this.reader.getBookmarkDataCall());
    }

    private int getCurrentlyViewing() {
        return this.currentPage;
    }

    @Override
    public int getCount() {
        return this.pages.length;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        // The page number itself serves as the item id.
        return (long) this.pages[position];
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        BookmarkTask t;
        BookmarkViewHolder holder;
        // New rows are inflated and their views cached in a BookmarkViewHolder stored as the
        // view's tag; recycled rows read that tag back.
        if (convertView == null) {
            convertView = ((LayoutInflater) reader.getContextCall().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.reader_bookmark_item, parent, false);
            holder = new BookmarkViewHolder();

            holder.image = null;
            holder.text = null;
            convertView.findViewById(R.id.rb_item_layout);
            holder.image = convertView.findViewById(R.id.rb_item_image);
            holder.text = convertView.findViewById(R.id.rb_item_text);
            convertView.setTag(holder);
        } else
            holder = (BookmarkViewHolder) convertView.getTag();

        if (thumbSize != null)
            if (holder.image != null) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(thumbSize.x, thumbSize.y);
                lp.gravity = Gravity.CENTER_HORIZONTAL;
                holder.image.setLayoutParams(lp);
            }

        if (holder.text != null)
            holder.text.setText(String.valueOf(1 + pages[position]));

        // Looks up the task currently tied to this ImageView through its AsyncDrawable, if there
        // is one.
        if (holder.image != null) {
            Drawable drawable = holder.image.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                t = AsyncDrawable.taskOf((AsyncDrawable) drawable);
            } else {
                t = null;
            }
        } else {
            t = null;
        }

        // A task already bound to this same position keeps running, and the row is returned as it
        // is. A task for another position is cancelled before the row is rebound.
        if (t != null)
            if (t.pageIndex == position) {
                return convertView;
            } else {
                t.cancel();
            }

        // The new task is attached to the image through the placeholder before it starts, so later
        // getView calls can find it.
        t = new BookmarkTask(this, holder, position);
        if (holder.image != null)
            holder.image.setImageDrawable(new AsyncDrawable(reader.getContextCall().getResources(), coverBitmap, t));

        t.execute(new Integer[0]);
        return convertView;
    }

    /**
     * Copies the set into the array and sorts it, since HashSet iteration order is unspecified.
     * For example, {12, 3, 7} becomes [3, 7, 12], and an empty set gives an empty list.
     */
    public void setBookmark(HashSet<Integer> pages) {
        this.pages = new int[pages.size()];
        int i = 0;
        for (Integer p : pages) {
            this.pages[i] = p;
            i++;
        }
        Arrays.sort(this.pages);
        notifyDataSetChanged();
    }

    /**
     * Stores the page and asks the list to redraw every row.
     */
    public void setCurrentlyViewing(int page) {
        this.currentPage = page;
        notifyDataSetChanged();
    }
}
