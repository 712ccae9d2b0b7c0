/*
 * Two-page adapter showing the activity's zine fragment first and newspaper fragment second, with
 * titles from string resources.
 */
package subscription;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravemex.android.R;
import com.bravemex.android.setting.subscription.SubscriptionActivity;

public final class SubscriptionPagerAdapter extends FragmentPagerAdapter {
    public final SubscriptionActivity activity;

    public SubscriptionPagerAdapter(SubscriptionActivity activity, FragmentManager fragmentManager) {
        // Behavior 0 is FragmentPagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT mode.
        super(fragmentManager, 0);
        this.activity = activity;
    }

    // Page title
    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0
                ? this.activity.getString(R.string.zines)
                : this.activity.getString(R.string.newspaper);
    }

    @Override
    public int getCount() {
        return 2;
    }

    // Fragment shown on the page
    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 maps to the newspaper page, matching getCount of 2; the
        // fragments are owned by the activity, not created here.
        if (position == 0) {
            return this.activity.zineFragment;
        }
        return this.activity.newspaperFragment;
    }
}
