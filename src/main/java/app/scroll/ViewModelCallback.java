package app.scroll;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.bravemex.android.newspaper.NewspaperFocusActivity;

/**
 * Scroll listener of the focus screen: past 84 px the to-top button shows and hides again 3000 ms
 * after the last scroll (the activity's listener task); at the bottom the next page of 48 is
 * requested while there is more.
 */
public final class ViewModelCallback implements NestedScrollView.OnScrollChangeListener {

    public final NewspaperFocusActivity activity;

    public ViewModelCallback(NewspaperFocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        NewspaperFocusActivity a = activity;
        a.uiHandler.removeCallbacks(a.listener);
        if (scrollY > 84) {
            a.toTopButton.setVisibility(View.VISIBLE);
            a.uiHandler.postDelayed(a.listener, 3000L);
        } else {
            a.toTopButton.setVisibility(View.GONE);
        }
        View content = v.getChildAt(0);
        if (content != null && scrollY >= content.getMeasuredHeight() - v.getMeasuredHeight()
                && scrollY > oldScrollY && a.hasMore && a.bottomLoading.getVisibility() != View.VISIBLE) {
            a.bottomLoading.setVisibility(View.VISIBLE);
            a.loadFocus(a.offset);
        }
    }
}
