/*
 * Fragment pager adapter backed by two parallel lists that are assigned after construction.
 * fragments gives the pages and their count, and titles gives the tab title at the same index.
 */
package app.reader;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

public final class ReaderPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must be set before the pager asks for its count.
     */
    public List fragments;
    /**
     * Needs an entry for each fragment index; each entry is cast to CharSequence.
     */
    public List titles;

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) this.titles.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    public ReaderPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
