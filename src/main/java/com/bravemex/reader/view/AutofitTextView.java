/*
 * A text view that shrinks its text size until the text fits on one line of the view's width,
 * between a minimum and a maximum size. The sizes and the search precision come from defaults,
 * from XML attributes, or from the setters. A change of width or text sets needsResize. The next
 * onLayout then measures the text with a copy of the view's paint and, if it is too wide,
 * binary-searches a smaller size, never going below the minimum.
 */
package com.bravemex.reader.view;

import app.main.AttrIds;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class AutofitTextView extends AppCompatTextView {
    /**
     * lastWidth is the width from the last layout pass. A different width triggers a new fit.
     */
    public int lastWidth;
    public boolean needsResize;
    public float maxTextSize;
    public float minTextSize;
    public float precision;
    public Paint paint;

    public AutofitTextView(Context context) {
        super(context);
        initialize();
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
        initAttrs(context, attrs);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
        initAttrs(context, attrs);
    }

    /**
     * Binary search over text sizes between low and high for the width. It returns the lower bound
     * once the range is narrower than precision, or the midpoint on an exact fit. Example: 0 to 48
     * at precision 0.5 takes about 7 halvings.
     */
    public final float binarySearchTextSize(float width, float low, float high, String text) {
        float mid = (low + high) / 2.0f;
        this.paint.setTextSize(mid);
        float measureText = this.paint.measureText(text);
        if (high - low < this.precision) {
            return low;
        }
        if (measureText > width) {
            return binarySearchTextSize(width, low, mid, text);
        }
        return measureText < width ? binarySearchTextSize(width, mid, high, text) : mid;
    }

    public final void initialize() {
        this.minTextSize = 8.0f;
        // The maximum starts as whatever text size the superclass constructor has already applied.
        this.maxTextSize = getTextSize();
        this.precision = 0.5f;
        this.paint = new Paint();
        this.needsResize = true;
        this.paint.setColor(65535);
    }

    public float getMaxTextSize() {
        return this.maxTextSize;
    }

    public float getMinTextSize() {
        return this.minTextSize;
    }

    public float getPrecision() {
        return this.precision;
    }

    public final void initAttrs(Context c, AttributeSet set) {
        if (set != null) {
            // The attribute array is read by index: 0 is the maximum size, 1 the minimum, 2 a text
            // size and 3 the precision. A value of -1 means the attribute is absent.
            TypedArray arr = c.obtainStyledAttributes(set, AttrIds.primaryAttrIds, 0, 0);
            int min = arr.getDimensionPixelSize(1, -1);
            int max = arr.getDimensionPixelSize(0, -1);
            float prec = arr.getFloat(3, -1.0f);
            float text_size = getTextSize();
            float tsz1 = arr.getDimensionPixelSize(2, 0);
            // A text size close to zero is replaced by the size from index 2, when that value is
            // positive.
            if (text_size < 0.1f && tsz1 > 0) {
                setTextSize(tsz1);
                text_size = getTextSize();
            }
            Log.d("AutofitTextView", "textSize: " + text_size);
            if (min != -1) {
                setMinTextSize(min);
            }
            if (max != -1) {
                setMaxTextSize(max);
            } else if (maxTextSize <= 0.1f && tsz1 > 0) {
                setMaxTextSize((int) tsz1);
            }
            if (prec != -1.0f) {
                setPrecision(prec);
            }

            arr.recycle();
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int layoutWidth = right - left;
        if (this.needsResize || layoutWidth != this.lastWidth) {
            this.lastWidth = layoutWidth;
            this.needsResize = false;
            String text = getText().toString();
            if (layoutWidth > 0) {
                Context context = getContext();
                Resources system = Resources.getSystem();
                // The available width is the layout width minus both paddings. Example: 200px wide
                // with 10px padding on each side leaves 180px.
                float width = (float) (layoutWidth - getPaddingLeft());
                float availableWidth = width - ((float) getPaddingRight());
                float textSize = this.maxTextSize;
                if (context != null) {
                    system = context.getResources();
                }
                this.paint.set(getPaint());
                this.paint.setTextSize(textSize);
                // Text that already fits at the maximum keeps the maximum. Only text that is too
                // wide is searched, from 0 up to the maximum.
                if (this.paint.measureText(text) > availableWidth) {
                    textSize = binarySearchTextSize(availableWidth, 0.0f, textSize, text);
                    float minSize = this.minTextSize;
                    if (textSize < minSize) {
                        textSize = minSize;
                    }
                }
                // The size is set in raw pixels, because the sizes here are pixel values and not
                // sp.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            this.needsResize = true;
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // onTextChanged can run from the superclass constructor before initialize has created
        // paint. In that case it does nothing.
        if (this.paint == null) {
            return;
        }
        // The size goes back to the maximum so the next layout fits the new text from the top of
        // the range instead of from the last shrunk size.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getMaxTextSize());
        this.needsResize = true;
    }

    public void setMaxTextSize(int i) {
        this.maxTextSize = (float) i;
    }

    public void setMinTextSize(int i) {
        this.minTextSize = (float) i;
    }

    public void setPrecision(float f) {
        this.precision = f;
    }
}
