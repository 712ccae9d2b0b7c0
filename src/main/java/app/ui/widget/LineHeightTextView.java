/*
 * Text view that sets its line height from attributes when the theme flag
 * textAppearanceLineHeightEnabled allows it; L_2.u is checked with true as the default. The
 * constructor reads styleable indices 1 and 2 from the view's own attributes and style. Only if
 * neither is found does it read the text appearance at index 0 and set the line height from that
 * appearance. setTextAppearance repeats the appearance lookup for each newly set appearance. -1
 * stands for an absent value.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bravemex.android.R;

import g.L_2;

import resources.DrawableUtils;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context) {
        this(context, null);
    }

    public LineHeightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped by ThemeWrapper before it reaches the superclass, so getContext
        // below returns the wrapped context, and its theme is the one read.
        super(overlay.ThemeWrapper.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        Context context2 = getContext();
        if (L_2.u(context2, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = context2.getTheme();
            TypedArray a = theme.obtainStyledAttributes(
                    attrs, app.attrs.ResourceIds.attrsSelectCompat, defStyleAttr, 0);

            int lineHeight = -1;
            // Indices into the styleable array
            int[] textAttrs = {1, 2};
            // Stops at the first index that gives a non-negative size; for example, if index 1 is
            // absent (-1) and index 2 resolves to 24px, lineHeight becomes 24.
            for (int i = 0; i < textAttrs.length && lineHeight < 0; i++) {
                lineHeight = DrawableUtils.getDimensionPixelSize(
                        context2, a, textAttrs[i], -1);
            }
            // Each TypedArray is recycled before the next one is obtained, because they come from
            // a shared pool.
            a.recycle();
            // The text appearance is consulted only when neither index was found in the view's own
            // attributes.
            if (lineHeight == -1) {
                // Now, try the TextAppearance attribute
                a = theme.obtainStyledAttributes(attrs, app.attrs.ResourceIds.attrsSelectCompat,
                        defStyleAttr, 0);

                // Obtain the TextAppearance resource id
                int textAppearanceId = a.getResourceId(0, -1);
                a.recycle();

                // A result of -1 means no text appearance was named, so the line height is left
                // unchanged.
                if (textAppearanceId != -1) {
                    // Now read the lineHeight value from the text appearance
                    a = theme.obtainStyledAttributes(textAppearanceId, app.attrs.ResourceIds.attrsSelect);

                    // Same ordered lookup, now over the appearance's attributes read through
                    // attrsSelect.
                    for (int i = 0; i < textAttrs.length && lineHeight < 0; i++) {
                        lineHeight = DrawableUtils.getDimensionPixelSize(
                                context2, a, textAttrs[i], -1);
                    }
                    a.recycle();
                    if (lineHeight >= 0) {
                        setLineHeight(lineHeight);
                    }
                }
            }
        }
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        // The superclass applies the rest of the appearance first; the line height is then set on
        // top, using the passed context's theme rather than the view's.
        super.setTextAppearance(context, resId);

        if (L_2.u(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = context.getTheme();
            TypedArray a = theme.obtainStyledAttributes(resId, app.attrs.ResourceIds.attrsSelect);

            int lineHeight = -1;
            // Indices into the styleable array
            int[] textAttrs = {1, 2};
            for (int i = 0; i < textAttrs.length && lineHeight < 0; i++) {
                lineHeight = DrawableUtils.getDimensionPixelSize(getContext(), a, textAttrs[i], -1);
            }
            a.recycle();
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }
}
