package layout;

import android.view.ViewTreeObserver;

import pager.ImagePagerView;

/**
 * Layout listener of the reader's pagers. Kind 2: once the slide show pager has its size, its
 * pages are filled; the listener then takes itself off.
 */
public final class PagerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int kind;

    public PagerLayoutListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        if (kind == 2) {
            ImagePagerView pagerView = (ImagePagerView) target;
            pagerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            pagerView.bindPages();
        }
    }
}
