/*
 * A Picasso transformation that rounds an image's corners and can also draw a coloured border.
 * When a border is set, the area outside an inset rounded rectangle is first painted in the colour
 * on the source. The source is then copied through a shader into a new bitmap as a full-size
 * rounded rectangle, which leaves the corners transparent. The source is recycled before the copy
 * is returned.
 */
package app.widgets;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

import java.util.Locale;

public final class RoundedCornersTransformation implements Transformation {
    public final int radius;
    public final int color;
    public final int borderWidth;

    public RoundedCornersTransformation(int radius, int color, int borderWidth) {
        this.radius = radius;
        this.color = color;
        this.borderWidth = borderWidth;
    }

    @Override
    public final String key() {
        Locale locale = Locale.US;
        // Picasso caches each result under this key, so every parameter is part of it. For
        // example, radius 8, color -1 and border 2 give "rounded-8--1-2".
        return "rounded-" + this.radius + "-" + this.color + "-" + this.borderWidth;
    }

    @Override
    public final Bitmap transform(Bitmap bitmap) {
        int w0;
        int h1;

        // Draws straight onto the input bitmap, so the input must be mutable; a Canvas over an
        // immutable bitmap throws.
        if (this.borderWidth > 0) {
            // Paints the border colour over everything outside the inset rounded rect
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(this.color);

            Path rectPath = new Path();
            // Inverse fill paints everything outside the rounded rectangle, which leaves a border
            // band of borderWidth pixels.
            rectPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
            int w1 = bitmap.getWidth();
            int h0 = bitmap.getHeight();
            // Create RoundRect path
            RectF rectF = new RectF(
                    (float) this.borderWidth,
                    (float) this.borderWidth,
                    (float) (w1 - this.borderWidth),
                    (float) (h0 - this.borderWidth)
            );
            // For example, on a 100x80 image with border 4, the rectangle is (4,4)-(96,76), and
            // only the 4-pixel ring with rounded inner corners gets the colour.
            rectPath.addRoundRect(rectF, (float) this.radius, (float) this.radius, Path.Direction.CW);
            canvas.drawPath(rectPath, paint);
        }

        // ARGB_8888 keeps an alpha channel, so the pixels outside the rounded shape stay
        // transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvasFinal = new Canvas(output);
        Paint avatarPainter = new Paint();
        avatarPainter.setAntiAlias(true);
        // The shader maps the source at the origin and at the same size as the output, so the
        // image is neither scaled nor moved. CLAMP only matters at the edges.
        avatarPainter.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP
        ));
        w0 = bitmap.getWidth();
        h1 = bitmap.getHeight();
        // Create RoundRect shape
        canvasFinal.drawRoundRect(new RectF(0f, 0f, (float) w0,
                (float) h1), (float) this.radius, (float) this.radius, avatarPainter);

        // The output is a newly created bitmap. Picasso expects the source to be recycled when a
        // different bitmap is returned.
        if (bitmap != output) {
            bitmap.recycle();
        }

        return output;
    }
}
