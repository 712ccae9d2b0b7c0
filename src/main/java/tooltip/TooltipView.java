/*
 * Nothing is built until show() runs, so the setters, alignment and dismissMode must be set before
 * it, and later changes reach only the next show(). Each show() makes a new TextView and
 * PopupWindow and stores the window in popup. Every way of closing the window goes through its
 * dismiss listener, which reads dismissListener only at that moment.
 */
package tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import tooltiplistener.DismissListener;

/**
 * An onboarding tooltip: a popup by its anchor view showing a title and a text, closed by a tap
 * on it (dismissMode 1: by a tap anywhere). alignment 0 shows it above the anchor, else below.
 */
public class TooltipView {
    public int alignment;
    public int dismissMode;
    public DismissListener dismissListener;
    public PopupWindow popup;
    private final Context context;
    private final View anchor;
    private CharSequence title;
    private CharSequence contentText;
    private int titleTextSize = 14;
    private int contentTextSize = 12;

    public TooltipView(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setContentText(CharSequence text) {
        this.contentText = text;
    }

    public void setTitleTextSize(int size) {
        this.titleTextSize = size;
    }

    public void setContentTextSize(int size) {
        this.contentTextSize = size;
    }

    public void show() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (title != null && title.length() > 0) {
            text.append(title, new AbsoluteSizeSpan(titleTextSize, true), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The bold span runs from 0 to the current length, which is the title alone here, so
            // the content appended later keeps regular weight.
            text.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append('\n');
        }
        if (contentText != null) {
            text.append(contentText, new AbsoluteSizeSpan(contentTextSize, true), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Eight dp as pixels, truncated by the cast; a density of 2.0 gives 16 px on every side.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xE0333333);
        view.setPadding(pad, pad, pad, pad);
        popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(dismissMode == 1);
        popup.setOnDismissListener(() -> {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
        // A tap on the text dismisses the window, which then fires the dismiss listener set above.
        view.setOnClickListener(v -> popup.dismiss());
        if (alignment == 0) {
            // showAsDropDown places the popup below the anchor, so the y offset lifts it by the
            // anchor's height plus the popup's own height. That height is measured here because
            // the view is not laid out yet; a 48 px anchor and 60 px text give -108.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popup.showAsDropDown(anchor, 0, -(anchor.getHeight() + view.getMeasuredHeight()));
        } else {
            popup.showAsDropDown(anchor);
        }
    }
}
