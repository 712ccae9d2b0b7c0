/*
 * Reads the elevation-overlay flag and three theme colors from the context, plus the display
 * density, once at construction. compositeOverlayIfNeeded then blends the overlay color into a
 * color that matches the theme surface color, by an amount that grows with elevation. Otherwise it
 * returns the input unchanged, and it does so for every color when the overlay is disabled.
 */
package app.theme;

import T.c_2;

import android.content.Context;
import android.graphics.Color;

import com.bravemex.android.R;

import colors.DataUtils;
import themes.LibraryDatabaseHolder;

public final class ElevationOverlayHelper {
   /**
    * Math.round(5.1) evaluates to 5, the alpha given to the accent tint.
    */
   public static final int OVERLAY_ALPHA = (int)Math.round(5.1D);
   public final int accentColor;
   public final float density;
   public final boolean enabled;
   public final int overlayColor;
   public final int surfaceColor;

   public ElevationOverlayHelper(Context context) {
      boolean overlayEnabled = LibraryDatabaseHolder.getThemeBoolean(context, R.attr.elevationOverlayEnabled, false);
      int themeOverlayColor = DataUtils.getThemeColor(R.attr.elevationOverlayColor, context, 0);
      int themeAccentColor = DataUtils.getThemeColor(R.attr.elevationOverlayAccentColor, context, 0);
      int themeSurfaceColor = DataUtils.getThemeColor(R.attr.colorSurface, context, 0);
      float displayDensity = context.getResources().getDisplayMetrics().density;
      this.enabled = overlayEnabled;
      this.overlayColor = themeOverlayColor;
      this.accentColor = themeAccentColor;
      this.surfaceColor = themeSurfaceColor;
      this.density = displayDensity;
   }

   public final int compositeOverlayIfNeeded(float elevation, int color) {
      if (!this.enabled) {
         return color;
      } else {
         // Compares the color with the surface color only after passing it to c_2.e with 255.
         if (c_2.e(color, 255) == this.surfaceColor) {
            float overlayFraction;
            // Zero or negative density or elevation gives no overlay. Otherwise, elevation 4 at
            // density 2 gives log1p(2) ≈ 1.099, times 4.5 plus 2 ≈ 6.94, so the fraction is about
            // 0.069, and it never goes above 1.
            if (!(this.density <= 0.0F) && !(elevation <= 0.0F)) {
               // overlay strength grows logarithmically with elevation, capped at full
               overlayFraction = Math.min(((float)Math.log1p((double)(elevation / this.density)) * 4.5F + 2.0F) / 100.0F, 1.0F);
            } else {
               overlayFraction = 0.0F;
            }

            // Keeps the input's alpha so the blended result can carry it again at the end.
            int alpha = Color.alpha(color);
            int blended = DataUtils.blendColors(overlayFraction, c_2.e(color, 255), this.overlayColor);
            if (overlayFraction > 0.0F) {
               // The accent tint is added only when some overlay applies and an accent color is
               // set; an accent value of 0 counts as none.
               if (this.accentColor != 0) {
                  blended = c_2.c(c_2.e(this.accentColor, ElevationOverlayHelper.OVERLAY_ALPHA), blended);
               }
            }

            return c_2.e(blended, alpha);
         } else {
            return color;
         }
      }
   }

   public int getThemeElevationOverlayColor() {
      return this.overlayColor;
   }

   public int getThemeSurfaceColor() {
      return this.surfaceColor;
   }
}
