/*
 * Placeholder bitmap drawable for a preview thumbnail that holds a weak link to its ThumbnailTask;
 * the link is assigned through taskRef after construction.
 */
package app.reader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

public final class PreviewDrawable extends BitmapDrawable {

    /**
     * Null until the adapter assigns it.
     */
    public WeakReference taskRef;

    public ThumbnailTask getPreviewWorkerTask() {
        return (ThumbnailTask) taskRef.get();
    }

    public PreviewDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }
}
