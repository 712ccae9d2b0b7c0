/*
 * Produces one bookmark row's thumbnail off the main thread and hands it to that row.
 * doInBackground turns the row position into a page number. It then tries the adapter's memory
 * cache, then the JPEG in its cache folder, and finally draws the page, putting the result in the
 * memory cache. onPostExecute sets it on the row's image view only if the row is still held.
 */
package app.reader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PointF;

import app.task.AsyncTask2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * Loads the thumbnail of one bookmarked page (row position of a BookmarkAdapter) from the
 * thumbnail cache, else draws the page and caches it as a JPEG, like ThumbnailTask.
 */
public final class BookmarkTask extends AsyncTask2 {
    public final BookmarkAdapter adapter;
    public final WeakReference holderRef;
    public final int pageIndex;

    public BookmarkTask(BookmarkAdapter adapter, BookmarkViewHolder holder, int position) {
        this.adapter = adapter;
        this.holderRef = new WeakReference(holder);
        this.pageIndex = position;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        int page = adapter.pages[pageIndex];
        Bitmap bitmap = (Bitmap) adapter.cache.get(page);
        if (bitmap != null) return bitmap;
        // The name is cacheDir joined directly to the page number, so cacheDir must already end
        // with a separator.
        File file = new File(adapter.cacheDir + page + ".jpg");
        if (file.exists() && file.canRead()) {
            bitmap = BitmapFactory.decodeFile(file.getPath());
        }
        if (bitmap == null) {
            // The thumbnail keeps the first page's proportions at the adapter's thumbnail width.
            if (adapter.thumbSize == null) {
                PointF size = adapter.reader.getCoreCall().getPageSizeSingle(0);
                // Computed once and shared by all rows; for example, a 600x800 first page at
                // thumbWidth 150 gives a 150x200 thumbnail.
                adapter.thumbSize = new Point(adapter.thumbWidth, (int) (size.y / size.x * adapter.thumbWidth));
            }
            Point size = adapter.thumbSize;
            bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
            adapter.reader.getCoreCall().drawSinglePage(page, bitmap, size.x, size.y, adapter.cookie);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            } catch (IOException e) {
                // A failed write deletes the partial file so a later run does not decode it; the
                // drawn bitmap is still returned.
                file.delete();
            }
        }
        adapter.cache.put(page, bitmap);
        return bitmap;
    }

    @Override
    public final void onPostExecute(Object result) {
        BookmarkViewHolder holder = (BookmarkViewHolder) holderRef.get();
        if (isCancelled.get() || result == null || holder == null || holder.image == null) return;
        holder.image.setImageBitmap((Bitmap) result);
    }
}
