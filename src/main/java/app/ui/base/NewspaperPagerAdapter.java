/*
 * Feeds a pager with fragments and tab titles taken by index from the list and array it is given;
 * setFragments swaps the list and refreshes the pager.
 */
package app.ui.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class NewspaperPagerAdapter extends FragmentPagerAdapter {
    public List fragments = null;
    public final String[] titles;

    public NewspaperPagerAdapter(FragmentManager fm, String[] titles, List fragments) {
        super(fm, 0);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // A null array or a null entry gives an empty title; the array must still be at least as
        // long as the fragment list.
        return null != titles ? (null != titles[position] ? titles[position] : "") : "";
    }

    @Override
    public int getCount() {
        return null == fragments ? 0 : fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return null == fragments ? null : (Fragment) fragments.get(position);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }
}
