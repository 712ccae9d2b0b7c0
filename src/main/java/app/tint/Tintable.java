package app.tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/** Accepts a tint color, a tint list and a tint mode. */
public interface Tintable {
	/** Sets a single tint color. */
	void setTint(int tintColor);

	void setTintList(ColorStateList tintList);

	/**
	 * Blend mode used when applying the tint color or tint list.
	 */
	void setTintMode(PorterDuff.Mode tintMode);
}
