/*
 * Static pass-throughs to platform calls that older Android releases lack, so a caller can keep
 * the device SDK check next to a single call. The Icon methods take an Object and cast it, so a
 * non-Icon argument fails with ClassCastException.
 */
package app.compat;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class DisplayApiCompat {
  /**
   * Messages posted through an async handler are not held back by synchronization barriers on the
   * looper's queue.
   */
  public static Handler createAsyncHandler(Looper looper) {
    return Handler.createAsync(looper);
  }

  /**
   * Same as createAsyncHandler, except that messages first go to the given callback, which
   * Handler.createAsync accepts as a Handler.Callback.
   */
  public static Handler createAsyncHandlerWithCallback(Looper looper, androidx.compose.ui.graphics.layer.d_2 callback) {
    return Handler.createAsync(looper, callback);
  }

  /**
   * Behaves exactly like createAsyncHandler.
   */
  public static Handler createAsyncHandlerCompat(Looper looper) {
    return Handler.createAsync(looper);
  }

  public static List getBoundingRectList(DisplayCutout displayCutout) {
    return displayCutout.getBoundingRects();
  }

  public static String[] getDigitStringArray(DecimalFormatSymbols decimalFormatSymbols) {
    return decimalFormatSymbols.getDigitStrings();
  }

  /**
   * Returns the full 64-bit version code, which combines the major version with the legacy int
   * versionCode.
   */
  public static long getLongVersionCodeCompat(PackageInfo packageInfo) {
    return packageInfo.getLongVersionCode();
  }

  public static Executor getMainExecutorCompat(Context context) {
    return context.getMainExecutor();
  }

  /**
   * The platform allows getResId and getResPackage only for resource icons, and getUri only for
   * Uri icons, so check getIconType first.
   */
  public static int getIconResId(Object icon) {
    return ((Icon) icon).getResId();
  }

  public static String getIconResPackage(Object icon) {
    return ((Icon) icon).getResPackage();
  }

  /**
   * Each safe-inset getter returns the pixel distance that content must keep from that edge to
   * stay clear of the cutout.
   */
  public static int getSafeInsetBottomCompat(DisplayCutout displayCutout) {
    return displayCutout.getSafeInsetBottom();
  }

  public static int getSafeInsetLeftCompat(DisplayCutout displayCutout) {
    return displayCutout.getSafeInsetLeft();
  }

  public static int getSafeInsetRightCompat(DisplayCutout displayCutout) {
    return displayCutout.getSafeInsetRight();
  }

  public static int getSafeInsetTopCompat(DisplayCutout displayCutout) {
    return displayCutout.getSafeInsetTop();
  }

  /**
   * The hover slop is in pixels, scaled for the display density.
   */
  public static int getScaledHoverSlopCompat(ViewConfiguration viewConfiguration) {
    return viewConfiguration.getScaledHoverSlop();
  }

  public static PrecomputedText.Params getTextMetricsParamsCompat(TextView textView) {
    return textView.getTextMetricsParams();
  }

  public static int getIconType(Object icon) {
    return ((Icon) icon).getType();
  }

  public static Uri getIconUri(Object icon) {
    return ((Icon) icon).getUri();
  }

  /**
   * Sets, in pixels, the distance from the top of the TextView to the baseline of its first line.
   */
  public static void setFirstBaselineToTopHeightCompat(TextView textView, int i) {
    textView.setFirstBaselineToTopHeight(i);
  }

  public static boolean shouldShowMenuShortcutsCompat(ViewConfiguration viewConfiguration) {
    return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
  }
}
