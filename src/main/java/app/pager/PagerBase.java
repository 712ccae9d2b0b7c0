package app.pager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * A fragment pager whose pages are rebuilt when the data behind them is replaced: refresh()
 * redraws them (a subclass answers POSITION_NONE from getItemPosition).
 */
public abstract class PagerBase extends FragmentStatePagerAdapter {

    public PagerBase(FragmentManager fm) {
        super(fm);
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
