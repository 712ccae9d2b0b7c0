package app.selrodex.ui;

import android.view.MenuItem;

import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity;

/**
 * Navigation, popup-menu and tab-title callbacks that forward to the host
 * {@link ZineActivity}.
 */
public final class ZineMenuCallbacks
        implements e2.i_2,
                androidx.appcompat.widget.T1_2,
                p2.i_2 {
    /**
     * Held for the holder's lifetime; every callback reads titles and static handlers through this
     * one activity.
     */
    public final ZineActivity activity;

    public ZineMenuCallbacks(ZineActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(MenuItem item) {
        ZineActivity.onCategoryMenuItemSelected(activity, item);
        // Returns false whatever the handler did with the item.
        return false;
    }

    @Override
    public void c(p2.f_2 baseItemView, int position) {
        int defaultIndex = ZineActivity.DEFAULT_INDEX;
        // position must be a valid index into getTitles(), or get throws.
        baseItemView.c((CharSequence) activity.getTitles().get(position));
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ZineActivity.onMenuItemSelected(activity, item);
        return false;
    }
}
