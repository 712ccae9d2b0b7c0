/*
 * Background job that produces one preview thumbnail. It reads the page's JPEG from the adapter's
 * cache folder when the file is present and decodes. Otherwise it renders the page through the
 * core at pageSize and writes it back as a JPEG at quality 50. The bitmap always goes into the
 * adapter's in-memory cache. It is placed in the row's image only if the task was not cancelled
 * and the holder still exists, with a red rounded frame when it is the reader's current page.
 */
package app.reader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.bravemex.android.R;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

import logutil.LogUtil;
import app.task.AsyncTask2;
import text.StringUtil;
import app.core3.AppUtils;

public final class ThumbnailTask extends AsyncTask2 {

    public final PreviewAdapter adapter;
    /**
     * Weak, so a pending task does not keep a discarded row alive; onPostExecute skips the update
     * when the holder is gone.
     */
    public final WeakReference holderRef;
    public final int pageIndex;

    public ThumbnailTask(PreviewAdapter adapter, PreviewViewHolder holder, int pageIdx) {
        this.adapter = adapter;
        this.holderRef = new WeakReference(holder);
        this.pageIndex = pageIdx;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Bitmap bitmap = null;
        boolean foundInCache = false;

        StringBuilder sb = new StringBuilder();
        final PreviewAdapter adapter = this.adapter;
        sb.append(adapter.cacheDir);
        // Path to this page's cached JPEG, built from cacheDir, the page index and ".jpg".
        String str = StringUtil.appendIntToBuilder(sb, ".jpg", pageIndex);
        File file = new File(str);

        try {
            // Cache found
            if (file.exists() && file.canRead()) {
                Log.d("l", "page " + pageIndex + " found in cache");
                bitmap = BitmapFactory.decodeFile(str);
                // decodeFile returns null for a file it cannot decode, and then the page is
                // rendered again below.
                foundInCache = bitmap != null;
            }
        } catch (Exception e) {
            // A failure while checking or decoding deletes the cached file, and the page is
            // rendered below.
            e.printStackTrace();
            Log.e("l", "Failed get thumbnail cache");

            if (!file.delete())
                LogUtil.logConcat("Error delete cache: ", str, "l");
        }
        // Regenerate
        if (!foundInCache) {
            Point size = adapter.pageSize;
            // A new ARGB bitmap on each render, sized to the adapter's current pageSize.
            bitmap = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
            adapter.reader.getCoreCall().drawSinglePage(this.pageIndex, bitmap, size.x, size.y, adapter.cookie);
            // try-with-resources closes the stream. A write failure removes the partial file, but
            // the rendered bitmap is still cached and returned.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("l", "Failed create thumbnail cache");
                if (!file.delete())
                    LogUtil.logConcat("Error delete cache: ", str, "l");
            }
        }

        // add to cache
        adapter.cache.put(pageIndex, bitmap);
        return bitmap;
    }

    @Override
    public final void onPostExecute(Object o) {
        Bitmap result = (Bitmap) o;
        // A cancelled task never touches the view, even though its bitmap is already in the
        // in-memory cache.
        if (isCancelled.get())
            result = null;

        if (result != null) {
            PreviewViewHolder holder = (PreviewViewHolder) holderRef.get();
            if (holder != null) {
                // The current page gets a red rounded frame
                if (this.adapter.reader.getCurrentPageIndexCall() == this.pageIndex) {
                    // Copies the thumbnail into a new bitmap and strokes a 6dp rounded border in
                    // the reader's red, with a corner radius equal to the stroke width; the cached
                    // bitmap stays without the frame.
                    Bitmap createBitmap = Bitmap.createBitmap(result.getWidth(), result.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    Paint paint = new Paint();
                    Rect rect = new Rect(0, 0, result.getWidth(), result.getHeight());
                    RectF rectF = new RectF(rect);
                    int stroke = AppUtils.dpToPx(6.0f);
                    canvas.drawBitmap(result, rect, rect, paint);
                    paint.setColor(AppUtils.getColorCompat(holder.image.getContext(), R.color.my_red_reader));
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth((float) stroke);
                    canvas.drawRoundRect(rectF, (float) stroke, (float) stroke, paint);
                    holder.image.setImageBitmap(createBitmap);
                } else {
                    holder.image.setImageBitmap(result);
                }
                holder.image.requestLayout();
            }
        }
    }
}
