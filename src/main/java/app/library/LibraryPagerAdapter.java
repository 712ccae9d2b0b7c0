/*
 * Feeds LibraryActivity's tab pages to a ViewPager by reading the activity's fragments and titles
 * lists at each call, so both lists must stay index-aligned.
 */
package app.library;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravemex.android.library.LibraryActivity;

public final class LibraryPagerAdapter extends FragmentPagerAdapter
{
    public final LibraryActivity activity;
    
    public LibraryPagerAdapter(final LibraryActivity activity, final FragmentManager fragmentManager) {
        // 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible
        // page reaches the resumed state.
        super(fragmentManager, 1);
        this.activity = activity;
    }
    
    @Override
    public final CharSequence getPageTitle(final int n) {
        return (CharSequence)this.activity.titles.get(n);
    }
    
    @Override
    public int getCount() {
        return this.activity.fragments.size();
    }
    
    @Override
    public final Fragment getItem(final int n) {
        return this.activity.fragments.get(n);
    }
}
