package app.newspaper.listener;

import androidx.fragment.app.C0_2;
import androidx.fragment.app.L_2;
import androidx.fragment.app.s0_2;

import com.bravemex.android.newspaper.NewspaperOnlineActivity;
import com.bravemex.model.newspaper.Segment;

/**
 * getCount follows activity.fragments, while d reads activity.segments at the same index. segments
 * therefore needs at least as many entries, in matching order.
 */
public final class OnlinePagerAdapter extends C0_2 {

    public final NewspaperOnlineActivity activity;

    public OnlinePagerAdapter(
            NewspaperOnlineActivity activity,
            s0_2 fragmentManager
    ) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public CharSequence d(int pos) {
        Segment segment = (Segment) activity.segments.get(pos);
        return segment.getSegment_name();
    }

    @Override
    public L_2 l(int i) {
        return (L_2) activity.fragments.get(i);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public int c() {
        // PagerAdapter.POSITION_NONE
        return -2;
    }
}
