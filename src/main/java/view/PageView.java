package view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.widget.ImageView;

import app.reader.PageCallback;
import app.task.BitmapDecoder;
import app.task.BitmapTask;
import callback.TaskCallback;

import com.bravemex.reader.core.ReaderCore;

/**
 * One page of the legacy reader (a single page, or the two pages of a spread), drawn in the
 * background into the adapter's shared bitmap and shown fitted to the parent.
 */
public class PageView extends ImageView {
    public int page;
    private final ReaderCore core;
    private final Point parentSize;
    private final Bitmap bitmap;
    private final PageCallback callback;
    private BitmapTask drawTask;

    public PageView(Context context, ReaderCore core, Point parentSize, Bitmap bitmap, PageCallback callback) {
        super(context);
        this.core = core;
        this.parentSize = parentSize;
        this.bitmap = bitmap;
        this.callback = callback;
        setScaleType(ScaleType.FIT_CENTER);
    }

    public int getPage() {
        return page;
    }

    /** Drops the shown page and any drawing still under way. */
    public void clear() {
        if (drawTask != null) {
            drawTask.cancel();
            drawTask = null;
        }
        setImageBitmap(null);
    }

    /** Shows display page [index], whose size in points is [size], scaled to fit the parent. */
    public void setPage(final int index, PointF size) {
        clear();
        page = index;
        float scale = Math.min(parentSize.x / size.x, parentSize.y / size.y);
        final int width = Math.max(1, Math.min(bitmap.getWidth(), (int) (size.x * scale)));
        final int height = Math.max(1, Math.min(bitmap.getHeight(), (int) (size.y * scale)));
        drawTask = new BitmapTask(new TaskCallback() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(Object result) {
                if (page != index || result == null) return;
                setImageBitmap((Bitmap) result);
                callback.onPageDrawn(index);
            }
        }, new BitmapDecoder(core) {
            @Override
            public Bitmap decode(ReaderCore.Cookie cookie, Object... args) {
                if (core.isSingleView() || index == 0) {
                    core.drawSinglePage(core.isSingleView() ? index : 0, bitmap, width, height, cookie);
                } else {
                    // A spread: the left page, and the right one when there is one.
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawColor(0xFFFFFFFF);
                    drawHalf(canvas, index * 2 - 1, 0, width / 2, height, cookie);
                    if (index * 2 < core.totalPageSingle()) drawHalf(canvas, index * 2, width / 2, width / 2, height, cookie);
                }
                return Bitmap.createBitmap(bitmap, 0, 0, width, height);
            }
        });
        drawTask.execute();
    }

    private void drawHalf(Canvas canvas, int single, int left, int width, int height, ReaderCore.Cookie cookie) {
        Bitmap half = Bitmap.createBitmap(Math.max(1, width), height, Bitmap.Config.ARGB_8888);
        core.drawSinglePage(single, half, half.getWidth(), height, cookie);
        canvas.drawBitmap(half, left, 0, null);
        half.recycle();
    }
}
