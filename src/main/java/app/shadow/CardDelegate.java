/*
 * Contract for a card host: it exposes its corner radius and accepts a background drawable.
 */
package app.shadow;

import android.graphics.drawable.Drawable;

public interface CardDelegate {

    float getRadius();

    void setBackgroundDrawable(Drawable background);
}
