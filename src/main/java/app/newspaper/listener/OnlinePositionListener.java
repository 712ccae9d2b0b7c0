/*
 * Receives segment-selection callbacks for the online newspaper screen. A chosen index is stored
 * as the activity's selectedPosition and also moves the pager to that page.
 */
package app.newspaper.listener;

import app.newspaper.SegmentCallback;

import com.bravemex.android.newspaper.NewspaperOnlineActivity;
import com.bravemex.model.newspaper.Segment;

public final class OnlinePositionListener implements SegmentCallback {

    public final NewspaperOnlineActivity activity;

    public OnlinePositionListener(NewspaperOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setCurrentSegment(Segment segment) {
    }

    @Override
    public void setCurrentPosition(int index) {
        activity.selectedPosition = index;
        activity.viewPager.setCurrentItem(index);
    }
}
