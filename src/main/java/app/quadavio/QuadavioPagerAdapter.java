/*
 * Supplies the two tabs of QuadavioActivity by returning fragments that the activity already
 * holds, rather than creating new ones. Position 0 gives the distribute fragment, titled
 * "Distribusi". Every other position gives the receive fragment, titled "Penerima".
 */
package app.quadavio;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravemex.android.setting.quadavio.QuadavioActivity;

public final class QuadavioPagerAdapter extends FragmentPagerAdapter {
    public final QuadavioActivity activity;

    public QuadavioPagerAdapter(QuadavioActivity activity, FragmentManager fm) {
        // Behavior 0 is FragmentPagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT mode.
        super(fm, 0);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return (position == 0) ? activity.distributeFragment : activity.receiveFragment;
    }

    @Override
    public int getCount() {
        // This must stay 2, because getItem and getPageTitle only tell position 0 apart from every
        // other position.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Distribusi" : "Penerima";
    }
}
