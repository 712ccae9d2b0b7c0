/*
 * Static pass-throughs to Context, Location, ViewConfiguration, MenuItem and Icon methods that
 * older platform levels lack. Only registerReceiverCompat adds logic. It chooses between two
 * platform registerReceiver overloads based on bits of its last argument.
 */
package app.compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.location.Location;
import android.os.Handler;
import android.view.MenuItem;
import android.view.ViewConfiguration;

public abstract class PlatformApiCompat {
  public static Icon createAdaptiveIcon(Bitmap bitmap) {
    return Icon.createWithAdaptiveBitmap(bitmap);
  }

  /**
   * The Location accuracy getters pair with the is...Available checks below. Read a value only
   * when its check returns true.
   */
  public static float getBearingAccuracyDegrees(Location location) {
    return location.getBearingAccuracyDegrees();
  }

  /**
   * Multiply a scroll event's axis value by either factor to get the number of pixels to scroll.
   */
  public static float getHorizontalScrollFactor(ViewConfiguration viewConfiguration) {
    return viewConfiguration.getScaledHorizontalScrollFactor();
  }

  public static float getVerticalScrollFactor(ViewConfiguration viewConfiguration) {
    return viewConfiguration.getScaledVerticalScrollFactor();
  }

  public static float getSpeedAccuracyMetersPerSecond(Location location) {
    return location.getSpeedAccuracyMetersPerSecond();
  }

  public static float getVerticalAccuracyMeters(Location location) {
    return location.getVerticalAccuracyMeters();
  }

  public static boolean isBearingAccuracyAvailable(Location location) {
    return location.hasBearingAccuracy();
  }

  public static boolean isSpeedAccuracyAvailable(Location location) {
    return location.hasSpeedAccuracy();
  }

  public static boolean isVerticalAccuracyAvailable(Location location) {
    return location.hasVerticalAccuracy();
  }

  /**
   * When (i & 4) is set and str is null, the receiver is registered through the four-argument
   * overload, using the permission from ContextColorUtils.obtainAndCheckReceiverPermission and
   * passing no flags. Otherwise the caller's permission is used and only (i & 1) is forwarded as
   * flags. For i = 5 with str null, the first path runs. For i = 6 with str "p", the call gets
   * permission "p" and flags 0.
   */
  public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String str, Handler handler, int i) {
    if ((i & 4) != 0 && str == null) {
      return context.registerReceiver(broadcastReceiver, intentFilter, ContextColorUtils.obtainAndCheckReceiverPermission(context), handler);
    } else {
      return context.registerReceiver(broadcastReceiver, intentFilter, str, handler, i & 1);
    }
  }

  /**
   * Forwards i unchanged as the flags, unlike registerReceiverCompat.
   */
  public static Intent registerReceiverUnchecked(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String str, Handler handler, int i) {
    return context.registerReceiver(broadcastReceiver, intentFilter, str, handler, i);
  }

  /**
   * i is the mask of modifier keys that must be held together with the shortcut character.
   */
  public static void setAlphabeticShortcutCompat(MenuItem menuItem, char c, int i) {
    menuItem.setAlphabeticShortcut(c, i);
  }

  public static void setItemContentDescription(MenuItem menuItem, CharSequence charSequence) {
    menuItem.setContentDescription(charSequence);
  }

  public static void setItemIconTintList(MenuItem menuItem, ColorStateList colorStateList) {
    menuItem.setIconTintList(colorStateList);
  }

  public static void setItemIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
    menuItem.setIconTintMode(mode);
  }

  public static void setNumericShortcutCompat(MenuItem menuItem, char c, int i) {
    menuItem.setNumericShortcut(c, i);
  }

  public static void setItemTooltipText(MenuItem menuItem, CharSequence charSequence) {
    menuItem.setTooltipText(charSequence);
  }

  /**
   * The started service must call startForeground shortly afterwards, or the system treats it as
   * an error.
   */
  public static void startForegroundServiceCompat(Context context, Intent intent) {
    context.startForegroundService(intent);
  }
}
