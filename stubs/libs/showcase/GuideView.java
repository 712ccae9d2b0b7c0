// Stands in for the showcase (guide overlay) library the app points a first-use hint with: an overlay
// over the activity showing a title and a text next to a target view; a tap dismisses it and tells the listener.
package showcase;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Covers the activity's window with a dimmed overlay that shows the title and text centred on
 * screen, and a tap anywhere removes it and passes the target to the listener; this stub never
 * uses the target's position, gravity or dismissType, whereas the showcase library draws the hint
 * beside the target.
 */
public class GuideView {

    /** Called once the hint is dismissed, with the view it pointed at. */
    public interface GuideListener {
        void onDismiss(View view);
    }

    private final Context context;
    private final View target;
    private CharSequence title;
    private CharSequence contentText;
    private int titleTextSize = 14;
    private int contentTextSize = 12;
    public int titleGravity;
    public int contentGravity;
    public int gravity;
    public int dismissType;
    public GuideListener guideListener;

    public GuideView(Context context, View target) {
        this.context = context;
        this.target = target;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setContentText(CharSequence contentText) {
        this.contentText = contentText;
    }

    public void setTitleTextSize(int size) {
        titleTextSize = size;
    }

    public void setContentTextSize(int size) {
        contentTextSize = size;
    }

    public void setListener(GuideListener listener) {
        guideListener = listener;
    }

    public void show() {
        Activity activity = activityOf(context);
        if (activity == null) {
            return;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final FrameLayout overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0xB3000000);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        if (title != null) {
            box.addView(text(title, titleTextSize, titleGravity));
        }
        box.addView(text(contentText, contentTextSize, contentGravity));
        overlay.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        overlay.setOnClickListener(v -> {
            decor.removeView(overlay);
            if (guideListener != null) {
                guideListener.onDismiss(target);
            }
        });
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private TextView text(CharSequence value, int size, int textGravity) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(size);
        view.setTextColor(Color.WHITE);
        view.setGravity(textGravity);
        return view;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
