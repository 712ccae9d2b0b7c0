/*
 * Picasso transformation that scales a bitmap to a target width, height or both while keeping its
 * aspect ratio. A zero target means that side is unconstrained; with both set, the image fits
 * inside the box.
 */
package app.core3;

import android.graphics.Bitmap;
import android.util.Log;

import app.core.Utils2;

import com.squareup.picasso.Transformation;

public final class ResizeTransformation implements Transformation {
    public final int width;
    public final int height;

    public final String key;

    public final String TAG;


    public ResizeTransformation(String key, int width, int height) {
        TAG = ResizeTransformation.class.getSimpleName();
        this.key = key;
        this.width = width;
        this.height = height;
    }

    /**
     * Picasso uses this as the cache key for the result, so different target sizes need different
     * keys.
     */
    @Override public String key() {
        return key;
    }

    @Override public Bitmap transform(Bitmap source) {
        float srcWidth = source.getWidth();
        float srcHeight = source.getHeight();
        int destWidth =0;
        int destHeight = 0;

        // Width only: for example, a 400x300 source with width 200 gives 200x150.
        if (width > 0 && height == 0) {
            destWidth = width;
            destHeight = Math.round((srcHeight / srcWidth) * destWidth);
        }
        else if (width == 0 && height > 0) {
            // Height only: for example, a 400x300 source with height 150 gives 200x150.
            destHeight = height;
            destWidth = Math.round((srcWidth / srcHeight) * destHeight);
        }
        else if (width > 0 && height > 0) {
            // Both set: fit to the height first, then shrink to the width if the result is too
            // wide. For example, 400x300 into a 200x200 box gives 267 wide, which exceeds 200, so
            // the result is 200x150.
            destHeight = height;
            destWidth = Math.round((srcWidth / srcHeight) * destHeight);
            if (destWidth > width) {
                destWidth = width;
                destHeight = Math.round((srcHeight / srcWidth) * destWidth);
            }
        }

        // Negative targets, or both targets zero, leave the dest sizes at 0, so the source is
        // returned unscaled.
        if (destWidth > 0 && destHeight > 0) {
            Bitmap result = Bitmap.createScaledBitmap(source,destWidth,destHeight, true);
            // Picasso expects a transformation to recycle any input it replaces, so the source is
            // recycled only when a new bitmap was made.
            if (result != source) {
                // Same bitmap is returned if sizes are the same
                source.recycle();
            }

            final StringBuilder sb = new StringBuilder();
            sb.append("Image resize, src: ");
            sb.append(srcWidth).append("x").append(srcHeight);
            sb.append(", dest: ");
            Utils2.INSTANCE.appendIntAndInt(sb, width, "x", height, " --> ");
            sb.append(destWidth).append("x").append(destHeight);
            Log.d(TAG, sb.toString());

            return result;
        }
        return source;
    }
}
