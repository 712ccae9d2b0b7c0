/*
 * Supplies a view outline by delegating to a ShapeOutlineDrawable built from the
 * ShapeableImageView's m, sized to that view's b rectangle rounded to whole pixels.
 */
package shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import drawable.ShapeOutlineDrawable;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final Rect bounds = new Rect();
    public final ShapeableImageView shapeView;

    public ShapeOutlineProvider(ShapeableImageView shapeView) {
        this.shapeView = shapeView;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // With m null nothing is written, so the outline stays as passed in; j is built once and
        // reused on later calls.
        if (this.shapeView.m != null) {
            if (this.shapeView.j == null) {
                this.shapeView.j = new ShapeOutlineDrawable(this.shapeView.m);
            }

            RectF rectF = this.shapeView.b;
            rectF.round(this.bounds);
            this.shapeView.j.setBounds(this.bounds);
            this.shapeView.j.getOutline(outline);
        }

    }
}
