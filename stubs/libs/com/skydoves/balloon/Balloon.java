// Stand-in for com.skydoves:balloon's Balloon (not served): a popup window holding the given layout, shown above its anchor.
package com.skydoves.balloon;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

public class Balloon {
    private final PopupWindow window;

    private Balloon(Builder builder) {
        View content = builder.layout;
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(builder.cornerRadius);
        content.setBackground(background);
        content.setPadding(builder.padding, builder.padding, builder.padding, builder.padding);
        window = new PopupWindow(content, builder.width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }

    /** Shows the balloon centred above the anchor. */
    public void showAlignTop(View anchor) {
        View content = window.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.UNSPECIFIED);
        int x = (anchor.getWidth() - window.getWidth()) / 2;
        window.showAsDropDown(anchor, x, -(anchor.getHeight() + content.getMeasuredHeight()));
    }

    public static class Builder {
        private final Context context;
        private View layout;
        private int backgroundColor;
        private float cornerRadius;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int padding;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(ViewBinding binding) {
            layout = binding.getRoot();
            return this;
        }

        public Builder setArrowOrientation(ArrowOrientation orientation) {
            return this;
        }

        public Builder setArrowPosition(float position) {
            return this;
        }

        public Builder setArrowPositionRules(ArrowPositionRules rules) {
            return this;
        }

        public Builder setBackgroundColorResource(int colorRes) {
            backgroundColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setTextColorResource(int colorRes) {
            return this;
        }

        public Builder setBalloonAnimation(BalloonAnimation animation) {
            return this;
        }

        public Builder setCornerRadius(float radiusDp) {
            cornerRadius = dp(radiusDp);
            return this;
        }

        public Builder setWidth(int widthDp) {
            width = (int) dp(widthDp);
            return this;
        }

        public Builder setPadding(int paddingDp) {
            padding = (int) dp(paddingDp);
            return this;
        }

        public Balloon build() {
            return new Balloon(this);
        }

        private float dp(float value) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }
    }
}
