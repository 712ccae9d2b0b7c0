/*
 * Finds my_toolbar in an activity's window, styles it by mode and installs it as the support
 * action bar with an empty title. Mode 2 gives a black toolbar with a white title and a white back
 * arrow. Mode 3 gives a white toolbar that shows a search field in place of the title. Mode 1, the
 * default, gives a white toolbar with a title. The other methods adjust the back arrow, title and
 * background colour afterwards.
 */
package app.core3;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.bravemex.android.R;

public final class ToolbarHelper {

    public final AppCompatActivity activity;
    public ActionBar actionBar;
    public Toolbar toolbar;
    public TextView titleView;

    /**
     * Values other than 1, 2 and 3 get the mode-1 colours, but neither the title's nor the search
     * field's visibility is changed.
     */
    public final int mode;
    public int backgroundRes;
    public int homeIndicatorRes;
    /**
     * Kept so that setBackgroundAlpha can rebuild the colour with a new alpha.
     */
    public int backgroundColor;


    public ToolbarHelper(AppCompatActivity ctx) {
        activity = ctx;
        mode = 1;

        View v = ctx.getWindow().getDecorView();
        setup(v);
    }

    public ToolbarHelper(AppCompatActivity ctx, int mode) {
        activity = ctx;
        this.mode = mode;

        View v = ctx.getWindow().getDecorView();
        setup(v);
    }

    /**
     * Searches the whole decor view; a found my_toolbar must contain my_toolbar_title and
     * my_toolbar_search children, because both are used without null checks.
     */
    private void setup(View rootView) {

        toolbar = rootView.findViewById(R.id.my_toolbar);
        int titleColor;
        if (mode == 2) {
            AppUtils.getColorCompat(activity, R.color.my_black_solid);
            backgroundColor = activity.getResources().getColor(R.color.my_black, activity.getTheme());
            titleColor = activity.getResources().getColor(R.color.my_white, activity.getTheme());
            backgroundRes = 2131231118;
            homeIndicatorRes = R.drawable.ic_toolbar_back_white;
        }
        else if (mode == 3) {
            AppUtils.getColorCompat(activity, R.color.my_black_solid);
            backgroundColor = activity.getResources().getColor(R.color.my_white, activity.getTheme());
            titleColor = activity.getResources().getColor(R.color.my_text_black, activity.getTheme());
            backgroundRes = 2131231117;
            homeIndicatorRes = R.drawable.ic_toolbar_back_black;
        }
        else {
            AppUtils.getColorCompat(activity, R.color.my_black_solid);
            backgroundColor = activity.getResources().getColor(R.color.my_white, activity.getTheme());
            titleColor = activity.getResources().getColor(R.color.my_text_black, activity.getTheme());
            backgroundRes = 2131231117;
            homeIndicatorRes = R.drawable.ic_toolbar_back_black;
        }

        // Without a toolbar, the action bar is whatever the theme provides, which may be null.
        if (toolbar == null) Log.e("a", "my_toolbar layout not included in current view");
        else {
            titleView = toolbar.findViewById(R.id.my_toolbar_title);
            AppCompatEditText etSearch = toolbar.findViewById(R.id.my_toolbar_search);
            titleView.setTextColor(titleColor);
            toolbar.setBackgroundColor(backgroundColor);

            if (mode == 1) {
                titleView.setVisibility(View.VISIBLE);
                etSearch.setVisibility(View.GONE);
            }
            else if (mode == 2) {
                titleView.setVisibility(View.VISIBLE);
                etSearch.setVisibility(View.GONE);
            }
            else if (mode == 3) {
                titleView.setVisibility(View.GONE);
                etSearch.setVisibility(View.VISIBLE);
                etSearch.setTextColor(AppUtils.getColorCompat(activity, R.color.black_pure));
                etSearch.setHintTextColor(activity.getResources().getColor(R.color.grey_empty_text, activity.getTheme()));
                etSearch.setHint(R.string.search_txt);
            }
            activity.setSupportActionBar(toolbar);
        }

        // Read after setSupportActionBar so that it wraps the toolbar; its own title is blanked so
        // that only titleView shows text.
        actionBar = activity.getSupportActionBar();
        if (actionBar != null) actionBar.setTitle("");
        setTitle("");
    }

    /**
     * Uses the back arrow chosen by mode: white for mode 2 and black otherwise.
     */
    public final void showHomeAsUp() {
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(homeIndicatorRes);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Returns 0 when there is no action bar.
     */
    public int getHeight() {
        return actionBar != null ? actionBar.getHeight() : 0;
    }

    public void setBackgroundAlpha(float alpha) {
        if (toolbar != null) {
            // Snaps near-transparent and near-opaque values: below 0.07 becomes 0 and above 0.96
            // becomes 1. For example, 0.5 gives alpha 127 over the mode's background colour.
            float alpha2 = alpha;
            if (alpha < .07f) alpha2 = 0.0f;
            else if (alpha > .96f) alpha2 = 1.0f;
            int col = Color.argb((int) (255f * alpha2)
                    , Color.red(backgroundColor)
                    , Color.green(backgroundColor)
                    , Color.blue(backgroundColor));
            toolbar.setBackgroundColor(col);
        }
    }

    public void setBackgroundResource(int resId) {
        toolbar.setBackgroundResource(resId);
    }

    public void setTitle(String text) {
        if (titleView != null) {
            titleView.setText(text);
        }
    }
}
