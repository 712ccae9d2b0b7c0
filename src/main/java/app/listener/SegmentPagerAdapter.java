package app.listener;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bravemex.android.newspaper.fragment.NewspaperOnlineFragment;
import com.bravemex.model.newspaper.Segment;

public final class SegmentPagerAdapter extends FragmentStatePagerAdapter {

    public final NewspaperOnlineFragment fragment;

    public SegmentPagerAdapter(NewspaperOnlineFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // Count and pages come from fragments while titles come from segments. Both lists must
        // keep the same length and order, or getPageTitle() goes out of range.
        return fragment.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragment.fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((Segment) fragment.segments.get(position)).getSegment_name();
    }
}
