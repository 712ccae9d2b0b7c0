/*
 * Shows a two-page screen: it sets the toolbar title and up arrow, creates a distribute fragment
 * and a receive fragment, and binds a ViewPager to a tab strip. The pager's adapter is built from
 * this activity. Pressing the toolbar's home button closes the screen, and the item is still
 * passed on to the superclass.
 */
package com.bravemex.android.setting.quadavio;

import app.ui.base.BaseOfflineActivity;

import app.core3.ToolbarHelper;

import app.quadavio.QuadavioPagerAdapter;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.bravemex.android.R;
import com.bravemex.ui.MyPagerSlidingTabStrip;

/**
 * Hosts two tabs for quadavio: distribute and receive.
 */
public class QuadavioActivity extends BaseOfflineActivity
{

    /**
     * Both fragments are public and are created in onCreate before the adapter. The adapter
     * receives this activity, so it can read these fields.
     */
    public QuadavioFragmentDistribute distributeFragment;
    public QuadavioFragmentReceive receiveFragment;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quadavio_activity);

        // setup toolbar
        ToolbarHelper toolbarHelper = new ToolbarHelper(this, 2);
        toolbarHelper.setTitle(this.getResources().getString(R.string.quadavio));
        toolbarHelper.showHomeAsUp();

        // setup view pager and tab
        ViewPager viewPager = findViewById(R.id.quadavio_view_pager);
        distributeFragment = new QuadavioFragmentDistribute();
        receiveFragment = new QuadavioFragmentReceive();
        viewPager.setAdapter(new QuadavioPagerAdapter(this, getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        MyPagerSlidingTabStrip tabStrip = findViewById(R.id.quadavio_tabs);
        // Bound after setAdapter so the strip attaches to a pager that already has its pages.
        tabStrip.setViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        final int itemId = item.getItemId();

        if(itemId == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }
}
