package app.listener;

import androidx.fragment.app.C0_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bravemex.android.newspaper.fragment.NewspaperOnlineFragment;
import com.bravemex.model.newspaper.Segment;

public final class SegmentPagerAdapter extends C0_2 {

    public final NewspaperOnlineFragment fragment;

    public SegmentPagerAdapter(NewspaperOnlineFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // Count and pages come from fragments while titles come from segments. Both lists must
        // keep the same length and order, or d() goes out of range.
        return fragment.fragments.size();
    }

    @Override
    public Fragment l(int position) {
        return fragment.fragments.get(position);
    }

    @Override
    public int c() {
        return POSITION_NONE;
    }

    @Override
    public CharSequence d(int position) {
        return fragment.segments.get(position).getSegment_name();
    }
}
