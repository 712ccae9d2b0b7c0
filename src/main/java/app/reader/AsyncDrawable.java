/*
 * Placeholder bitmap drawable that keeps a weak link to the BookmarkTask loading the real image,
 * so an adapter can find that task from a recycled ImageView.
 */
package app.reader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

public final class AsyncDrawable extends BitmapDrawable {

    /**
     * Weak, so the drawable does not keep a task alive, and get may return null.
     */
    public final WeakReference workerTaskRef;


    public AsyncDrawable(Resources res, Bitmap bitmap, BookmarkTask task) {
        super(res, bitmap);
        this.workerTaskRef = new WeakReference(task);
    }

    public static BookmarkTask taskOf(AsyncDrawable drawable) {
        return drawable.getBitmapWorkerTask();
    }

    private BookmarkTask getBitmapWorkerTask() {
        return (BookmarkTask) this.workerTaskRef.get();
    }
}
