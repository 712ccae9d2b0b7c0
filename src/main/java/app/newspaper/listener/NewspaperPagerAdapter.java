package app.newspaper.listener;

import androidx.fragment.app.L_2;
import androidx.fragment.app.s0_2;
import androidx.lifecycle.E;

import app.core3.PrefUtil;

import com.bravemex.android.newspaper.NewspaperActivity;

import pager.PageFragmentAdapter;

/**
 * Page order depends on the "newspaper_subscribe" preference. Unsubscribed gives
 * [newspaperFragment, extraFragment], and subscribed gives [subscribedFragment, newspaperFragment,
 * extraFragment].
 */
public final class NewspaperPagerAdapter extends PageFragmentAdapter {

    public final NewspaperActivity activity;

    public NewspaperPagerAdapter(
            NewspaperActivity activity,
            s0_2 fragmentManager,
            E lifecycle
    ) {
        super(fragmentManager, lifecycle);
        this.activity = activity;
    }

    @Override
    public L_2 createFragment(int i) {
        // Only the exact value "1" counts as subscribed, so an unset key means two pages.
        // getItemCount reads the same preference and must stay in step.
        boolean subscribed = PrefUtil.getString(
                "newspaper_subscribe", ""
        ).equals("1");

        if (!subscribed) {
            if (i == 0) {
                return activity.newspaperFragment;
            } else {
                return activity.extraFragment;
            }
        } else {
            if (i == 0) {
                return activity.subscribedFragment;
            } else if (i == 1) {
                return activity.newspaperFragment;
            } else {
                return activity.extraFragment;
            }
        }
    }

    @Override
    public int getItemCount() {
        boolean subscribed = PrefUtil.getString(
                "newspaper_subscribe", ""
        ).equals("1");

        return subscribed ? 3 : 2;
    }
}
