/*
 * Holds the paints and path used to draw a card shadow, along with three variants of one shadow
 * colour. setShadowColor passes alpha values 68, 20 and 0 to ColorHelper.withAlpha for the start,
 * middle and end colours. It then applies the start colour to shadowPaint. The constructor calls
 * it with opaque black.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import graphics.ColorHelper;

public final class ShadowHelper {

    public static final int[] shadowColors = new int[3];

    /**
     * Gradient stop positions, one per entry of shadowColors.
     */
    public static final float[] shadowPositions = {
            0.0f, 0.5f, 1.0f
    };

    public static final int[] shadowColorsWide = new int[4];

    /**
     * Four-stop variant in which the first two stops share position 0.
     */
    public static final float[] shadowPositionsWide = {
            0.0f, 0.0f, 0.5f, 1.0f
    };

    public final Paint clearPaint;
    public final Paint edgePaint;
    public final Paint fillPaint;
    public final Paint shadowPaint;
    public final Path shadowPath;
    public int shadowColorEnd;
    public int shadowColorMiddle;
    public int shadowColorStart;


    public ShadowHelper() {
        this.shadowPath = new Path();
        this.clearPaint = new Paint();
        this.shadowPaint = new Paint();
        // Runs before fillPaint exists; it only touches shadowPaint, which has already been
        // constructed.
        setShadowColor(0xFF000000);
        this.clearPaint.setColor(0x00000000);
        this.fillPaint = new Paint(Paint.DITHER_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);
        // Copies fillPaint, including its dither flag and fill style.
        this.edgePaint = new Paint(this.fillPaint);
    }

    public Paint getShadowPaint() {
        return this.shadowPaint;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColorStart = ColorHelper.withAlpha(shadowColor, 68);
        this.shadowColorMiddle = ColorHelper.withAlpha(shadowColor, 20);
        this.shadowColorEnd = ColorHelper.withAlpha(shadowColor, 0);
        this.shadowPaint.setColor(this.shadowColorStart);
    }

}
