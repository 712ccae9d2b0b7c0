package app.tint;

import android.graphics.drawable.Drawable;

/**
 * Tintable drawable that wraps another drawable.
 */
public abstract class TintableDrawable extends Drawable implements Drawable.Callback, DrawableHost, Tintable {
	/**
	 * Sets the wrapped drawable.
	 *
	 * @param drawable the wrapped drawable.
	 */
	public abstract void setWrappedDrawable(Drawable drawable);

	/**
	 * Returns the wrapped drawable.
	 *
	 * @return the wrapped drawable.
	 */
	public abstract Drawable getWrappedDrawable();
}
