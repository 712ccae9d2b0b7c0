/*
 * Shows the user's subscriptions in two swipeable tabs, zine and newspaper, and refreshes one of
 * them when a detail screen returns. onCreate sets up the toolbar, creates both fragment
 * instances, gives a SubscriptionPagerAdapter to the ViewPager and ties the tab strip to that
 * pager. onActivityResult reads the result code to choose which fragment to reload.
 */
package com.bravemex.android.setting.subscription;

import app.core3.ToolbarHelper;
import app.ui.base.BaseOfflineActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.bravemex.android.R;
import com.bravemex.ui.MyPagerSlidingTabStrip;

import subscription.SubscriptionPagerAdapter;

public class SubscriptionActivity extends BaseOfflineActivity {

    /**
     * Assigned in onCreate, which runs before any activity result is delivered, so
     * onActivityResult can call reload on them.
     */
    public SubscriptionFragmentZine zineFragment;
    public SubscriptionFragmentNewspaper newspaperFragment;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4001 is handled. Result 4003 reloads the zine list and 4004 reloads
        // the newspaper list. Any other result, such as the 4002 the detail screens set when
        // created, refreshes nothing.
        if (4001 == requestCode) {
            if (4003 == resultCode) {
                zineFragment.reload();
            } else if (4004 == resultCode) {
                newspaperFragment.reload();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);

        ToolbarHelper toolbarHelper = new ToolbarHelper(this, 2);
        toolbarHelper.setTitle(getResources().getString(R.string.subscription_status));
        toolbarHelper.showHomeAsUp();

        MyPagerSlidingTabStrip tabs = (MyPagerSlidingTabStrip) findViewById(R.id.subscription_tabs);
        ViewPager viewPager = (ViewPager) findViewById(R.id.subscription_view_pager);
        zineFragment = new SubscriptionFragmentZine();
        newspaperFragment = new SubscriptionFragmentNewspaper();

        SubscriptionPagerAdapter pagerAdapter = new SubscriptionPagerAdapter(this, getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        // Opens on the first tab.
        viewPager.setCurrentItem(0);
        tabs.setViewPager(viewPager);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home/up closes the screen, but the item is still passed to the superclass, and its
        // return value is used.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
