package com.bravemex.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Indexed by page position. titles must have at least as many entries as fragments, because
     * getPageTitle reads titles while the count comes from fragments.
     */
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles;

    public MyFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.titles = new ArrayList();
    }

    @Override
    public final int getItemPosition(Object object) {
        // Every page is reported as changed, so notifyDataSetChanged rebuilds all of them.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) this.titles.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }
}
