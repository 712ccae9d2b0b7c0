package com.bravemex.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Indexed by page position. titles must have at least as many entries as fragments, because
     * d(i) reads titles while the count comes from fragments.
     */
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles;

    public MyFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, 0);
        this.titles = new ArrayList();
    }

    @Override
    public final int getItemPosition(Object object) {
        // Returns the constant -2 for every call.
        return -2;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return (CharSequence) this.titles.get(i);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return (Fragment) this.fragments.get(i);
    }
}
