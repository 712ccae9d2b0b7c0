/*
 * Static pass-throughs for storage contexts, HTML parsing, accessibility windows, locales, pointer
 * icons and user-unlock state on newer platform levels. setLocaleListCompat is the only method
 * that reads app state: it copies a locale list out of a LocaleHolder into a Configuration.
 */
package app.compat;

import android.content.Context;
import android.content.res.Configuration;
import android.icu.text.DecimalFormatSymbols;
import android.os.LocaleList;
import android.os.UserManager;
import android.text.Html;
import android.text.Spanned;
import android.view.PointerIcon;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import app.locale.LocaleHolder;

import java.io.File;
import java.util.Locale;

public abstract class PlatformCompat {
  /**
   * The returned context keeps its files in device-protected storage, which can be read before the
   * user first unlocks the device.
   */
  public static Context getDeviceProtectedContext(Context ctx) {
    return ctx.createDeviceProtectedStorageContext();
  }

  /**
   * The two fromHtml variants pass different fixed flag values. The second also sends unknown tags
   * to tagHandler and passes no ImageGetter.
   */
  public static Spanned fromHtmlCompat(String str) {
    return Html.fromHtml(str, 0);
  }

  public static Spanned fromHtmlWithHandler(String str, Html.TagHandler tagHandler) {
    return Html.fromHtml(str, 63, null, tagHandler);
  }

  public static AccessibilityNodeInfo getWindowAnchorNode(AccessibilityWindowInfo accessibilityWindowInfo) {
    return accessibilityWindowInfo.getAnchor();
  }

  public static File getDataDirectoryCompat(Context context) {
    return context.getDataDir();
  }

  public static DecimalFormatSymbols getSymbolsForLocale(Locale locale) {
    return DecimalFormatSymbols.getInstance(locale);
  }

  public static LocaleList getLocaleListCompat(Configuration config) {
    return config.getLocales();
  }

  public static PointerIcon getSystemPointerIcon(Context context) {
    return PointerIcon.getSystemIcon(context, 1002);
  }

  public static CharSequence getWindowTitleCompat(AccessibilityWindowInfo accessibilityWindowInfo) {
    return accessibilityWindowInfo.getTitle();
  }

  public static boolean isDeviceProtectedStorageCompat(Context context) {
    return context.isDeviceProtectedStorage();
  }

  public static boolean isUserUnlockedCompat(Context context) {
    return context.getSystemService(UserManager.class).isUserUnlocked();
  }

  /**
   * holder.inner.getLocaleList() returns an Object that is cast to LocaleList, so any other value
   * fails with ClassCastException.
   */
  public static void setLocaleListCompat(Configuration configuration, LocaleHolder holder) {
    configuration.setLocales((LocaleList) holder.inner.getLocaleList());
  }
}
