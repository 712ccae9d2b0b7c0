/*
 * Feeds the online newspaper pager directly from the activity's fragments list, and takes each tab
 * title from the matching Segment's name. getItemPosition returns POSITION_NONE for every item, so
 * each notifyDataSetChanged makes the pager drop and rebuild all its pages. Changes to the lists
 * therefore show up at once.
 */
package app.newspaper.listener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bravemex.android.newspaper.NewspaperOnlineActivity;
import com.bravemex.model.newspaper.Segment;

/**
 * getCount follows activity.fragments, while getPageTitle reads activity.segments at the same index. segments
 * therefore needs at least as many entries, in matching order.
 */
public final class OnlinePagerAdapter extends FragmentStatePagerAdapter {

    public final NewspaperOnlineActivity activity;

    public OnlinePagerAdapter(
            NewspaperOnlineActivity activity,
            FragmentManager fragmentManager
    ) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        Segment segment = activity.segments.get(pos);
        return segment.getSegment_name();
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // PagerAdapter.POSITION_NONE
        return -2;
    }
}
