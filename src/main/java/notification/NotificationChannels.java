package notification;

import android.content.res.Resources;
import android.graphics.Typeface;

/**
 * Static helpers; getSystemTypeface gives the platform's regular sans-serif face (Roboto), which
 * older releases load from the app's assets instead.
 */
public final class NotificationChannels {
    private NotificationChannels() {
    }

    public static Typeface getSystemTypeface(Resources resources) {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }
}
