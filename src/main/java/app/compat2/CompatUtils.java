/*
 * Thin static wrappers around newer Android framework calls, each passing its arguments straight
 * through. They cover the background activity start mode on ActivityOptions, grapheme segment
 * finders, visible line bounds on cursor anchor info, and handwriting delegate and bounds
 * settings.
 */
package app.compat2;

import android.adservices.measurement.DeletionRequest;
import android.app.ActivityOptions;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.view.inputmethod.CursorAnchorInfo;
import android.widget.EditText;

import app.widget.HandwritingView;

public abstract class CompatUtils {
    public static ActivityOptions allowBackgroundActivityStart(ActivityOptions activityOptions) {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static GraphemeClusterSegmentFinder createGraphemeSegmentFinder(CharSequence text, TextPaint paint) {
        return new GraphemeClusterSegmentFinder(text, paint);
    }

    public static SegmentFinder toSegmentFinder(Object finder) {
        return (SegmentFinder) finder;
    }

    public static void createDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }

    public static void noOp() {
    }

    public static void noOpAlt() {
    }

    public static void noOpExtra() {
    }

    /**
     * Each call adds one visible line's bounds to the builder, in the order the four values are
     * given.
     */
    public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float f2, float f3, float f4, float f5) {
        builder.addVisibleLineBounds(f2, f3, f4, f5);
    }

    public static void setHandwritingDelegate(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    public static void setHandwritingBoundsOffsets(HandwritingView view, float f2, float f3) {
        // The second and fourth offsets are fixed at zero, so only f2 and f3 vary.
        view.setHandwritingBoundsOffsets(f2, 0.0f, f3, 0.0f);
    }
}
