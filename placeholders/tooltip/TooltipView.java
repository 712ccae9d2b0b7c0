// Placeholder until ALV1 brings tooltip.TooltipView (the onboarding tooltip shown over a library item)
package tooltip;

import android.content.Context;
import android.view.View;

import tooltiplistener.DismissListener;

public class TooltipView {
    public int alignment;
    public int dismissMode;
    public DismissListener dismissListener;

    public TooltipView(Context context, View anchor) {
    }

    public void setTitle(CharSequence title) {
    }

    public void setContentText(CharSequence text) {
    }

    public void setTitleTextSize(int size) {
    }

    public void setContentTextSize(int size) {
    }

    public void show() {
    }
}
