/*
 * Connects segment selection to the online newspaper pager: a chosen position is recorded in
 * selectedPosition and the pager switches to it, while segment objects themselves are ignored.
 */
package app.listener;

import app.newspaper.SegmentCallback;

import com.bravemex.android.newspaper.fragment.NewspaperOnlineFragment;
import com.bravemex.model.newspaper.Segment;

public final class SegmentPositionListener implements SegmentCallback {

    public final NewspaperOnlineFragment fragment;

    public SegmentPositionListener(NewspaperOnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setCurrentSegment(Segment segment) {
    }

    @Override
    public void setCurrentPosition(int position) {
        fragment.selectedPosition = position;
        fragment.viewPager.setCurrentItem(position);
    }
}
