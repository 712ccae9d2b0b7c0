/*
 * Shows or hides the toolbar of the hosting HotspotArticleActivity as the article's
 * NestedScrollView scrolls, using an 8 dp threshold and only while attached to an activity.
 */
package app.hotspot;

import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import com.bravemex.reader.activity.HotspotArticleActivity;
import com.bravemex.reader.activity.HotspotArticleFragment;

import app.core3.AppUtils;

public final class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {
    public final HotspotArticleFragment fragment;
    public final NestedScrollView scrollView;

    public ScrollVisibilityListener(HotspotArticleFragment hotspotArticleFragment, NestedScrollView nestedScrollView) {
        this.fragment = hotspotArticleFragment;
        this.scrollView = nestedScrollView;
    }

    @Override
    public final void onScrollChanged() {
        HotspotArticleFragment hotspotArticleFragment = this.fragment;
        int y = this.scrollView.getScrollY();
        int dpToPx = AppUtils.dpToPx(8.0f);
        // Positions within 8 dp of the top leave the toolbar as it is. If 8 dp converts to 24 px,
        // y = 10 does nothing and y = 30 hides the toolbar.
        if (y <= 0 || y <= dpToPx) {
            // The toolbar is shown only for a negative scroll past the threshold, for example y =
            // -30 with a 24 px threshold.
            if (y < 0 && 0 - y > dpToPx && hotspotArticleFragment.getActivity() != null) {
                ((HotspotArticleActivity) hotspotArticleFragment.getActivity()).setToolbarVisible(true);
                return;
            }
            return;
        }
        if (hotspotArticleFragment.getActivity() != null) {
            ((HotspotArticleActivity) hotspotArticleFragment.getActivity()).setToolbarVisible(false);
        }
    }
}
