package theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Static helpers; getLayerDrawable loads a drawable resource (a layer list) as a fresh, mutable
 * copy so its layers can be resized without touching other users of the resource.
 */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static Drawable getLayerDrawable(Context context, int resId) {
        Drawable drawable = AppCompatResources.getDrawable(context, resId);
        return drawable == null ? null : drawable.mutate();
    }
}
